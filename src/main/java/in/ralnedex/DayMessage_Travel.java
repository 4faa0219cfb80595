/*
 * Shows one stored person's travel message for a chosen day as a form, with the date on top, the
 * person's name and message in the middle and four arrow buttons below. Each message comes from an
 * AVNumeroLib built from the person's birth Calendar and the day shown, and every change of person
 * or day rebuilds it and resets the labels. Commands, arrow buttons and the date calendar all
 * report to actionPerformed. The buttons are turned into key codes, so keyPressed does the
 * navigation. It moves through Splash's stored users and birthdates by index, or leaves for other
 * forms on the side keys.
 */
package in.ralnedex;

import av.AVNumeroLib;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Font;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.plaf.Style;

import java.util.Calendar;
import java.util.Date;

public class DayMessage_Travel extends Form implements ActionListener {

    /**
     * newCal is the birth date of the person shown; today is the day the message is for, kept so
     * that changing person keeps the same day.
     */
    Calendar newCal, today;
    String userName;
    Form parent;
    Label additional;
    TextArea detail;
    Label header;
    PredictionsS60 parentMidlet;
    private Command add, nextDay, showToday, goToDate, exit, settings;
    private Form newCalendar;
    com.sun.lwuit.Calendar calTemp;
    /**
     * Day that Next Day counts on from; Show Today and the date picker replace it, and Next Day
     * changes it in place.
     */
    private Date todaysDate = new Date();
    /**
     * Count of stored users, read again at each key press so users added or removed since the form
     * opened are seen.
     */
    private int storedListSize;
    /**
     * Index into Splash.storedUsers and Splash.storedBirthdates of the person picked with the up
     * and down keys; it starts at 0 whichever person the constructor was given.
     */
    private int iterator = 0;
    AVNumeroLib calcAstro;
    Button btnup, btndwn, btnLft, btnRyt;
    /*
     * Creates a new instance of DayMessage_Travel
     */
    public DayMessage_Travel(Calendar newCal, String userName, Form parent, PredictionsS60 parentMidlet) {
        this.newCal = newCal;
        this.userName = userName;
        this.parentMidlet = parentMidlet;
        this.parent = parent;
        setTitle("Travel");
        storedListSize = Splash.storedUsers.size();
        today = Calendar.getInstance();
        today.setTime(new java.util.Date());
        // The first message uses the passed birth date and the current day.
        calcAstro = new AVNumeroLib(newCal, today);
        Label lblimg = new Label(ImageVendor.getImage("travel"));
        lblimg.getStyle().setBgTransparency(0);
        lblimg.setAlignment(Component.CENTER);
        this.setTitleComponent(lblimg);
        // If loading the background runs out of memory, the error is caught and the form shows
        // without it.
        try {
            this.getStyle().setBgImage(ImageVendor.getImage("TravelBG"));
        } catch (OutOfMemoryError e) {
        }

        Font font = Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

        java.util.Date dt = new java.util.Date();
        // Date.toString gives "EEE MMM dd HH:mm:ss zzz yyyy", so the first 11 characters are
        // weekday, month, day and a space, and the last 4 are the year; joined they show the date
        // without the time.
        String temp = dt.toString().substring(0, 11);
        String temp2 = dt.toString().substring(dt.toString().length() - 4, dt.toString().length());

        Container collection = new Container();

        additional = new Label(temp + temp2);

        additional.getStyle().setFont(font);
        additional.setWidth(Display.getInstance().getDisplayWidth());
        additional.getStyle().setFgColor(0x000000);
        additional.getStyle().setBgTransparency(0);


        Container dateBar = new Container(new BorderLayout());
        dateBar.addComponent(BorderLayout.NORTH, additional);
        dateBar.setFocusable(false);
        // One empty Style serves all four arrow buttons for both selected and unselected states,
        // so focus does not change how they look.
        Style none = new Style();

        Container LRButtons = new Container(new BorderLayout());
        btnLft = new Button(ImageVendor.getImage("redarrow"));
        btnLft.setSelectedStyle(none);
        btnLft.setUnselectedStyle(none);
        btnLft.addActionListener(this);
        btnRyt = new Button(ImageVendor.getImage("bluearror"));
        btnRyt.setSelectedStyle(none);
        btnRyt.setUnselectedStyle(none);
        btnRyt.addActionListener(this);

        Container UDButtons = new Container(new BorderLayout());
        btnup = new Button(ImageVendor.getImage("redup"));
        btnup.setSelectedStyle(none);
        btnup.setUnselectedStyle(none);
        btnup.addActionListener(this);
        btnup.setAlignment(Component.CENTER);
        btndwn = new Button(ImageVendor.getImage("reddown"));
        btndwn.setSelectedStyle(none);
        btndwn.setUnselectedStyle(none);
        btndwn.addActionListener(this);
        btndwn.setAlignment(Component.CENTER);

        btnLft.getStyle().setBgTransparency(0);
        btnRyt.getStyle().setBgTransparency(0);
        btnup.getStyle().setBgTransparency(0);
        btndwn.getStyle().setBgTransparency(0);

        UDButtons.addComponent(BorderLayout.NORTH, btnup);
        UDButtons.addComponent(BorderLayout.SOUTH, btndwn);
        // btnLft sits in the EAST slot and btnRyt in the WEST slot; actionPerformed goes by which
        // button fired, not by where it sits.
        LRButtons.addComponent(BorderLayout.EAST, btnLft);
        LRButtons.addComponent(BorderLayout.WEST, btnRyt);
        LRButtons.addComponent(BorderLayout.CENTER, UDButtons);

        header = new Label(userName);
        header.getStyle().setFont(font);
        header.setWidth(Display.getInstance().getDisplayWidth());
        header.getStyle().setFgColor(0x000000);
        header.getStyle().setBgTransparency(0);

        detail = new TextArea(calcAstro.getDayMessage("TRA"));
        detail.getStyle().setFont(font);
        detail.setEditable(false);
        detail.setFocusable(true);
        detail.getStyle().setFgColor(0x000000);
        detail.getStyle().setBgTransparency(0);

        detail.setFocusPainted(false);
        detail.getStyle().setBorder(null);

        detail.setWidth(Display.getInstance().getDisplayWidth());

        // Preferred width set to the screen width so the message wraps to the screen.
        detail.setPreferredW(Display.getInstance().getDisplayWidth());
        collection.addComponent(header);
        collection.addComponent(detail);

        setLayout(new BorderLayout());
        addComponent(BorderLayout.NORTH, dateBar);
        addComponent(BorderLayout.CENTER, collection);
        addComponent(BorderLayout.SOUTH, LRButtons);

        // These ids are what actionPerformed switches on.
        nextDay = new Command("Next Day", 5);
        showToday = new Command("Show Today", 4);
        goToDate = new Command("GoTo Date", 3);
        exit = new Command("Exit", 1);
        settings = new Command("Settings", 7);

        addCommand(nextDay);
        addCommand(exit);
        addCommand(settings);
        addCommand(goToDate);
        addCommand(showToday);

        setScrollableX(false);
        setScrollableY(true);
        addCommandListener(this);
        // The form shows itself at the end of construction, so creating it is enough to display
        // it.
        this.show();
    } /*
     * GUI event handler
     */

    public void actionPerformed(ActionEvent ae) {
        // Any exception in the handler is caught and dropped without a message to the user.
        try {
            Command command = ae.getCommand();
            Form current = Display.getInstance().getCurrent();
            String temp2;
            // An event that arrives while another form is current is taken by the else branch as a
            // date picked on calTemp.
            if (current == this) {
                System.out.println("Not working,,,,,");

                // The arrow buttons act like the matching keys
                if (ae.getSource().equals(btnLft)) {
                    this.keyPressed(-4);
                } else if (ae.getSource().equals(btnRyt)) {
                    this.keyPressed(-3);
                } else if (ae.getSource().equals(btnup)) {
                    this.keyPressed(-1);
                } else if (ae.getSource().equals(btndwn)) {
                    this.keyPressed(-2);
                } else {
                    switch (command.getId()) {
                        case 1:
                            new VSERV_BCI_CLASS_000(this.parentMidlet).showAtEnd();
                            break;
                        case 2:
                            parentMidlet.startAstrology(this);
                            break;
                        case 3:
                            // Go To Date opens a separate form holding an LWUIT Calendar; its pick
                            // comes back here while that form is current.
                            newCalendar = new Form("Select Date");
                            calTemp = new com.sun.lwuit.Calendar();
                            calTemp.addActionListener(this);
                            newCalendar.addComponent(calTemp);
                            newCalendar.show();
                            break;
                        case 4:
                            // A fresh Date for now, so Next Day counts on from the current day
                            // again.
                            todaysDate = new Date();
                            Calendar instance = Calendar.getInstance();
                            instance.setTime(todaysDate);
                            String temp = todaysDate.toString().substring(0, 11);
                            temp2 = todaysDate.toString().substring(todaysDate.toString().length() - 4, todaysDate.toString().length());
                            // Sets the predicted day for newCal, the user that the up and down keys
                            // picked.
                            calcAstro = new AVNumeroLib(newCal, today = instance);
                            additional.setText(temp + temp2);
                            detail.setText(calcAstro.getDayMessage("TRA"));
                            break;
                        case 5:
                            // Adds 86400000 ms (24 × 60 × 60 × 1000, one day) to todaysDate; since
                            // todaysDate is changed in place, pressing Next Day twice from the
                            // current day shows the day after tomorrow.
                            long todayLong = todaysDate.getTime();
                            long tomo = todayLong + 86400000;
                            todaysDate.setTime(tomo);
                            Calendar tomorrowAstro = Calendar.getInstance();
                            tomorrowAstro.setTime(todaysDate);
                            temp = todaysDate.toString().substring(0, 11);
                            temp2 = todaysDate.toString().substring(todaysDate.toString().length() - 4, todaysDate.toString().length());
                            // today is assigned too, so the up and down keys keep showing this new
                            // day.
                            calcAstro = new AVNumeroLib(newCal, today = tomorrowAstro);
                            additional.setText(temp + temp2);
                            detail.setText(calcAstro.getDayMessage("TRA"));
                            System.out.println(calcAstro.getLuckyNumber());
                            break;
                        case 6:
                            new AboutUs(this);
                            break;
                        case 7:
                            new Settings(this, this.parentMidlet);
                            break;
                    }
                }
            } else {
                // The picked date becomes todaysDate, so Next Day counts from it, and today, so
                // changing user keeps it; show() then brings this form back over the calendar
                // form.
                java.util.Date calDate = todaysDate = calTemp.getDate();
                Calendar temporaryCal = Calendar.getInstance();
                temp2 = calDate.toString();
                String temp = temp2.substring(0, 11);
                temp2 = temp2.substring(temp2.length() - 4, temp2.length());
                temporaryCal.setTime(calDate);
                calcAstro = new AVNumeroLib(newCal, today = temporaryCal);
                additional.setText(temp + temp2);
                detail.setText(calcAstro.getDayMessage("TRA"));
                this.show();
            }
        } catch (Exception e) {
        }
    }

    public void keyPressed(int keyCode) {
        System.out.println("Key pressed-----=====-----=====------====-----" + keyCode);
        storedListSize = Splash.storedUsers.size();
        switch (keyCode) {
            // -3 shows the form this one was opened with; -4 opens the romance message for the
            // same person, passing this form as its parent.
            case -3:
                parent.show();
                break;
            case -4:
                new DayMessage_Romance(newCal, userName, this, this.parentMidlet);
                break;
            case -2:
                try {
                    // iterator is above storedListSize only after users were deleted; this
                    // branch then moves to the last user.
                    if (iterator > storedListSize) {
                        // iterator is set to storedListSize - 1 before the lookup, so it points at
                        // the last user.
                        header.setText(userName = (String) Splash.storedUsers.elementAt(iterator = storedListSize - 1));
                        header.setWidth(Display.getInstance().getDisplayWidth());

                        // Predictions for stored users use the day shown, which today holds.
                        calcAstro = new AVNumeroLib(newCal = (Calendar) Splash.storedBirthdates.elementAt(iterator), today);
                        detail.setText(calcAstro.getDayMessage("TRA"));

                    } else if (iterator == 0) {
                        iterator = storedListSize;
                        header.setText(userName = (String) Splash.storedUsers.elementAt(iterator = storedListSize - 1));
                        header.setWidth(Display.getInstance().getDisplayWidth());

                        calcAstro = new AVNumeroLib(newCal = (Calendar) Splash.storedBirthdates.elementAt(iterator), today);
                        detail.setText(calcAstro.getDayMessage("TRA"));
                    } else {
                        header.setText(userName = (String) Splash.storedUsers.elementAt(--iterator));
                        header.setWidth(Display.getInstance().getDisplayWidth());

                        calcAstro = new AVNumeroLib(newCal = (Calendar) Splash.storedBirthdates.elementAt(iterator), today);
                        detail.setText(calcAstro.getDayMessage("TRA"));
                    }

                } catch (Exception e) {
                    // Any exception from the lookup or cast shows an info dialog with a 1000 ms
                    // vertical slide; iterator may already have been changed by then.
                    Command okCommand = new Command("OK");
                    CommonTransitions transitionSelection = CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, true, 1000);
                    Dialog.show("Error","No more users to display", okCommand, new Command[]{okCommand}, Dialog.TYPE_INFO, null, 0, transitionSelection);
                }
                break;
            case -1:
                try {
                    // The up key steps forward one and wraps from the last user to 0. With 3
                    // users: 0 → 1, 1 → 2, 2 → 0, since iterator is set to -1 and then
                    // pre-incremented.
                    if (iterator < storedListSize - 1) {
                        header.setText(userName = (String) Splash.storedUsers.elementAt(++iterator));
                        header.setWidth(Display.getInstance().getDisplayWidth());

                        calcAstro = new AVNumeroLib(newCal = (Calendar) Splash.storedBirthdates.elementAt(iterator), today);
                        detail.setText(calcAstro.getDayMessage("TRA"));
                    } else {
                        iterator = -1;
                        header.setText(userName = (String) Splash.storedUsers.elementAt(++iterator));
                        header.setWidth(Display.getInstance().getDisplayWidth());

                        calcAstro = new AVNumeroLib(newCal = (Calendar) Splash.storedBirthdates.elementAt(iterator), today);
                        detail.setText(calcAstro.getDayMessage("TRA"));
                    }
                } catch (Exception e) {
                    Command okCommand = new Command("OK");
                    CommonTransitions transitionSelection = CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, true, 1000);
                    Dialog.show("Error","No more users to display", okCommand, new Command[]{okCommand}, Dialog.TYPE_INFO, null, 0, transitionSelection);
                }
                break;
            default:
                // Other key codes get Form's normal handling.
                super.keyPressed(keyCode);
        }
    }
}// End of class
