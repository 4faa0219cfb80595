/*
 * Runs the MIDlet. Startup shows a splash image and starts a 2-second timer. The timer task then
 * loads saved users from the record store and opens LuckyColor for the first one, or falls back to
 * the account form when loading fails. The account form collects a name and a birth date picked on
 * a Calendar form. Save checks both, appends them to the static Splash vectors that LuckyNumber
 * steps through, and writes them to the MyDat record store as name and milliseconds records that
 * the timer task reads back in the same pairs.
 */
package in.ralnedex;

import com.sun.lwuit.Button;
import com.sun.lwuit.Calendar;
import com.sun.lwuit.Command;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextField;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.impl.midp.VKBImplementationFactory;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.plaf.UIManager;
import com.sun.lwuit.util.Resources;

import java.io.IOException;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class PredictionsS60 extends MIDlet implements ActionListener {

    public Form mainForm;
    private Command exit;
    private Command save;
    private Command back;
    private Button dob;
    private Form dobForm;
    private Form addedUserDobForm;
    private Calendar cal;
    private Label dateOfBirth;
    java.util.Calendar newCal;
    private TextField name;
    /**
     * Parallel vectors of the entries saved since the last startAstrology call, which replaces
     * both; Save writes all of their entries to the store.
     */
    public static Vector users;
    public static Vector birthdates;
    private Form source;
    private Form addUser;
    /**
     * Static so that the nested task can cancel it after loading.
     */
    public static Timer tt;
    /**
     * Read by showFirstSplash: 1 means Splash has not been built yet. It is set to 1 only in
     * VSERV_BCI_orgApp_Start_000 and to 2 once Splash is built.
     */
    private int count;

    /**
     * Display must be initialised before the theme is applied and forms are created. If the
     * resource file fails to open, theme stays null and getTheme then throws.
     */
    public void VSERV_BCI_orgApp_Start_001() {
        VKBImplementationFactory.init();
        Display.init(this);

        Resources theme = null;
        try {
            theme = Resources.open("/in/ralnedex/Trials.res");

        } catch (IOException e) {
            e.printStackTrace();
        }
        UIManager.getInstance().setThemeProps(theme.getTheme(theme.getThemeResourceNames()[0]));

        System.out.println("inside splash's run......1");
        Form splashScreen = new Form();
        splashScreen.getStyle().setBgImage(ImageVendor.getImage("ralnedex"));
        splashScreen.show();
        tt = new Timer();
        // Owner and parent are the same instance. The first run comes after 2000 ms, then one
        // every 2000 ms until the task cancels tt.
        showFirstSplash task = new showFirstSplash(this, this);
        tt.schedule(task, 2000, 2000);
        System.out.println("inside splash's run......2");
    }

    public void pauseApp() {
    }

    public void startAstrology(Form source) {

        this.source = source;

        // The class name prefix of toString() tells which form called us
        String determineSrc = source.toString();
        int indx = determineSrc.indexOf('[');

        // indexOf returns -1 when there is no '[', and substring(0, -1) then throws.
        String sub = determineSrc.substring(0, indx);
        // Each call starts both vectors empty, so Save only ever writes entries added through this
        // form.
        users = new Vector();
        birthdates = new Vector();

        Label introText = new Label("Create an Account");
        introText.setAlignment(Label.CENTER);
        introText.getStyle().setBgTransparency(0);
        introText.getStyle().setFgColor(0x000000);
        introText.setY(20);


        Label userName = new Label("Name :\n");
        userName.setAlignment(Label.LEFT);
        userName.getStyle().setBgTransparency(0);
        userName.getStyle().setFgColor(0x000000);
        name = new TextField();
        name.getStyle().setBgTransparency(0);

        name.getStyle().setFgColor(0x000000);

        Label lblDOB = new Label("DOB :\n");
        lblDOB.setAlignment(Label.LEFT);
        lblDOB.getStyle().setBgTransparency(0);
        lblDOB.getStyle().setFgColor(0x000000);
        dateOfBirth = new Label();
        dateOfBirth.setAlignment(Label.LEFT);
        dateOfBirth.getStyle().setBgTransparency(0);
        dateOfBirth.getStyle().setFgColor(0x000000);

        dob = new Button("Set DOB :\n");
        dob.setAlignment(Button.CENTER);
        dob.addActionListener(this);
        save = new Command("Save", 1);
        exit = new Command("Exit", 2);
        back = new Command("back", 3);

        // From the splash path the form offers Save and Exit; from any other form it offers Save
        // and back, where back shows source again.
        if (sub.equals("Splash")) {
            mainForm = new Form("Pocket Predictions");
            mainForm.addCommand(save);
            mainForm.addCommand(exit);
            mainForm.addComponent(introText);
            mainForm.addComponent(userName);
            mainForm.addComponent(name);
            mainForm.addComponent(lblDOB);
            mainForm.addComponent(dateOfBirth);
            mainForm.addComponent(dob);

            mainForm.addCommandListener(this);
            mainForm.getStyle().setBgImage(ImageVendor.getImage("Login"));
            mainForm.show();

        } else {
            addUser = new Form("Pocket Astrology");
            addUser.addCommand(save);
            addUser.addCommand(back);
            addUser.addComponent(introText);
            addUser.addComponent(userName);
            addUser.addComponent(name);
            addUser.addComponent(lblDOB);
            addUser.addComponent(dateOfBirth);
            addUser.addComponent(dob);

            addUser.addCommandListener(this);
            addUser.getStyle().setBgImage(ImageVendor.getImage("Login"));
            addUser.show();
        }

    }

    /**
     * Both helpers relabel the shared dob button and return to the account form, with a vertical
     * slide set on the form passed in.
     */
    private void setDOB(Form temp) {

        dob.setText("Change DOB");
        CommonTransitions out = CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, true, 1000);
        temp.setTransitionOutAnimator(out);
        mainForm.show();
    }

    private void setDOBforAddedUser(Form temp) {

        dob.setText("Change DOB");
        CommonTransitions out = CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, true, 1000);
        temp.setTransitionOutAnimator(out);
        addUser.show();
    }

    public void destroyApp(boolean unconditional) {
    }

    /**
     * Three checks run in order: a date event while a D.O.B form is current, a press on dob, and
     * otherwise a command switch. The first check is a separate if, so after a date pick control
     * still reaches the later branches. Any exception in the command switch is discarded.
     */
    public void actionPerformed(ActionEvent ae) {

        Command cmd = ae.getCommand();


        final Form current = Display.getInstance().getCurrent();

        if (current == dobForm || current == addedUserDobForm) {
            try {
                Date Bdate = cal.getDate();
                // newCal becomes a fresh Calendar on every pick, so a Calendar already added to
                // the vectors is not changed by a later pick.
                newCal = java.util.Calendar.getInstance();
                String dateSelected = Bdate.toString();
                // Same slicing as the date bar: weekday, month and day from the front of
                // toString(), and the year from its last 4 characters.
                String temp = dateSelected.substring(0, 11);
                String temp2 = dateSelected.substring(dateSelected.length() - 4, dateSelected.length());
                newCal.setTime(Bdate);
                System.out.println(dateSelected);
                System.out.println("new date------------" + newCal.getTime() + "-----" + newCal.getTime().toString());
                dateOfBirth.setText(temp + temp2);
                if (current == dobForm) {
                    setDOB(dobForm);
                } else if (current == addedUserDobForm) {
                    // addUser is passed in, so the out transition is set on addUser and not on
                    // addedUserDobForm.
                    setDOBforAddedUser(addUser);
                }
            } catch (java.lang.NoClassDefFoundError e) {
                System.out.println(e);
            }
        }//end if current dobForm
        if (ae.getSource().equals(dob)) {

            CommonTransitions out;
            if (current == mainForm) {
                out = CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, false, 1000);
                mainForm.setTransitionOutAnimator(out);

                // A new D.O.B form and Calendar are built on every press; cal is the field read
                // when the date event arrives.
                dobForm = new Form("D.O.B");
                dobForm.setLayout(new BorderLayout());

                dobForm.getStyle().setBgImage(ImageVendor.getImage("calender"));

                cal = new Calendar();

                cal.addActionListener(this);
                dobForm.addComponent(BorderLayout.CENTER, cal);

                dobForm.show();
            } else if (current == addUser) {

                out = CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, false, 1000);
                addUser.setTransitionOutAnimator(out);

                addedUserDobForm = new Form("D.O.B");
                addedUserDobForm.setLayout(new BorderLayout());

                addedUserDobForm.getStyle().setBgImage(ImageVendor.getImage("calender"));

                cal = new Calendar();

                cal.addActionListener(this);
                addedUserDobForm.addComponent(BorderLayout.CENTER, cal);
                addedUserDobForm.show();
            }
        } else {
            try {
                switch (cmd.getId()) {

                    case 1: {
                        //Bring up Lucky Color Screen After Saving.

                        if (name.getText().trim().length() == 0 || dateOfBirth.getText().trim().length() == 0) {

                            // dateOfBirth is filled only by a pick, so an empty label means no
                            // date was chosen.
                            Command okCommand = new Command("OK");
                            CommonTransitions transitionSelection = CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, true, 1000);
                            Dialog.show("Error!", "Incomplete data! Please fill all the fields!", okCommand, new Command[]{okCommand}, Dialog.TYPE_INFO, null, 0, transitionSelection);
                        } else {
                            // users and birthdates feed the store below; the Splash vectors are
                            // what LuckyNumber steps through, so the new user can be reached there
                            // without reloading.
                            users.addElement(name.getText().trim());
                            birthdates.addElement(newCal);
                            Splash.storedBirthdates.addElement(newCal);
                            Splash.storedUsers.addElement(name.getText().trim());

                            // Each user is stored as two records: the name, then the birth date in milliseconds
                            RecordStore store = RecordStore.openRecordStore("MyDat", true);
                            // Records are appended. For two entries in users the store gains
                            // name1, millis1, name2, millis2, matching the pairs the timer task
                            // reads starting at record 1.
                            for (int i = 0; i < users.size(); i++) {

                                String temp = ((String) users.elementAt(i));
                                byte[] s = temp.getBytes();
                                store.addRecord(s, 0, s.length);

                                // The birth date is stored as the decimal text of its epoch
                                // milliseconds, which the timer task turns back into a Calendar
                                // with Long.parseLong.
                                long temp1 = ((java.util.Calendar) birthdates.elementAt(i)).getTime().getTime();
                                System.out.println("Actual long data-----" + temp1);
                                String storeData = Long.toString(temp1);
                                byte[] s1 = storeData.getBytes();
                                store.addRecord(s1, 0, s1.length);

                            }
                            store.closeRecordStore();


                            // A user added from another form returns there; the first account,
                            // made from the splash path, opens LuckyColor instead.
                            if (current == addUser) {
                                for (int i = 0; i < Splash.storedUsers.size(); i++) {
                                    System.out.println(Splash.storedUsers.elementAt(i));
                                }
                                source.show();
                            } else {
                                new LuckyColor(newCal, name.getText().trim(), this);
                                CommonTransitions transitions = CommonTransitions.createSlide(CommonTransitions.SLIDE_HORIZONTAL, false, 1000);
                                mainForm.setTransitionOutAnimator(transitions);
                            }
                        }
                        break;
                    }
                    case 2: {
                        // Exit hands control to VSERV_BCI_CLASS_000.showAtEnd with this MIDlet.
                        new VSERV_BCI_CLASS_000(this).showAtEnd();
                        break;
                    }
                    case 3: {

                        source.show();


                        break;
                    }

                }
            } catch (java.lang.Exception e) {
            }

        }


    }

    public void VSERV_BCI_orgApp_Start_000() {
        count = 1;
    }

    protected void startApp() {
        new VSERV_BCI_CLASS_000(this).showAtStart();
    }

    /**
     * Runs on the Timer thread. On the run where count is 1 it builds the Splash screen and sets
     * count to 2; on any other run it cancels the timer and loads the stored pairs.
     */
    static class showFirstSplash extends TimerTask {

        private PredictionsS60 parent;
        Splash s;
        private final PredictionsS60 owner;

        showFirstSplash(PredictionsS60 owner, PredictionsS60 parent) {
            this.owner = owner;
            this.parent = parent;
        }

        public final void run() {
            RecordStore rs1 = null;

            if (owner.count == 1) {
                System.out.println("inside splash's run......3");
                s = new Splash(parent);
                owner.count = 2;
            } else {
                // Cancelling here ends the repeating schedule, so loading happens at most once.
                tt.cancel();
                try {
                    // createIfNecessary is false, so a missing store throws
                    // RecordStoreNotFoundException, which is a RecordStoreException, and the
                    // account form is shown.
                    rs1 = RecordStore.openRecordStore("MyDat", false);
                    System.out.println(rs1.getNumRecords());
                    // Records come in pairs: name, then birth date in milliseconds
                    for (int i = 1; i < rs1.getNumRecords(); i++) {
                        // Record ids start at 1. With 4 records, i takes 1 and 3 and reads records
                        // 1-2 and 3-4, because the i++ inside the loop and the loop's own i++
                        // together step by 2.
                        byte[] b = rs1.getRecord(i);
                        String str = new String(b, 0, b.length);
                        System.out.println(str);
                        Splash.storedUsers.addElement(str);

                        byte[] b1 = rs1.getRecord(i + 1);
                        String millisText = new String(b1, 0, b1.length);
                        i++;

                        // A record that is not a number makes parseLong throw
                        // NumberFormatException, which the generic catch below turns into the
                        // account form.
                        long temp5 = Long.parseLong(millisText);
                        Date retrieved = new Date(temp5);
                        java.util.Calendar retrievedCal = java.util.Calendar.getInstance();
                        retrievedCal.setTime(retrieved);

                        System.out.println(retrievedCal);
                        Splash.storedBirthdates.addElement(retrievedCal);
                    }

                    rs1.closeRecordStore();
                    // With no pairs loaded, elementAt(0) throws and the generic catch opens the
                    // account form.
                    new LuckyColor((java.util.Calendar) Splash.storedBirthdates.elementAt(0),
                            (String) Splash.storedUsers.elementAt(0), parent);
                } catch (RecordStoreException ex) {
                    System.out.println(ex);
                    // s is the Splash built on an earlier run, so startAstrology sees a Splash
                    // source and builds mainForm.
                    owner.startAstrology(s);
                } catch (Exception ex) {
                    System.out.println(ex);
                    owner.startAstrology(s);
                }

            }

        }//end run

    }
}
