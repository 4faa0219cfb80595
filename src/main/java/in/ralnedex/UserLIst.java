/*
 * Lists the user names held in Splash.storedUsers and lets one be deleted. Delete removes the
 * selected entry from both parallel vectors at the same index, then rebuilds the "MyDat" record
 * store from what remains so stored data matches memory, and then returns to the parent form. Back
 * returns without changes. Fires on a list item and commands share one listener.
 */
package in.ralnedex;

import com.sun.lwuit.Command;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.List;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.rms.RecordStore;

public class UserLIst extends Form implements ActionListener {

    /**
     * Item positions match positions in Splash.storedUsers and Splash.storedBirthdates, and
     * deletion relies on that match.
     */
    List userList = new List();
    Form parent;
    Command bac, delete;

    public UserLIst(Form pForm) {
        parent = pForm;
        this.getStyle().setBgImage(ImageVendor.getImage("Login"));
        this.setTitle("Delete User");
        userList.setPreferredW(Display.getInstance().getDisplayWidth());
        userList.setPreferredH(Display.getInstance().getDisplayHeight());
        userList.addActionListener(this);
        try {
            System.out.println("----------size---------" + Splash.storedUsers.size());
            // Names are added in vector order, so list index i is index i in both vectors.
            for (int i = 0; i < Splash.storedUsers.size(); i++) {
                System.out.println("----------count---------" + i);
                userList.addItem(Splash.storedUsers.elementAt(i));
            }
        } catch (Exception e) {
            System.out.println(e);
        }
        this.addComponent(userList);

        bac = new Command("Back", 1);
        delete = new Command("Delete", 2);
        this.addCommand(delete);
        this.addCommand(bac);
        this.addCommandListener(this);
        this.show();
    }

    public void actionPerformed(ActionEvent ae) {
        // Index of the highlighted item, read before the command is checked.
        int selectedIndex = userList.getSelectedIndex();
        Command cmd = ae.getCommand();
        // Fire on a list item brings no command; it only selects the user that Delete removes.
        if (cmd == null) {
            return;
        }
        switch (cmd.getId()) {
            case 1: {
                parent.show();
                break;
            }
            case 2: {
                System.out.println("Delete button pressed-----selected idx-----" + selectedIndex);
                // Refuses when one user is left, so this form never empties the user list.
                if (userList.size() == 1) {
                   Command okCommand = new Command("OK");
                   CommonTransitions transitionSelection = CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, true, 1000);
                   Dialog.show("Cannot Delete", "Atleast one user has to be present!", okCommand, new Command[]{okCommand}, Dialog.TYPE_INFO, null, 0, transitionSelection);
                }
                else {
                    
                    // Both vectors drop the same index to stay parallel: with users A, B, C and
                    // index 1 selected, B and its birthdate go, leaving A and C.
                    Splash.storedUsers.removeElementAt(selectedIndex);
                    Splash.storedBirthdates.removeElementAt(selectedIndex);

                    try
                    {
                        // Every old record goes with the store, and the new one numbers its
                        // records from 1 again, as the loader at start reads them.
                        RecordStore.deleteRecordStore("MyDat");
                        
                    }
                    catch (Exception e)
                    {
                        System.out.println(e);
                    }
                    try
                    {
                        // Each user is stored as a name record followed by a birthdate record (millis)
                        RecordStore rStore = RecordStore.openRecordStore("MyDat",true);
                        // Records are rewritten in vector order, so for users A and B, records 1
                        // to 4 are A's name, A's millis, B's name, B's millis.
                        for (int i = 0; i < Splash.storedUsers.size(); i++)
                        {
                            byte[] temparr = ((String) Splash.storedUsers.elementAt(i)).getBytes();
                            rStore.addRecord(temparr, 0, temparr.length);
                            // Each birthdate element is cast to Calendar, and its epoch millis are
                            // stored as the bytes of the decimal text from Long.toString.
                            Date temp = ((Calendar)(Splash.storedBirthdates.elementAt(i))).getTime();
                            long temp1 = temp.getTime();
                            System.out.println("Actual long data-----"+temp1);
                            String storeData = Long.toString(temp1);
                            temparr = storeData.getBytes();
                            rStore.addRecord(temparr, 0, temparr.length);
                        }
                        rStore.closeRecordStore();
                        Command okCommand = new Command("OK");
                        CommonTransitions transitionSelection = CommonTransitions.createSlide(CommonTransitions.SLIDE_VERTICAL, true, 1000);
                        // The list on this form is not rebuilt after the removal, which is why the
                        // message says the list refreshes on exit.
                        Dialog.show("Deleted!", "User successfully deleted, " +
                                "user list will refresh once you exit this page!", okCommand, new Command[]{okCommand}, Dialog.TYPE_INFO, 
                                null, 0, transitionSelection);
                        // Runs after the modal dialog is dismissed and returns to the form that
                        // opened this one.
                        parent.show();
                    }
                    catch(Exception e)
                    {
                    }
                }
                break;
            }
        }
    }
}
