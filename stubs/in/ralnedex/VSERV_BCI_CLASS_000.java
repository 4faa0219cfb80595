/*
 * Stand-in for the ad network's wrapper: the ad service is not rebuilt here, so it shows no ad.
 * It starts the MIDlet's own code at the start and ends the MIDlet at the end.
 */
package in.ralnedex;

public class VSERV_BCI_CLASS_000 {

    private final PredictionsS60 midlet;

    public VSERV_BCI_CLASS_000(PredictionsS60 midlet) {
        this.midlet = midlet;
    }

    public void showAtStart() {
        midlet.VSERV_BCI_orgApp_Start_000();
        midlet.VSERV_BCI_orgApp_Start_001();
    }

    public void showAtEnd() {
        midlet.destroyApp(true);
        midlet.notifyDestroyed();
    }
}
