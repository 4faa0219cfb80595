/*
 * Shows a splash form with an image background and creates new, empty shared vectors of user names
 * and birthdates. Other forms read and rewrite these vectors.
 */
package in.ralnedex;

import com.sun.lwuit.Form;
import com.sun.lwuit.Image;

import java.io.IOException;
import java.util.Vector;

public class Splash extends Form {

    static Image bgImage = null;
    PredictionsS60 parent;

    public static Vector storedUsers;
    public static Vector storedBirthdates;

    public Splash(PredictionsS60 parentMidlet) {
        // Each new Splash replaces both vectors, so any entries held before are dropped.
        storedUsers = new Vector();
        storedBirthdates = new Vector();
        System.gc();
        parent = parentMidlet;
        try {
            bgImage = Image.createImage("/resources/images/Splash.jpg");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        this.getStyle().setBgImage(bgImage);
        this.show();
    }
}
