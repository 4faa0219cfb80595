/*
 * Builds a settings menu form with four full-width buttons stacked at the bottom and a Back
 * command, and shows it right away from the constructor. The form is its own listener for both
 * button presses and commands, so one actionPerformed handles both. Each button opens another
 * screen and passes this form as the screen to return to. Any other event is read as a command,
 * and id 1 shows the form given at construction again.
 */
package in.ralnedex;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;

public class Settings extends Form implements ActionListener{

    Button choice1, choice2, choice3, choice4;
    Form parent;
    Command back;
    Form thisForm;
    /**
     * Midlet that runs the add-user flow when the first button is pressed.
     */
    final PredictionsS60 parentMid;

    public Settings(Form pform, PredictionsS60 parentMidlet) {
        parent = pform;
        parentMid = parentMidlet;
        // Kept so each handler can pass this form as the screen the opened form returns to.
        thisForm = this;
        this.setTitle("Settings");
        this.getStyle().setBgImage(ImageVendor.getImage("Login"));
        this.setLayout(new BorderLayout());

        Container btnCont = new Container();
        choice1 = new Button("Add User");
        // Preferred width equal to the display width makes each button span the screen.
        choice1.setPreferredW(Display.getInstance().getDisplayWidth());
        choice1.setAlignment(Component.CENTER);
        choice1.addActionListener(this);
        choice2 = new Button("Delete User");
        choice2.setPreferredW(Display.getInstance().getDisplayWidth());
        choice2.setAlignment(Component.CENTER);
        choice2.addActionListener(this);
        choice3 = new Button("Help");
        choice3.setPreferredW(Display.getInstance().getDisplayWidth());
        choice3.setAlignment(Component.CENTER);
        choice3.addActionListener(this);
        choice4 = new Button("About Us");
        choice4.setPreferredW(Display.getInstance().getDisplayWidth());
        choice4.setAlignment(Component.CENTER);
        choice4.addActionListener(this);
        // Id 1 is the value actionPerformed matches to go back to parent.
        back = new Command("Back", 1);
        this.addCommand(back);

        btnCont.addComponent(choice1);
        btnCont.addComponent(choice2);
        btnCont.addComponent(choice3);
        btnCont.addComponent(choice4);
        // SOUTH keeps the button column at the bottom, leaving the background image visible above
        // it.
        this.addComponent(BorderLayout.SOUTH, btnCont);
        // Commands reach the same listener as the buttons, so actionPerformed must tell them
        // apart.
        this.addCommandListener(this);
        this.show();
    }

    public void actionPerformed(ActionEvent ae) {
        Command cmd = ae.getCommand();
        // Button sources are checked first, and only events from none of the four buttons fall
        // through to the command switch.
        if (ae.getSource().equals(choice1)) {
            parentMid.startAstrology(thisForm);
        }
        else if (ae.getSource().equals(choice2)) {
            new UserLIst(thisForm);
        }
        else if (ae.getSource().equals(choice3)) {
            new Help(thisForm);
        }
        else if (ae.getSource().equals(choice4)) {
            new AboutUs(thisForm);
        }
        else
        {
            switch (cmd.getId()) {
                case 1:
                    {
                        parent.show();
                        break;
                    }
                default:
                {
                    break;
                }
            }
        }
    }
}
