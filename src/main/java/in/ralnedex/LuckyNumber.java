/*
 * Shows the lucky number that AVNumeroLib computes from one stored user's birth date and a chosen
 * day, on a form that displays itself as soon as it is built. The date bar shows the chosen day,
 * the header shows the user's name, and the text area shows the result. Every change rebuilds
 * calcAstro from newCal and today, then rewrites those labels. Soft-key commands and the four
 * arrow buttons both arrive in actionPerformed, which routes the buttons to keyPressed. Keys -1
 * and -2 step an index through the parallel Splash.storedUsers and Splash.storedBirthdates
 * vectors, -4 opens DayMessage_Travel and -3 shows the parent form.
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

public class LuckyNumber extends Form implements ActionListener{

    /**
     * Birth date of the user now shown; the up and down keys replace it, and it is passed to each
     * new AVNumeroLib and to DayMessage_Travel.
     */
    private Calendar newCal;
    /**
     * The day the number is computed for; Show Today, Next Day and a picked date reassign it, so
     * stepping between users keeps the same day.
     */
    private Calendar today;
    private String userName;
    private Form parent;
    private TextArea detail;
    private Label header;
    private Form newCalendar;
    com.sun.lwuit.Calendar calTemp;
    /**
     * Moment behind the date bar; Next Day advances this object in place, so repeated presses
     * accumulate from whatever day it holds, including one picked on the calendar.
     */
    private Date todaysDate = new Date();
    private Command add;
    private Command nextDay;
    private Command showToday;
    private Command goToDate;
    private Command exit;
    private Command settings;
    private PredictionsS60 parentMidlet;
    /**
     * Copy of Splash.storedUsers.size(), refreshed at the start of each keyPressed so that users
     * added since construction are counted.
     */
    private int storedListSize;
    private Label additional;
    /**
     * Index into the parallel Splash vectors of the user shown after an up or down key; it starts
     * at 0 whatever user the constructor was given.
     */
    private int iterator = 0;
    AVNumeroLib calcAstro;
    Button btnup;
    Button btndwn;
    Button btnLft;
    Button btnRyt;

    public LuckyNumber(Calendar newCal,String userName,Form parent,PredictionsS60 parentMidlet){
        this.newCal = newCal;
        this.userName = userName;
        this.parent = parent;
        this.parentMidlet = parentMidlet;
        storedListSize = Splash.storedUsers.size();
        // today starts as the current moment, so the first number shown is for the current day.
        today = Calendar.getInstance();
        today.setTime(new Date());
        calcAstro = new AVNumeroLib(newCal,today);

        Label lblimg = new Label(ImageVendor.getImage("number"));
        lblimg.getStyle().setBgTransparency(0);
        lblimg.setAlignment(4);
        setTitleComponent(lblimg);
        // An OutOfMemoryError while loading the background image is swallowed, leaving the form's
        // default background.
        try{
            getStyle().setBgImage(ImageVendor.getImage("LuckyNumber"));
        }catch(java.lang.OutOfMemoryError e){}

         Font font = Font.createSystemFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
                    Font.createSystemFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL);
                    Date dt = new Date();
                    // Date.toString() gives weekday, month, day, time, zone and year; the first 11
                    // characters keep weekday, month, day and a trailing space, and the last 4
                    // keep the year, so the bar reads weekday month day year without the time.
                    String temp = dt.toString().substring(0,11);
                    String temp2 = dt.toString().substring(dt.toString().length()-4,dt.toString().length());
                    Container collection = new Container();
                    additional = new Label(temp+temp2);
                    additional.getStyle().setFont(font);
                    additional.getStyle().setBgTransparency(0);
                    additional.setWidth(Display.getInstance().getDisplayWidth());
                    additional.getStyle().setFgColor(0x000000);
                    Container dateBar = new Container(new BorderLayout());
                    dateBar.addComponent(BorderLayout.NORTH, additional);
                    dateBar.setFocusable(false);

                    // One empty Style is shared by all four arrow buttons for both selected and
                    // unselected states, so they show only their images.
                    Style none = new Style();
                    Container LRButtons = new Container(new BorderLayout());
                    btnLft = new Button(ImageVendor.getImage("redarrow") );
                    btnLft.setSelectedStyle(none);
                    btnLft.setUnselectedStyle(none);
                    btnLft.addActionListener(this);

                    btnRyt = new Button(ImageVendor.getImage("bluearror") );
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

                    UDButtons.addComponent(BorderLayout.NORTH, btnup );
                    UDButtons.addComponent(BorderLayout.SOUTH, btndwn );

                    LRButtons.addComponent(BorderLayout.EAST, btnLft );
                    LRButtons.addComponent(BorderLayout.WEST, btnRyt );
                    LRButtons.addComponent(BorderLayout.CENTER, UDButtons );

                    header = new Label(userName);
                    header.getStyle().setFont(font);
                    header.setWidth(Display.getInstance().getDisplayWidth());
                    header.getStyle().setBgTransparency(0);
                    header.getStyle().setFgColor(0x000000);
                    // The first text comes from the birth date passed in and the current day;
                    // later steps only replace the text through setText.
                    detail = new TextArea(calcAstro.getLuckyNumber());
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
                    setLayout(new BorderLayout());
                    this.addComponent(BorderLayout.NORTH,dateBar);
                    this.addComponent(BorderLayout.CENTER,collection);
                    this.addComponent(BorderLayout.SOUTH, LRButtons);

                // The second argument is the id that actionPerformed switches on: 1 Exit, 3 GoTo
                // Date, 4 Show Today, 5 Next Day, 7 Settings.
                nextDay = new Command("Next Day",5);
                showToday = new Command("Show Today",4);
                goToDate = new Command("GoTo Date", 3);
                exit = new Command("Exit",1);
                settings = new Command("Settings",7);

                addCommand(nextDay);
                addCommand(exit);
                addCommand(settings);
                addCommand(goToDate);
                addCommand(showToday);

                // Horizontal scrolling is off and vertical scrolling on, so long text in detail
                // scrolls downwards.
                setScrollableX(false);
                setScrollableY(true);

                // The commands and the button listeners added above both lead into
                // actionPerformed.
                addCommandListener(this);

             // The form shows itself, so callers only need to construct it.
             show();

    }

     /**
      * Two kinds of event arrive here. Events while this form is current are either arrow buttons
      * or commands by id. A date picked on the Select Date form arrives while that form is
      * current, so it takes the outer else branch. Any exception is discarded, leaving the display
      * as it was.
      */
     public void actionPerformed(ActionEvent ae) {
        try{

            Command command = ae.getCommand();


            final Form current = Display.getInstance().getCurrent();
            if(current == this){
                 System.out.println("Not working,,,,,");

                 // The arrow buttons are routed through the key handler
                 if(ae.getSource().equals(btnLft)){
                        keyPressed(-4);
                    }else if(ae.getSource().equals(btnRyt)){
                        keyPressed(-3);
                    }else if(ae.getSource().equals(btnup)){
                        keyPressed(-1);
                    }else if(ae.getSource().equals(btndwn)){
                        keyPressed(-2);
                    }
                 else{

            // Reached only when the source is none of the four buttons; the ids match those given
            // to the commands in the constructor.
            switch(command.getId()){

                case 1:{

                    // Exit hands control to VSERV_BCI_CLASS_000.showAtEnd with the MIDlet.
                    new VSERV_BCI_CLASS_000(parentMidlet).showAtEnd();
                    break;
                }
                case 2:{
                    // Opens the account form; because this form is not a Splash, startAstrology
                    // builds the variant whose back command returns to this form.
                    parentMidlet.startAstrology(this);
                    break;
                }
                case 3:{

                    // A fresh picker form is built each time. Its Calendar reports to this
                    // listener, and because that form is then current, the pick lands in the outer
                    // else branch.
                    newCalendar = new Form("Select Date");
                    calTemp = new com.sun.lwuit.Calendar();
                    calTemp.addActionListener(this);
                    newCalendar.addComponent(calTemp);
                    newCalendar.show();
                    break;
                }

                case 4:{
                // todaysDate becomes a new object for the current moment, so later Next Day
                // presses count from the current day again.
                todaysDate = new Date();
                Calendar instance = Calendar.getInstance();
                instance.setTime(todaysDate);
                String s = todaysDate.toString().substring(0,11);
                String temp22 = todaysDate.toString().substring(todaysDate.toString().length()-4,todaysDate.toString().length());

                // newCal follows the user that the up and down keys have shown in the header.
                calcAstro = new AVNumeroLib(newCal,today = instance);

                additional.setText(s+temp22);
                detail.setText(calcAstro.getLuckyNumber());
                    break;

                }
                case 5:{
                long todayLong = todaysDate.getTime();
                // 24*60*60*1000 = 86,400,000 ms, which fits in an int, adds exactly one day to the
                // held moment and keeps its time of day.
                long tomo = todayLong + 24*60*60*1000;
                todaysDate.setTime(tomo);
                Calendar tomorrowAstro = Calendar.getInstance();
                tomorrowAstro.setTime(todaysDate);
                String temp = todaysDate.toString().substring(0,11);
                String temp2 = todaysDate.toString().substring(todaysDate.toString().length()-4,todaysDate.toString().length());

                calcAstro = new AVNumeroLib(newCal,today = tomorrowAstro);

                additional.setText(temp+temp2);
                detail.setText(calcAstro.getLuckyNumber());
                System.out.println(calcAstro.getLuckyNumber());
                    break;

                }


                case 6:{
                    new AboutUs(this);

                    break;
                }
                case 7:{

                    new Settings(this,parentMidlet);
                    break;
                }

            } //end switch

            }

        }else{
            // A date was picked on the "Select Date" form
            Date calDate = todaysDate = calTemp.getDate();
            // The picked Date is also stored in todaysDate, so a following Next Day starts from
            // the picked day.
            Calendar temporaryCal = Calendar.getInstance();
            String temp22 = calDate.toString();
            String s = temp22.substring(0,11);
            String temp2 = temp22.substring(temp22.length()-4,temp22.length());
            temporaryCal.setTime(calDate);
            calcAstro = new AVNumeroLib(newCal,today = temporaryCal);

            additional.setText(s+temp2);
            detail.setText(calcAstro.getLuckyNumber());
            // Brings this form back in place of the Select Date form.
            show();
        }
     }catch(Exception e){
     }
    }

    /**
     * Handles four key codes itself and passes every other code to Form.keyPressed, so -1 to -4
     * never reach the default form handling. Keys -1 and -2 move iterator forward or back with
     * wrap-around and load that user's name and birth date while keeping today. An index outside
     * the vectors, as with an empty list, throws and shows the No more users dialog.
     */
    public void keyPressed(int keyCode){

        System.out.println("Key pressed-----=====-----=====------====-----"+keyCode);
        storedListSize = Splash.storedUsers.size();
         switch(keyCode){
                case -4:{

                    // This builds DayMessage_Travel for the user that the up and down keys have
                    // selected.
                    new DayMessage_Travel(newCal,userName,this,parentMidlet);
                    break;

                }
                case -3:{

                    // Returns to the form that constructed this one.
                    parent.show();
                    break;
                }
                case -2:{
                    // Step back through the stored users, wrapping to the last one
                    try{
                        // This branch runs only if iterator has moved past the list size, for
                        // example after users were removed; it moves to the last user.
                        if(iterator > storedListSize){
                            header.setText(userName = (String)Splash.storedUsers.elementAt(iterator = storedListSize-1));
                            header.setWidth(Display.getInstance().getDisplayWidth());
                            // newCal and userName are reassigned along with the header, so Show
                            // Today, Next Day and key -4 then use the newly shown user.
                            calcAstro = new AVNumeroLib((newCal = (Calendar)Splash.storedBirthdates.elementAt(iterator)),today);
                            detail.setText(calcAstro.getLuckyNumber());

                            break;
                        }else if(iterator == 0){
                            // Wraps from the first user to the last: with 3 users, index 0 becomes
                            // 2. With no users the index is -1, elementAt throws and the dialog
                            // below appears.
                            iterator = storedListSize;
                            header.setText(userName = (String)Splash.storedUsers.elementAt(iterator = storedListSize-1));
                            header.setWidth(Display.getInstance().getDisplayWidth());
                            calcAstro = new AVNumeroLib((newCal = (Calendar)Splash.storedBirthdates.elementAt(iterator)),today);
                            detail.setText(calcAstro.getLuckyNumber());

                            break;
                        }else{
                            // Plain step back, for example from 2 to 1.
                            header.setText(userName = (String)Splash.storedUsers.elementAt(--iterator));
                            header.setWidth(Display.getInstance().getDisplayWidth());
                            calcAstro = new AVNumeroLib((newCal = (Calendar)Splash.storedBirthdates.elementAt(iterator)),today);
                            detail.setText(calcAstro.getLuckyNumber());

                            break;
                        }
                    }catch(Exception e){


                          // Reached when elementAt or the cast throws; the info dialog slides
                          // vertically over 1000 ms.
                          Command okCommand = new Command("OK");
                    CommonTransitions transitionSelection = CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, true, 1000);
                    Dialog.show("Error", "No more users to display", okCommand, new Command[]{okCommand}, Dialog.TYPE_INFO, null, 0, transitionSelection);

                    break;
                }

                }
                case -1:{
                    // Step forward through the stored users, wrapping to the first one
                    try{
                        // Steps forward while a next index exists: with 3 users, 0 goes to 1 and 1
                        // goes to 2.
                        if(iterator < storedListSize-1){
                            header.setText(userName = (String)Splash.storedUsers.elementAt(++iterator));
                            header.setWidth(Display.getInstance().getDisplayWidth());
                            calcAstro = new AVNumeroLib((newCal = (Calendar)Splash.storedBirthdates.elementAt(iterator)),today);
                            detail.setText(calcAstro.getLuckyNumber());
                            break;
                        }else{
                            // At the last index, -1 followed by ++ gives 0, wrapping to the first
                            // user; with no users elementAt(0) throws and the dialog appears.
                            iterator = -1;
                            header.setText(userName = (String)Splash.storedUsers.elementAt(++iterator));
                            header.setWidth(Display.getInstance().getDisplayWidth());
                            calcAstro = new AVNumeroLib((newCal = (Calendar)Splash.storedBirthdates.elementAt(iterator)),today);
                            detail.setText(calcAstro.getLuckyNumber());
                            break;
                        }
                        }catch(Exception e){
                    Command okCommand = new Command("OK");
                    CommonTransitions transitionSelection = CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, true, 1000);
                    Dialog.show("Error", "No more users to display", okCommand, new Command[]{okCommand}, Dialog.TYPE_INFO, null, 0, transitionSelection);

                    break;

                }
            }
                default:{
                    // Every other key keeps the normal Form behaviour.
                    super.keyPressed(keyCode);
                }
        }
    }




}//class
