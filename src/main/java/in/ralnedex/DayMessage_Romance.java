/*
 * Shows a per-day romance message in white text for one person, computed by AVNumeroLib from a
 * birth date and a chosen day, with commands to move by day or jump to a date and arrows to change
 * user or screen. The constructor lays out the date bar, name, message and arrow buttons, computes
 * the message for now and shows itself. actionPerformed sends arrow taps through keyPressed and
 * soft keys through a switch on command id, and it also handles the date picked on the calendar
 * form it opens. Each change of day or user builds a new calcAstro from newCal and today before
 * the text is rewritten.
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

public class DayMessage_Romance extends Form implements ActionListener
{

    /**
     * Birth date of the user shown: the one passed in, then the one that up/down pick; date
     * changes recompute for it.
     */
    Calendar newCal;
    /**
     * The day shown, set by Next Day, Show Today and GoTo Date, so user cycling uses it.
     */
    Calendar today;

    /**
     * Header text; up/down replace it with the chosen stored user, and key -4 passes it to the
     * next screen.
     */
    String userName;
    /**
     * Shown again on key -3; the investing screen opened by key -4 receives this form as its own
     * parent.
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
     * Advanced by Next Day, reset by Show Today and set by a picked date.
     */
    private Date todaysDate = new Date();
    /**
     * How many users are stored; refreshed on each key press before any index is worked out.
     */
    private int storedListSize;
    /**
     * Position of the current user in both stored lists, 0 at start even if the constructor's user
     * sits elsewhere in them.
     */
    private int iterator = 0;
    /**
     * A new instance is made whenever the day or user changes; getDayMessage("ROM") gives the
     * message text.
     */
    AVNumeroLib calcAstro;
    Button btnup;
    Button btndwn;
    Button btnLft;
    Button btnRyt;

    public DayMessage_Romance(Calendar newCal, String userName, Form parent, PredictionsS60 parentMidlet)
    {

        this.newCal = newCal;
        this.userName = userName;
        this.parent = parent;
        this.parentMidlet = parentMidlet;
        storedListSize = Splash.storedUsers.size();


        setTitle("Romance");

        today = Calendar.getInstance();
        today.setTime(new Date());
        calcAstro = new AVNumeroLib(newCal, today);



        Label lblimg = new Label(ImageVendor.getImage("romance"));
        lblimg.getStyle().setBgTransparency(0);
        lblimg.setAlignment(Component.CENTER);
        setTitleComponent(lblimg);
        // On OutOfMemoryError the background image is dropped and the form keeps its default look.
        try
        {
            this.getStyle().setBgImage(ImageVendor.getImage("RomanceBG"));
        }
        catch (java.lang.OutOfMemoryError e)
        {
        }


        Font font = Font.createSystemFont(Font.FACE_SYSTEM,
                Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        Font.createSystemFont(Font.FACE_SYSTEM,
                Font.STYLE_BOLD, Font.SIZE_SMALL);

        Date dt = new Date();
        // From a Date.toString value like "EEE MMM dd HH:mm:ss zzz yyyy", this keeps the first 11
        // characters (weekday, month, day, space) and the last 4 (year), dropping the time and
        // zone.
        String temp = dt.toString().substring(0, 11);
        String temp2 = dt.toString().substring(dt.toString().length() - 4, dt.toString().length());



        Container collection = new Container();


        additional = new Label(temp + temp2);
        additional.getStyle().setFont(font);

        additional.setWidth(Display.getInstance().getDisplayWidth());
        additional.getStyle().setBgTransparency(0);
        additional.getStyle().setFgColor(0xffffff);

        Container dateBar = new Container(new BorderLayout());
        dateBar.addComponent(BorderLayout.NORTH, additional);
        dateBar.setFocusable(false);

        // A single blank Style serves all four arrows in both states, so selecting one leaves its
        // image unchanged.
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

        // btnLft is placed east and btnRyt west; they map to key codes -4 and -3 respectively.
        LRButtons.addComponent(BorderLayout.EAST, btnLft);
        LRButtons.addComponent(BorderLayout.WEST, btnRyt);
        LRButtons.addComponent(BorderLayout.CENTER, UDButtons);




        header = new Label(userName);
        header.getStyle().setFont(font);
        header.setWidth(Display.getInstance().getDisplayWidth());
        header.getStyle().setFgColor(0xffffff);
        header.getStyle().setBgTransparency(0);



        // Initial text uses the birth date given to the constructor and the current day.
        detail = new TextArea(calcAstro.getDayMessage("ROM"));
        detail.getStyle().setFont(font);
        detail.setEditable(false);
        detail.setFocusable(true);

        detail.setFocusPainted(false);
        detail.getStyle().setBorder(null);
        detail.getStyle().setFgColor(0xffffff);
        detail.getStyle().setBgTransparency(0);
        detail.setWidth(Display.getInstance().getDisplayWidth());
        detail.setPreferredW(Display.getInstance().getDisplayWidth());
        collection.addComponent(header);
        collection.addComponent(detail);

        // BorderLayout stacks the date bar above the name and message, with the arrow buttons
        // along the bottom.
        setLayout(new BorderLayout());
        addComponent(BorderLayout.NORTH, dateBar);
        addComponent(BorderLayout.CENTER, collection);
        addComponent(BorderLayout.SOUTH, LRButtons);




        // These ids are what the switch in actionPerformed tests, so an id changed here must be
        // changed in its case too.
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
        // Vertical scrolling only; the text area keeps the display width set above.
        setScrollableY(true);
        addCommandListener(this);


        // Constructing the form is enough to bring it on screen.
        show();
    }

    public void actionPerformed(ActionEvent ae)
    {



        try
        {

            Command command = ae.getCommand();
            Form current = Display.getInstance().getCurrent();

            // This form is current for its own buttons and soft keys; otherwise the date form from
            // id 3 is showing and the event is its calendar reporting a pick.
            if (current == this)
            {
                System.out.println("Not working,,,,,");

                // Arrow taps go through keyPressed, so on-screen arrows and hardware keys share
                // one code path.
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
                            // Exit, id 1, is handled by showAtEnd on a new VSERV_BCI_CLASS_000
                            // created with the midlet.
                            VSERV_BCI_CLASS_000 vserv = new VSERV_BCI_CLASS_000(parentMidlet);
                            vserv.showAtEnd();
                            break;
                        case 2:
                            parentMidlet.startAstrology(this);
                            break;
                        case 3:
                            // A new date form and calendar are made for every GoTo Date; the pick
                            // comes back to this listener while that form is current.
                            newCalendar = new Form("Select Date");
                            calTemp = new com.sun.lwuit.Calendar();
                            calTemp.addActionListener(this);
                            newCalendar.addComponent(calTemp);
                            newCalendar.show();
                            break;
                        case 4:
                            // Resets the running date to now, so following Next Day presses count
                            // from today again.
                            todaysDate = new Date();
                            Calendar instance = Calendar.getInstance();

                            instance.setTime(todaysDate);
                            String s = todaysDate.toString().substring(0, 11);
                            String temp2 = todaysDate.toString().substring(todaysDate.toString().length() - 4, todaysDate.toString().length());

                            calcAstro = new AVNumeroLib(newCal, today = instance);

                            additional.setText(s + temp2);
                            detail.setText(calcAstro.getDayMessage("ROM"));
                            break;
                        case 5:
                            // Advances todaysDate itself, so repeated Next Day presses keep moving
                            // forward: after Show Today, three presses show the day three days
                            // ahead.
                            long todayLong = todaysDate.getTime();

                            // 1000 * 60 * 60 * 24 = 86,400,000 ms, exactly one day, within int
                            // range before the long addition.
                            long tomo = todayLong + 1000 * 60 * 60 * 24;

                            todaysDate.setTime(tomo);

                            Calendar tomorrowAstro = Calendar.getInstance();
                            tomorrowAstro.setTime(todaysDate);

                            String temp = todaysDate.toString().substring(0, 11);

                            String temp3 = todaysDate.toString().substring(todaysDate.toString().length() - 4, todaysDate.toString().length());



                            calcAstro = new AVNumeroLib(newCal, today = tomorrowAstro);

                            additional.setText(temp + temp3);
                            detail.setText(calcAstro.getDayMessage("ROM"));
                            System.out.println(calcAstro.getLuckyNumber());
                            break;




                        case 6:
                            new AboutUs(this);

                            break;


                        case 7:
                            // Settings, id 7, opens a Settings screen with this form and the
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
                // todaysDate now holds the picked date, so Next Day continues from it, and today
                // is set too, so up/down use the picked day.
                Calendar temporaryCal = Calendar.getInstance();
                String temp = calDate.toString();
                String s = temp.substring(0, 11);

                String temp2 = temp.substring(temp.length() - 4, temp.length());

                temporaryCal.setTime(calDate);

                calcAstro = new AVNumeroLib(newCal, today = temporaryCal);

                additional.setText(s + temp2);
                detail.setText(calcAstro.getDayMessage("ROM"));


                // Brings this form back over the date form.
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
        // Refreshed here because stored users may have changed since the last key press.
        storedListSize = Splash.storedUsers.size();

        {
            // Key -3 goes back to the parent screen; this form is left as it is.
            if (keyPressed == -3)
            {

                parent.show();
            }

            else if (keyPressed == -4)
            {
                // The investing screen shows itself from its constructor, with the user now shown
                // and this form as parent, so its key -3 returns here.
                new DayMessage_Investing(newCal, userName, this, parentMidlet);


            }
            else if (keyPressed == -2)
            {
                // Down moves to the previous user and wraps: with 4 users, index 0 goes to 3, 3 to
                // 2.
                try
                {
                    // Clamps an index left beyond the list, for example when the list has shrunk
                    // since the last step, to the last user.
                    if (iterator > storedListSize)
                    {

                        header.setText((userName = (String) Splash.storedUsers.elementAt(iterator = storedListSize - 1)));
                        header.setWidth(Display.getInstance().getDisplayWidth());
                        // Names and birth dates are read at the same index, so the two stored
                        // lists must stay aligned.
                        calcAstro = new AVNumeroLib((newCal = (Calendar) Splash.storedBirthdates.elementAt(iterator)), today);

                        detail.setText(calcAstro.getDayMessage("ROM"));

                    }
                    else if (iterator == 0)
                    {
                        // Wrap from the first user to the last, index size - 1.
                        iterator = storedListSize;
                        iterator--;
                        header.setText((userName = (String) Splash.storedUsers.elementAt(iterator)));
                        header.setWidth(Display.getInstance().getDisplayWidth());
                        calcAstro = new AVNumeroLib((newCal = (Calendar) Splash.storedBirthdates.elementAt(iterator)), today);

                        detail.setText(calcAstro.getDayMessage("ROM"));
                    }

                    else
                    {

                        header.setText((userName = (String) Splash.storedUsers.elementAt(--iterator)));
                        header.setWidth(Display.getInstance().getDisplayWidth());
                        calcAstro = new AVNumeroLib((newCal = (Calendar) Splash.storedBirthdates.elementAt(iterator)), today);

                        detail.setText(calcAstro.getDayMessage("ROM"));
                    }
                }
                catch (Exception e)
                {

                    // Reached when a lookup throws, for example with an empty user list where the
                    // index would become -1; shows a single-OK info dialog that slides in over
                    // 1000 ms.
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
                    // Up moves to the next user and wraps: with 4 users, index 3 goes back to 0
                    // through the else branch.
                    if (iterator < storedListSize - 1)
                    {
                        header.setText((userName = (String) Splash.storedUsers.elementAt(++iterator)));
                        header.setWidth(Display.getInstance().getDisplayWidth());
                        calcAstro = new AVNumeroLib((newCal = (Calendar) Splash.storedBirthdates.elementAt(iterator)), today);

                        detail.setText(calcAstro.getDayMessage("ROM"));

                    }
                    else
                    {
                        // -1 so the pre-increment below lands on index 0.
                        iterator = -1;
                        header.setText((userName = (String) Splash.storedUsers.elementAt(++iterator)));
                        header.setWidth(Display.getInstance().getDisplayWidth());
                        calcAstro = new AVNumeroLib((newCal = (Calendar) Splash.storedBirthdates.elementAt(iterator)), today);

                        detail.setText(calcAstro.getDayMessage("ROM"));

                    }
                }

                catch (Exception e)
                {

                    // With no users stored, index 0 does not exist, so the lookup throws and this
                    // dialog appears.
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
                // Keys other than the four arrows keep the Form's default behaviour.
                super.keyPressed(keyCode);
            }
        }
    }
}
