/*
 * Shows a per-day romance message for one person, computed by AVNumeroLib from that person's birth
 * date and a chosen day, and lets the user step through days and stored users. The constructor
 * builds the screen, computes the message for the current day and shows the form itself.
 * actionPerformed turns the four arrow buttons into the key codes keyPressed handles, runs the
 * soft-key commands by id, and also receives the pick from the date form it opens. newCal, today
 * and calcAstro are shared, and every change of day or user rebuilds calcAstro from both and
 * rewrites the date bar, header or detail text.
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
import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.plaf.Style;

import java.util.Calendar;
import java.util.Date;

public class DayMessage_Investing extends Form implements ActionListener
{

    /**
     * Birth date of the user shown: the one passed in, then the one that the up/down keys pick;
     * every date change recomputes the message for it.
     */
    Calendar newCal;

    /**
     * The day shown, set by Next Day, Show Today and GoTo Date, so the user cycling on up/down
     * computes against it.
     */
    Calendar today;
    /**
     * Name shown in the header; replaced by the picked user on up/down and passed on to the next
     * screen on key -4.
     */
    String userName;
    /**
     * Screen brought back by key -3; the screen opened by key -4 receives this form in the same
     * role.
     */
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

    private Form newCalendar;

    com.sun.lwuit.Calendar calTemp;

    /**
     * Moved forward by Next Day, reset by Show Today and set by GoTo Date, so Next Day after a
     * picked date continues from the picked day.
     */
    private Date todaysDate = new Date();
    /**
     * Number of stored users, reread on every key press so wrap-around works on the list as it
     * stands at that moment.
     */
    private int storedListSize;
    /**
     * Index of the shown user in the stored name and birth-date lists; it starts at 0 whatever
     * user the constructor got, so the first up/down step counts from the list's first entry.
     */
    private int iterator = 0;
    /**
     * Replaced by a new instance on each change of day or user; getDayMessage("INV") supplies the
     * detail text.
     */
    AVNumeroLib calcAstro;
    Button btnup;
    Button btndwn;
    Button btnLft;
    Button btnRyt;

    public DayMessage_Investing(Calendar newCal, String userName, Form parent, PredictionsS60 parentMidlet)
    {

        this.newCal = newCal;
        this.userName = userName;
        this.parent = parent;
        this.parentMidlet = parentMidlet;
        storedListSize = Splash.storedUsers.size();


        setTitle("Investment");
        // today starts at the current time; the date bar text below comes from its own new Date,
        // not from this calendar.
        today = Calendar.getInstance();
        today.setTime(new Date());
        calcAstro = new AVNumeroLib(newCal, today);


        Label lblimg = new Label(ImageVendor.getImage("invest"));
        lblimg.getStyle().setBgTransparency(0);
        lblimg.setAlignment(Component.CENTER);
        setTitleComponent(lblimg);
        // If memory runs out while the background image loads, the image is skipped and the form
        // keeps its plain style.
        try
        {
            this.getStyle().setBgImage(ImageVendor.getImage("Investment"));
        }
        catch (java.lang.OutOfMemoryError e)
        {
        }


        Font font = Font.createSystemFont(Font.FACE_SYSTEM,
                Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        Font.createSystemFont(Font.FACE_SYSTEM,
                Font.STYLE_BOLD, Font.SIZE_SMALL);

        Date dt = new Date();
        // Date.toString has the form "EEE MMM dd HH:mm:ss zzz yyyy"; the first 11 characters keep
        // weekday, month, day and a trailing space, and the last 4 keep the year, so the bar shows
        // the date without the time.
        String temp = dt.toString().substring(0, 11);
        String temp2 = dt.toString().substring(dt.toString().length() - 4, dt.toString().length());

        Container collection = new Container();


        additional = new Label(temp + temp2);
        additional.getStyle().setFont(font);

        additional.setWidth(Display.getInstance().getDisplayWidth());
        additional.getStyle().setBgTransparency(0);
        additional.getStyle().setFgColor(0x000000);

        Container dateBar = new Container(new BorderLayout());
        dateBar.addComponent(BorderLayout.NORTH, additional);
        dateBar.setFocusable(false);

        // One empty Style is used as both selected and unselected style of all four arrow buttons,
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

        // The button named btnLft sits on the east edge and btnRyt on the west; actionPerformed
        // maps them to key codes -4 and -3.
        LRButtons.addComponent(BorderLayout.EAST, btnLft);
        LRButtons.addComponent(BorderLayout.WEST, btnRyt);
        LRButtons.addComponent(BorderLayout.CENTER, UDButtons);

        header = new Label(userName);
        header.getStyle().setFont(font);
        header.setWidth(Display.getInstance().getDisplayWidth());
        header.getStyle().setBgTransparency(0);
        header.getStyle().setFgColor(0x000000);



        // The first message is for the birth date passed in and today's calendar.
        detail = new TextArea(calcAstro.getDayMessage("INV"));
        detail.getStyle().setFont(font);
        detail.setEditable(false);
        detail.setFocusable(true);

        detail.setFocusPainted(false);
        detail.getStyle().setBorder(null);
        detail.getStyle().setBgTransparency(0);
        detail.getStyle().setFgColor(0x000000);
        detail.setWidth(Display.getInstance().getDisplayWidth());
        detail.setPreferredW(Display.getInstance().getDisplayWidth());
        collection.addComponent(header);
        collection.addComponent(detail);

        // Date bar on top, name and message in the middle, arrow buttons along the bottom.
        setLayout(new BorderLayout());
        addComponent(BorderLayout.NORTH, dateBar);
        addComponent(BorderLayout.CENTER, collection);
        addComponent(BorderLayout.SOUTH, LRButtons);




        // The second argument is the id actionPerformed switches on, so changing one here means
        // changing its case there.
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
        // Only vertical scrolling, so a long message scrolls down while the text keeps the display
        // width set above.
        setScrollableY(true);
        addCommandListener(this);


        // Building the form shows it, so callers only need to construct it.
        show();
    }

    public void actionPerformed(ActionEvent ae)
    {



        try
        {

            // The command is read first but used only when the event source is none of the arrow
            // buttons.
            Command command = ae.getCommand();
            Form current = Display.getInstance().getCurrent();

            // When this form is current the event came from its buttons or soft keys; otherwise
            // the date form opened by id 3 is on screen and the event is its calendar's pick.
            if (current == this)
            {
                System.out.println("Not working,,,,,");

                // Arrow buttons go through keyPressed, so tapping an arrow and pressing the
                // matching key behave alike.
                if (ae.getSource().equals(btnLft))
                {
                    keyPressed(-4);
                }

                else if (ae.getSource().equals(btnRyt))
                {
                    keyPressed(-3);
                }
                else if (ae.getSource().equals(btnup))
                {
                    keyPressed(-1);
                }

                else if (ae.getSource().equals(btndwn))
                {
                    keyPressed(-2);
                }
                else
                {
                    switch (command.getId())
                    {
                        case 1:
                            // Id 1 (Exit) passes control to showAtEnd on a new VSERV_BCI_CLASS_000
                            // built with the midlet.
                            VSERV_BCI_CLASS_000 vserv = new VSERV_BCI_CLASS_000(parentMidlet);
                            vserv.showAtEnd();
                            break;
                        case 2:
                            parentMidlet.startAstrology(this);
                            break;
                        case 3:
                            // Each GoTo Date builds a fresh date form and calendar; the calendar's
                            // action returns to this listener and, with that form current, goes to
                            // the else branch below.
                            newCalendar = new Form("Select Date");
                            calTemp = new com.sun.lwuit.Calendar();
                            calTemp.addActionListener(this);
                            newCalendar.addComponent(calTemp);
                            newCalendar.show();
                            break;
                        case 4:
                            // Show Today resets both the running date and the shown day, so a
                            // later Next Day counts on from today.
                            todaysDate = new Date();
                            Calendar instance = Calendar.getInstance();

                            instance.setTime(todaysDate);
                            String s = todaysDate.toString().substring(0, 11);
                            String temp2 = todaysDate.toString().substring(todaysDate.toString().length() - 4, todaysDate.toString().length());

                            calcAstro = new AVNumeroLib(newCal, today = instance);

                            additional.setText(s + temp2);

                            detail.setText(calcAstro.getDayMessage("INV"));
                            break;
                        case 5:
                            // Next Day moves todaysDate forward in place and builds today from it,
                            // so two presses after Show Today show the day after tomorrow.
                            long todayLong = todaysDate.getTime();

                            // 1000 * 60 * 60 * 24 = 86,400,000 ms, one day; it fits in an int
                            // before being added to the long.
                            long tomo = todayLong + 1000 * 60 * 60 * 24;

                            todaysDate.setTime(tomo);

                            Calendar tomorrowAstro = Calendar.getInstance();
                            tomorrowAstro.setTime(todaysDate);

                            String temp = todaysDate.toString().substring(0, 11);

                            String temp3 = todaysDate.toString().substring(todaysDate.toString().length() - 4, todaysDate.toString().length());



                            calcAstro = new AVNumeroLib(newCal, today = tomorrowAstro);

                            additional.setText(temp + temp3);
                            detail.setText(calcAstro.getDayMessage("INV"));
                            System.out.println(calcAstro.getDayMessage("INV"));
                            break;



                        case 6:
                            new AboutUs(this);

                            break;


                        case 7:
                            // Id 7, Settings, opens a Settings screen given this form and the
                            // midlet.
                            new Settings(this, parentMidlet);

                            break;

                    }
                }
            }

            else
            {
                // A date was picked on the calendar form
                Date calDate = todaysDate = calTemp.getDate();
                // The picked date becomes todaysDate, so Next Day continues from it, and today, so
                // up/down compute against it.
                Calendar temporaryCal = Calendar.getInstance();
                String temp = calDate.toString();
                String s = temp.substring(0, 11);

                String temp2 = temp.substring(temp.length() - 4, temp.length());

                temporaryCal.setTime(calDate);

                calcAstro = new AVNumeroLib(newCal, today = temporaryCal);

                additional.setText(s + temp2);
                detail.setText(calcAstro.getDayMessage("INV"));


                // Puts this form back on screen in place of the date form.
                show();
            }
        }

        catch (Exception e)
        {
        }

    }

    // Left/right switch screens, up/down cycle through the stored users
    public void keyPressed(int keyCode)
    {
        int keyPressed = keyCode;
        System.out.println("Key pressed-----=====-----=====------====-----" + keyCode);
        // Reread here so the clamping and wrap-around below use the current user count.
        storedListSize = Splash.storedUsers.size();

        {
            // Key -3 returns to the parent screen; this form stays built but is no longer shown.
            if (keyPressed == -3)
            {

                parent.show();
            }

            else if (keyPressed == -4)
            {
                // Hands the user now shown and this form to DayMessage_Career, so the next screen
                // starts from the same person.
                new DayMessage_Career(newCal, userName, this, parentMidlet);


            }
            else if (keyPressed == -2)
            {
                // Down steps back one user and wraps: with 3 users, index 0 goes to 2, 2 to 1 and
                // 1 to 0.
                try
                {
                    // Out-of-range index, after users were deleted: moves to the last user.
                    if (iterator > storedListSize)
                    {

                        header.setText((userName = (String) Splash.storedUsers.elementAt(iterator = storedListSize - 1)));
                        header.setWidth(Display.getInstance().getDisplayWidth());
                        // Birth dates are read at the same index as names, so both lists must keep
                        // the same order and length.
                        calcAstro = new AVNumeroLib((newCal = (Calendar) Splash.storedBirthdates.elementAt(iterator)), today);

                        detail.setText(calcAstro.getDayMessage("INV"));

                    }
                    else if (iterator == 0)
                    {
                        // From the first user, wrap to the last one, index size - 1.
                        iterator = storedListSize;
                        iterator--;
                        header.setText((userName = (String) Splash.storedUsers.elementAt(iterator)));
                        header.setWidth(Display.getInstance().getDisplayWidth());
                        calcAstro = new AVNumeroLib((newCal = (Calendar) Splash.storedBirthdates.elementAt(iterator)), today);

                        detail.setText(calcAstro.getDayMessage("INV"));
                    }

                    else
                    {

                        header.setText((userName = (String) Splash.storedUsers.elementAt(--iterator)));
                        header.setWidth(Display.getInstance().getDisplayWidth());
                        calcAstro = new AVNumeroLib((newCal = (Calendar) Splash.storedBirthdates.elementAt(iterator)), today);

                        detail.setText(calcAstro.getDayMessage("INV"));
                    }
                }
                catch (Exception e)
                {

                    // A lookup that throws, such as with no users stored, where the index becomes
                    // -1, ends here and shows a one-button info dialog sliding in over 1000 ms.
                    Command ok = new Command("OK");
                    Transition showTransition = null;

                    showTransition = CommonTransitions.createSlide(
                            CommonTransitions.SLIDE_VERTICAL, true, 1000);
                    String title = "Error";
                    String message = "No more users to display";

                    Dialog.show(title, message, ok, new Command[]
                            {
                                ok
                            }, Dialog.TYPE_INFO, null, 0, showTransition);
                }
            }

            else if (keyPressed == -1)
            {

                try
                {
                    // Up steps forward and wraps: with 3 users, index 0 goes to 1, 1 to 2 and 2
                    // back to 0 through the else branch.
                    if (iterator < storedListSize - 1)
                    {
                        header.setText((userName = (String) Splash.storedUsers.elementAt(++iterator)));
                        header.setWidth(Display.getInstance().getDisplayWidth());
                        calcAstro = new AVNumeroLib((newCal = (Calendar) Splash.storedBirthdates.elementAt(iterator)), today);

                        detail.setText(calcAstro.getDayMessage("INV"));

                    }
                    else
                    {
                        // Set to -1 so the pre-increment on the next line gives 0, the first user.
                        iterator = -1;
                        header.setText((userName = (String) Splash.storedUsers.elementAt(++iterator)));
                        header.setWidth(Display.getInstance().getDisplayWidth());
                        calcAstro = new AVNumeroLib((newCal = (Calendar) Splash.storedBirthdates.elementAt(iterator)), today);

                        detail.setText(calcAstro.getDayMessage("INV"));

                    }
                }

                catch (Exception e)
                {

                    // With no users stored, index 0 does not exist, so the lookup throws and this
                    // dialog is shown.
                    Command ok = new Command("OK");
                    Transition showTransition = null;

                    showTransition = CommonTransitions.createSlide(
                            CommonTransitions.SLIDE_VERTICAL, true, 1000);
                    String title = "Error";
                    String message = "No more users to display";

                    Dialog.show(title, message, ok, new Command[]
                            {
                                ok
                            }, Dialog.TYPE_INFO, null, 0, showTransition);

                }
            }
            else
            {
                // Any other key gets the Form's default handling.
                super.keyPressed(keyCode);
            }
        }
    }
}
