/*
 * Shows a read-only text screen with version and company information over a background image, then
 * returns to the form that opened it. The constructor builds the text area, adds a single back
 * command with id 1, registers the form itself as command listener and calls show(), so
 * constructing an instance is enough to display it. actionPerformed shows the stored parent again
 * when that id arrives.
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

public class AboutUs extends Form implements ActionListener {

    Command back;
    Form parent;

    public AboutUs(final Form parent) {
        setTitle("About us");
        getStyle().setBgImage(ImageVendor.getImage("Login"));

        this.parent = parent;
        Font font = Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        TextArea ralnedex = new TextArea(
                "Version : 1.0" + "\n\n" +
                "Polaris Charts" + "\n" +
                "www.polarischarts.example" + "\n" +
                "Polaris Charts Pvt. Ltd (PCPL) was started in 1984.Being India's Number One producer of Astrology related software packages we provide numerous services such as IVRS, Astro and Vastu consultancy, Daily and Weekly Forecast, Chinese astrology predictions etc.We have strategic alliance partners and distributors in Malaysia, Singapore, Sri Lanka, USA and the Gulf." + "\n\n"
                + "Kestrel Labs" + "\n"
                + "http://kestrellabs.example" + "\n"
                + "Kestrel Labs Pvt. Ltd. is a mobile app development company based in Bangalore. As a startup we have developed more than 100+ application in less than 9 months. Kestrel's enthusiastic team has always been striving towards quality and innovation. We have clients across the globe and strategic partners in UK, USA and Malaysia.");
        ralnedex.getStyle().setBorder(null);
        ralnedex.getStyle().setFont(font);
        ralnedex.setEditable(false);
        ralnedex.setAlignment(Component.LEFT);
        // A style with zero foreground and background colors and full transparency replaces the
        // selected style, so focusing the text area does not draw the default highlight.
        Style newstyle = new Style(0, 0, font, (byte) 0);
        ralnedex.setPreferredW(Display.getInstance().getDisplayWidth());
        ralnedex.setSelectedStyle(newstyle);
        // The row count is set to the number of lines the text wraps into at the preferred width
        // set above, so the area is sized for its whole text.
        ralnedex.setRows(ralnedex.getLines());
        back = new Command("back", 1);

        addComponent(ralnedex);
        addCommand(back);
        setScrollable(false);

        addCommandListener(this);
        show();

    }

    public void actionPerformed(ActionEvent ae) {
        Command cmd = ae.getCommand();

        switch (cmd.getId()) {


            case 1:
                parent.show();
                break;
        }
    }
}
