/*
 * Shows one user's daily career message for a chosen day and lets the user step through days and
 * through the stored users. The constructor builds a date bar, the user's name and the message
 * text that AVNumeroLib computes from a birth Calendar and a day Calendar, plus four arrow buttons
 * and menu commands, then shows itself. actionPerformed handles the commands and the date picker
 * and forwards arrow buttons to keyPressed, which switches users through the parallel
 * Splash.storedUsers and Splash.storedBirthdates lists. The fields newCal, userName and today
 * carry the current user and day between these paths, so each recomputation combines the latest of
 * both.
 */
package in.ralnedex;

import av.AVNumeroLib;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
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

public class DayMessage_Career extends Form implements ActionListener {

    Form parent;
    Label additional;
    TextArea detail;
    Label header;
    PredictionsS60 parentMidlet;
    private Command add;
    private Command nextDay;
    private Command showToday;
    private Command goToDate;
    private Command exit;
    private Command settings;
    /**
     * newCal holds the birth date of the user shown and today holds the day the message is for;
     * both are replaced whenever the user or day changes and feed every new AVNumeroLib.
     */
    Calendar newCal, today;
    private Form newCalendar;
    com.sun.lwuit.Calendar calTemp;
    /**
     * The Date that Next Day advances in place and that Show Today and the date picker reset.
     */
    private Date todaysDate = new Date();
    private int storedListSize;
    /**
     * Index into Splash.storedUsers of the user last chosen with the up or down keys; it starts at
     * 0 whatever user the form was opened with.
     */
    private int iterator = 0;
    String userName;
    AVNumeroLib newUser;
    Button btnup,  btndwn,  btnLft,  btnRyt;

    public DayMessage_Career(Calendar newCal1, String name, Form parent1, PredictionsS60 parent2) {
        this.newCal = newCal1;
        userName = name;
        parent = parent1;
        parentMidlet = parent2;
        // Read here and read again on every key press, so keyPressed checks indices against the
        // current size.
        storedListSize = Splash.storedUsers.size();



        Label lblimg = new Label(ImageVendor.getImage("career"));
        lblimg.getStyle().setBgTransparency(0);
        lblimg.setAlignment(Label.CENTER);
        setTitleComponent(lblimg);

        // A failure to allocate the background image is absorbed, so the form still opens without
        // it.
        try {
            getStyle().setBgImage(ImageVendor.getImage("CareerBG"));
        } catch (OutOfMemoryError e) {
        }

        today = Calendar.getInstance();
        today.setTime(new Date());
        AVNumeroLib calcAstro = new AVNumeroLib(newCal1, today);
        Font font = Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        Font font1 = Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        Date dt = new Date();
        // Date.toString() gives weekday, month, day, time, zone and year; the first 11 characters
        // keep weekday, month, day and a trailing space, and the last 4 keep the year, so the
        // label shows the date without the time.
        String temp = dt.toString().substring(0, 11);
        String temp2 = dt.toString().substring(dt.toString().length() - 4, dt.toString().length());
        Container collection = new Container();

        additional = new Label(temp + temp2);
        additional.getStyle().setFont(font);
        additional.setWidth(Display.getInstance().getDisplayWidth());
        additional.getStyle().setFgColor(0x000000);
        additional.getStyle().setBgTransparency(0);
        Container dateBar = new Container(new com.sun.lwuit.layouts.BorderLayout());
        dateBar.addComponent(BorderLayout.NORTH, additional);
        dateBar.setFocusable(false);

        // One empty style serves as both selected and unselected style of all four arrow buttons,
        // so they draw only their images without the default button look.
        Style none = new Style();




        Container LRButtons = new Container(new com.sun.lwuit.layouts.BorderLayout());
        btnLft = new Button(ImageVendor.getImage("redarrow"));
        btnLft.setSelectedStyle(none);
        btnLft.setUnselectedStyle(none);
        btnLft.addActionListener(this);

        btnRyt = new Button(ImageVendor.getImage("bluearror"));
        btnRyt.setSelectedStyle(none);
        btnRyt.setUnselectedStyle(none);
        btnRyt.addActionListener(this);
        Container UDButtons = new Container(new com.sun.lwuit.layouts.BorderLayout());
        btnup = new Button(ImageVendor.getImage("redup"));

        btnup.setSelectedStyle(none);
        btnup.setUnselectedStyle(none);
        btnup.addActionListener(this);
        btnup.setAlignment(Button.CENTER);

        btndwn = new Button(ImageVendor.getImage("reddown"));
        btndwn.setSelectedStyle(none);
        btndwn.setUnselectedStyle(none);
        btndwn.addActionListener(this);
        btndwn.setAlignment(Button.CENTER);
        btnLft.getStyle().setBgTransparency(0);
        btnRyt.getStyle().setBgTransparency(0);
        btnup.getStyle().setBgTransparency(0);
        btndwn.getStyle().setBgTransparency(0);
        UDButtons.addComponent(BorderLayout.NORTH, btnup);
        UDButtons.addComponent(BorderLayout.SOUTH, btndwn);
        LRButtons.addComponent(BorderLayout.EAST, btnLft);
        LRButtons.addComponent(BorderLayout.WEST, btnRyt);
        LRButtons.addComponent(BorderLayout.CENTER, UDButtons);



        header = new Label(userName);
        header.getStyle().setFont(font);
        header.setWidth(Display.getInstance().getDisplayWidth());
        header.getStyle().setFgColor(0x000000);
        header.getStyle().setBgTransparency(0);

        // Message for the current day, built from the birth Calendar passed in, with the category
        // code CAR.
        detail = new TextArea(calcAstro.getDayMessage("CAR"));
        detail.getStyle().setFont(font);

        detail.setEditable(false);
        detail.setFocusable(true);

        detail.setFocusPainted(false);

        detail.getStyle().setFgColor(0x000000);
        detail.getStyle().setBgTransparency(0);
        detail.getStyle().setBorder(null);
        detail.setWidth(Display.getInstance().getDisplayWidth());
        detail.setPreferredW(Display.getInstance().getDisplayWidth());

        collection.addComponent(header);
        collection.addComponent(detail);

        setLayout(new com.sun.lwuit.layouts.BorderLayout());
        addComponent(BorderLayout.NORTH, dateBar);
        addComponent(BorderLayout.CENTER, collection);
        addComponent(BorderLayout.SOUTH, LRButtons);
        // These ids are what actionPerformed switches on: 1 exit, 3 date picker, 4 today, 5 next
        // day, 7 settings.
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

        show();


    }

    public void actionPerformed(ActionEvent ae) {
        try {
            Command cmd = ae.getCommand();
            Form current =
                    Display.getInstance().getCurrent();


            // An event that arrives while another form is current is treated as coming from the
            // date picker, because this form also listens to calTemp on the separate picker form.
            if (current == this) {
                System.out.println("Not working,,,,,");
                // arrow buttons are mapped onto the matching key codes
                if (ae.getSource().equals(btnLft)) {
                    // Left maps to -4 (lucky color screen), right to -3 (back to parent), up to -1
                    // (next user) and down to -2 (previous user), so buttons and keys share one
                    // path in keyPressed.
                    keyPressed(-4);
                } else if (ae.getSource().equals(btnRyt)) {
                    keyPressed(-3);
                } else if (ae.getSource().equals(btnup)) {
                    keyPressed(-1);
                } else if (ae.getSource().equals(btndwn)) {
                    keyPressed(-2);
                } else {
                    switch (cmd.getId()) {
                        case 1:
                            new VSERV_BCI_CLASS_000(parentMidlet).showAtEnd();
                            break;
                        case 2:

                            parentMidlet.startAstrology(this);
                            break;
                        case 3:
                            // Opens a separate picker form; its selection comes back through the
                            // else branch below, which also shows this form again.
                            newCalendar = new Form("Select Date");
                            calTemp = new com.sun.lwuit.Calendar();
                            calTemp.addActionListener(this);
                            newCalendar.addComponent(calTemp);
                            newCalendar.show();
                            break;
                        case 4:
                            // Resets the day to now; assigning today as well makes later user
                            // switches in keyPressed use this day.
                            todaysDate = new Date();
                            Calendar todaysAstro = Calendar.getInstance();
                            todaysAstro.setTime(todaysDate);
                            String s = todaysDate.toString().substring(0, 11);
                            String date =
                                    todaysDate.toString().substring(
                                    todaysDate.toString().length() - 4,
                                    todaysDate.toString().length());
                            AVNumeroLib n = new AVNumeroLib(newCal, today = todaysAstro);
                            additional.setText(s + date);

                            detail.setText(n.getDayMessage("CAR"));
                            break;
                        case 5:
                            // Adds 1000*60*60*24 = 86,400,000 ms, one 24-hour day; the product
                            // fits in an int and is widened when added to the long time. The Date
                            // is changed in place, so repeated presses keep stepping forward from
                            // the last shown day.
                            long tomorrowMillis = todaysDate.getTime() + 1000 * 60 * 60 * 24;
                            todaysDate.setTime(tomorrowMillis);
                            Calendar tomorrowAstro = Calendar.getInstance();
                            tomorrowAstro.setTime(todaysDate);
                            String temp = todaysDate.toString().substring(0, 11);
                            String temp2 = todaysDate.toString().substring(todaysDate.
                                    toString().length() - 4, todaysDate.toString().length());
                            // today is reassigned so that keyPressed computes other users'
                            // messages for this new day.
                            newUser = new AVNumeroLib(newCal, today = tomorrowAstro);
                            additional.setText(temp + temp2);


                            detail.setText(newUser.getDayMessage("CAR"));
                            System.out.println(newUser.getLuckyNumber());



                            break;
                        case 6:
                            new AboutUs(this);

                            break;
                        case 7:
                            new Settings(this, parentMidlet);
                            break;
                        default:
                            break;


                    }
                }
            } else {
                // a date was picked on the calendar form
                Date date = todaysDate = calTemp.getDate();
                // The picked Date is also stored in todaysDate, so a later Next Day steps on from
                // it, and it replaces today below for user switching.
                Calendar temporaryCal = Calendar.getInstance();
                String dateString = date.toString();
                String temp = dateString.substring(0, 11);
                String temp2 =
                        dateString.substring(dateString.length() -
                        4, dateString.length());
                temporaryCal.setTime(date);
                newUser = new AVNumeroLib(newCal, today = temporaryCal);
                additional.setText(temp + temp2);
                detail.setText(newUser.getDayMessage("CAR"));
                // The picker form replaced this one on screen, so this form is shown again with
                // the new day.
                show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Overrides the form's key handling for these four codes: -3 goes back, -4 opens the lucky
     * color screen, -2 moves to the previous user and -1 moves to the next one, for the date shown;
     * other keys go to the form.
     */
    public void keyPressed(int keyCode) {
        System.out.println("Key pressed-----=====-----=====------====-----" + keyCode);
        storedListSize = Splash.storedUsers.size();
        switch (keyCode) {
            case -3:
                // Back returns to the form passed in as parent.
                parent.show();
                break;
            case -4:
                // The lucky color screen gets the birth date and name last chosen here, not
                // necessarily the ones the form opened with.
                new LuckyColor(newCal, userName, parentMidlet);

                break;

            case -2:

                try {



                    // This branch runs only when iterator is beyond the end of the list, after
                    // users were deleted; it moves to the last user.
                    if (iterator > storedListSize) {
                        iterator = storedListSize - 1;

                        header.setText((userName = (String) Splash.storedUsers.elementAt(iterator)));
                        header.setWidth(Display.getInstance().getDisplayWidth());

                        // The birth date at the same index in Splash.storedBirthdates becomes
                        // newCal, so the two lists are read as parallel; today keeps the day
                        // currently shown.
                        newUser = new AVNumeroLib(newCal = (Calendar) Splash.storedBirthdates.elementAt(iterator), today);
                        detail.setText(newUser.getDayMessage("CAR"));


                    } else if (iterator == 0) {
                        // wrap around to the last stored user

                        iterator=storedListSize;
                        // Example with 3 users: iterator 0 becomes 3, then 2, the last index. With
                        // an empty list it becomes -1, elementAt throws, and the catch shows the
                        // no-more-users dialog.
                        iterator--;
                        header.setText(userName = (String) Splash.storedUsers.elementAt(iterator));
                        header.setWidth(Display.getInstance().getDisplayWidth());

                        newUser = new AVNumeroLib(newCal = (Calendar) Splash.storedBirthdates.elementAt(iterator), today);
                        detail.setText(newUser.getDayMessage("CAR"));



                    } else {
                        // Example: iterator 2 becomes 1. If iterator equals the size after users
                        // were removed, this still lands on the last index.
                        iterator--;
                        header.setText(userName = (String) Splash.storedUsers.elementAt(iterator));
                        header.setWidth(Display.getInstance().getDisplayWidth());

                        newUser = new AVNumeroLib(newCal = (Calendar) Splash.storedBirthdates.elementAt(iterator), today);
                        detail.setText(newUser.getDayMessage("CAR"));

                    }

                } catch (Exception e) {
                    // Any failure while switching, such as an empty list, is reported by an info
                    // dialog with one OK command that slides in over 1000 ms.
                    Command c = new Command("OK");
                                CommonTransitions incoming = CommonTransitions.createSlide(
                            1, true, 1000);

                  Dialog.show("Error", "No more users to display", c, new Command[] {
                            c }, Dialog.TYPE_INFO, null, 0, incoming);
                    
                }
                break;

            case -1:

                try{
                // Moves forward while a next index exists: with 3 users, index 0 steps to 1 and
                // index 1 steps to 2.
                if (iterator < storedListSize -1) {
                    iterator++;
                    header.setText(userName = (String) (Splash.storedUsers.elementAt(iterator)));
                    header.setWidth(Display.getInstance().getDisplayWidth());

                    newUser = new AVNumeroLib(newCal = (Calendar) Splash.storedBirthdates.elementAt(iterator), today);
                    detail.setText(newUser.getDayMessage("CAR"));


                } else {
                    // wrap around to the first stored user
                    iterator = -1;
                    // Example with 3 users: from index 2 this lands on 0. With an empty list,
                    // elementAt(0) throws and the catch below shows the dialog.
                    iterator++;
                    header.setText(userName = (String) Splash.storedUsers.elementAt(iterator));
                    header.setWidth(Display.getInstance().getDisplayWidth());

                    newUser = new AVNumeroLib(newCal = (Calendar) Splash.storedBirthdates.elementAt(iterator), today);
                    detail.setText(newUser.getDayMessage("CAR"));

                }
                                }catch(Exception e){

                      Command c = new Command("OK");
                                CommonTransitions incoming = CommonTransitions.createSlide(
                            1, true, 1000);

                  Dialog.show("Error", "No more users to display", c, new Command[] {
                            c }, Dialog.TYPE_INFO, null, 0, incoming);

                }


                break;
            default:
                // Every other key keeps the form's normal handling.
                super.keyPressed(keyCode);
        }



    }
}
