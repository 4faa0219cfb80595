/*
 * Shows a fixed help text on a form over the Login background and returns to the form it was given
 * when Back is chosen. The constructor builds the text area, adds the Back command, registers
 * itself as listener and shows itself, so creating it is enough.
 */
package in.ralnedex;

import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Display;
import com.sun.lwuit.Font;
import com.sun.lwuit.Form;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.plaf.Style;

public class Help extends Form implements ActionListener {

    private Form parent;
    private Command back;

    /** Creates a new instance of Help */
    public Help(Form parent) {
        this.setTitle("Help");
        this.getStyle().setBgImage(ImageVendor.getImage("Login"));
        this.parent = parent;
        Font font = Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        TextArea ralnedex = new TextArea("\"My Pocket"
                + "  Predictions\"application is aimed to provide you(user) with daily predictions about your favorable color,direction,number for the day along with well calculated travel,romance,investment and career advise.Here's how you should use this app\n\n"
                + "Right Arrow Key :\n"
                + "click this key to navigate through different predictions listed above."
                + "\n\nLeft Arrow Key :\n"
                + "click this key to navigate backwards through different predictions"
                + "\n\nUp Arrow Key & Down Arrow Key :\n"
                + "Click this key to view predictions for different users you have added."
                + "\nLeft Soft Key :\n"
                + "Click this key to take you from present day's prediction to next day's"
                + "\n");
        ralnedex.getStyle().setBorder(null);
        ralnedex.getStyle().setFont(font);
        ralnedex.setEditable(false);
        ralnedex.setAlignment(Component.LEFT);
        // Black text on a fully transparent background, used as the selected style so focusing the
        // text does not change how it looks.
        Style newstyle = new Style(0, 0, font, (byte) 0);
        ralnedex.setPreferredW(Display.getInstance().getDisplayWidth());
        ralnedex.setSelectedStyle(newstyle);
        // Rows are set to the line count the text wraps to at the given width, so the whole text
        // is laid out while the form does not scroll.
        ralnedex.setRows(ralnedex.getLines());
        back = new Command("Back", 1);
        this.addComponent(ralnedex);
        this.addCommand(back);
        this.setScrollable(false);
        this.addCommandListener(this);
        this.show();
    }

    public void actionPerformed(ActionEvent ae) {
        Command cmd = ae.getCommand();
        // Back has id 1, the only id handled.
        switch (cmd.getId()) {
            case 1:
                parent.show();
        }
    }
}
