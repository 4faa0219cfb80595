package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.TextBox;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.CommonInterface;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEButton;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * Test helper: runs the MIDlet in MicroEmulator, headless, in this JVM, and uses it as a phone
 * user would, through the phone's keys and screen. It reads what the LWUIT stand-in shows.
 */
public class Phone {

    /**
     * The emulator is started only once per JVM, so later launches reuse it and its in-memory
     * record store.
     */
    private static boolean started;

    /** Starts the app afresh, with "MyDat" holding the given records (none: no store). */
    public static void launch(String... records) throws Exception {
        if (!started) {
            // brings the emulator up; its record store is kept in memory for this JVM
            started = true;
            Headless.main(new String[]{"--usesystemclassloader", "in.ralnedex.PredictionsS60"});
            // The first start ends on the account form, titled "Pocket Predictions".
            until("the emulator's first start", () -> "Pocket Predictions".equals(title()));
        }
        // The app is ended before its store is deleted, since MIDP refuses to delete a store that
        // is still open.
        end();
        try {
            RecordStore.deleteRecordStore("MyDat");
        } catch (RecordStoreNotFoundException e) {
            // no store yet
        }
        if (records.length > 0) {
            RecordStore store = RecordStore.openRecordStore("MyDat", true);
            for (int i = 0; i < records.length; i++) {
                // Bytes use the default charset, as records() does when it reads them back.
                byte[] bytes = records[i].getBytes();
                store.addRecord(bytes, 0, bytes.length);
            }
            store.closeRecordStore();
        }
        start();
    }

    /** Ends the app and starts it again, keeping what it stored. */
    public static void restart() throws Exception {
        end();
        start();
    }

    private static void end() {
        MIDletBridge.getMicroEmulator().notifyDestroyed(MIDletBridge.getMIDletContext());
    }

    /** Starts the app and waits for its Splash screen, the first tick of its splash timer. */
    private static void start() throws Exception {
        // Display.init makes a new Display on each start, so waiting for a different instance
        // keeps the last run's form from passing the check.
        final Display before = Display.getInstance();
        ((CommonInterface) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        until("the Splash screen", () -> Display.getInstance() != before && String.valueOf(form()).startsWith("Splash["));
    }

    /** The records of "MyDat" as text, in order, or null where there is no store. */
    public static java.util.List<String> records() throws Exception {
        RecordStore store;
        try {
            store = RecordStore.openRecordStore("MyDat", false);
        } catch (RecordStoreNotFoundException e) {
            return null;
        }
        java.util.List<String> found = new java.util.ArrayList<String>();
        // Ids are read from 1 up to the next free id; a deleted id in between would make getRecord
        // throw.
        for (int id = 1; id < store.getNextRecordID(); id++) {
            found.add(new String(store.getRecord(id)));
        }
        store.closeRecordStore();
        return found;
    }

    static DisplayAccess displayAccess() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Presses and releases a phone key by its name: SOFT1, SOFT2, UP, DOWN, LEFT, RIGHT, SELECT. */
    public static void press(String key) throws Exception {
        Vector buttons = DeviceFactory.getDevice().getButtons();
        J2SEInputMethod input = (J2SEInputMethod) DeviceFactory.getDevice().getInputMethod();
        for (int i = 0; i < buttons.size(); i++) {
            J2SEButton button = (J2SEButton) buttons.elementAt(i);
            if (button.getName().equals(key)) {
                // '\0' sends the key with no character.
                input.buttonPressed(button, '\0');
                input.buttonReleased(button, '\0');
                Thread.sleep(20);
                return;
            }
        }
        throw new IllegalArgumentException("no key " + key);
    }

    public static void tap(int x, int y) throws Exception {
        displayAccess().pointerPressed(x, y);
        displayAccess().pointerReleased(x, y);
        Thread.sleep(20);
    }

    /** Opens the focused text field, types text into the phone's TextBox and presses OK. */
    public static void type(String text) throws Exception {
        // SELECT on a focused text field opens the phone's TextBox.
        press("SELECT");
        until("the TextBox", () -> displayAccess().getCurrent() instanceof TextBox);
        ((TextBox) displayAccess().getCurrent()).setString(text);
        // SOFT2 is OK on the TextBox, which returns to the LWUIT canvas.
        press("SOFT2");
        until("the form again", () -> displayAccess().getCurrent() instanceof Canvas);
    }

    /** Taps the middle of the component of the current form that shows text. */
    public static void tapOn(String text) throws Exception {
        // Only focusable components are searched, so a plain label cannot be tapped by its text.
        Vector found = form().focusable();
        for (int i = 0; i < found.size(); i++) {
            Component c = (Component) found.elementAt(i);
            if (c instanceof Label && ((Label) c).getText().trim().equals(text)) {
                tap(c.x + c.width / 2, c.y + c.height / 2);
                return;
            }
        }
        throw new AssertionError("nothing shows " + text + "; screen: " + screen());
    }

    public interface Condition {
        boolean holds() throws Exception;
    }

    public static void until(String what, Condition condition) throws Exception {
        // Polls every 50 ms for up to 10 seconds; the condition is checked before the deadline, so
        // one that holds on the last poll still passes.
        for (long end = System.currentTimeMillis() + 10000; !condition.holds(); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; screen: " + screen());
            }
        }
    }

    public static Form form() {
        return Display.getInstance() == null ? null : Display.getInstance().getCurrent();
    }

    public static String title() {
        return form() == null ? null : form().title;
    }

    /** The current form's commands, e.g. "Save,Exit". */
    public static String commands() {
        StringBuffer names = new StringBuffer();
        for (int i = 0; i < form().commands.size(); i++) {
            names.append(i > 0 ? "," : "").append(form().commands.elementAt(i));
        }
        return names.toString();
    }

    /** The text of the dialog shown over the form, or null. */
    public static String dialog() {
        Dialog dialog = Display.getInstance().dialog;
        // The text is read from the dialog's first component, the TextArea that Dialog.show adds.
        return dialog == null ? null : dialog.title + ": " + ((TextArea) dialog.components.elementAt(0)).getText();
    }

    /** The texts of the current form's labels and text areas, each between | marks. */
    public static String texts() {
        StringBuffer found = new StringBuffer("|");
        addTexts(form(), found);
        return found.toString();
    }

    private static void addTexts(Container container, StringBuffer found) {
        for (int i = 0; i < container.components.size(); i++) {
            Object c = container.components.elementAt(i);
            if (c instanceof Label) {
                // Label texts are trimmed and text area texts are not, so a stored name shows as
                // typed.
                found.append(((Label) c).getText().trim()).append('|');
            } else if (c instanceof TextArea) {
                found.append(((TextArea) c).getText()).append('|');
            } else if (c instanceof Container) {
                addTexts((Container) c, found);
            }
        }
    }

    public static String screen() {
        // Guards against a missing form or Display so it can go into any failure message, even
        // before the first start.
        return form() + " commands " + (form() == null ? "" : commands()) + " texts " + (form() == null ? "" : texts())
                + " dialog " + (Display.getInstance() == null ? null : dialog());
    }
}
