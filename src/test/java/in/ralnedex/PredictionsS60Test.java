package in.ralnedex;

import static com.sun.lwuit.Phone.*;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

/**
 * The app's jobs, run in MicroEmulator and used through the phone's keys and screen. The date
 * check of AVNumeroLib refuses every date, so no prediction screen ever opens: the tests begin
 * behind it.
 */
public class PredictionsS60Test {

    /**
     * Local midnight in the default time zone, the same as the calendar's picked date, e.g.
     * 632361600000 in UTC.
     */
    private static final long JAN_15_1990 = new GregorianCalendar(1990, Calendar.JANUARY, 15).getTime().getTime();

    private static void untilAccountForm() throws Exception {
        until("the account form", () -> "Pocket Predictions".equals(title()));
    }

    private static void repeat(int times, String key) throws Exception {
        for (int i = 0; i < times; i++) {
            press(key);
        }
    }

    /** Sets the birth date to 15 January 1990 through Set DOB and the calendar, by keys. */
    private static void pickJan15of1990() throws Exception {
        tapOn("Set DOB :");
        until("the calendar", () -> "D.O.B".equals(title()));
        Calendar today = Calendar.getInstance();
        // Six presses reach the year row from any day: 31 goes 24, 17, 10, 3, then the month row,
        // then the year row. Extra presses on the year row do nothing.
        repeat(6, "UP");
        // The year and month change only after the day is at most 7, so no short month can clip
        // it.
        repeat(today.get(Calendar.YEAR) - 1990, "LEFT");
        press("DOWN");
        // Months are counted from 0, so this many LEFT presses land on January.
        repeat(today.get(Calendar.MONTH), "LEFT");
        press("DOWN");
        // up moved by weeks into the first week before it left the days
        repeat(15 - (today.get(Calendar.DATE) - 1) % 7 - 1, "RIGHT");
        press("SELECT");
        untilAccountForm();
    }

    /** On a fresh start, types the name, picks 15 January 1990 and presses Save. */
    private static void saveAccountBornJan15of1990(String name) throws Exception {
        launch();
        untilAccountForm();
        type(name);
        pickJan15of1990();
        // SOFT1 is Save on the account form.
        press("SOFT1");
        until("the saved records", () -> records() != null);
        settle();
    }

    /** The stored birth date of user i, in milliseconds. */
    private static long birthMillis(int i) {
        return ((Calendar) Splash.storedBirthdates.elementAt(i)).getTime().getTime();
    }

    /** Waits until the input is handled and whatever it opens has opened. */
    private static void settle() throws Exception {
        // A fixed pause; no screen change marks the end of saving or loading.
        Thread.sleep(500);
    }

    @Test
    public void firstLaunchShowsSplashThenTheAccountForm() throws Exception {
        launch();
        assertTrue(String.valueOf(form()), String.valueOf(form()).startsWith("Splash["));
        untilAccountForm();
        assertEquals("Save,Exit", commands());
        assertTrue(texts(), texts().contains("|Create an Account|Name :||DOB :||Set DOB :|"));
    }

    @Test
    public void setDobPutsThePickedDateOnTheForm() throws Exception {
        launch();
        untilAccountForm();
        pickJan15of1990();
        assertTrue(texts(), texts().contains("|DOB :|Mon Jan 15 1990|Change DOB|"));
    }

    @Test
    public void saveWithAFieldMissingShowsTheErrorAndStoresNothing() throws Exception {
        launch();
        untilAccountForm();
        press("SOFT1");
        until("the error dialog", () -> dialog() != null);
        // dialog() gives the title and the text joined by ": ".
        assertEquals("Error!: Incomplete data! Please fill all the fields!", dialog());
        press("SOFT1");
        until("the dialog to close", () -> dialog() == null);

        type("Asha");
        press("SOFT1");
        until("the error dialog for the missing date", () -> dialog() != null);
        // SELECT fires the dialog's default command, which closes it like the soft key does.
        press("SELECT");
        until("the dialog to close", () -> dialog() == null);
        assertNull(records());
        assertEquals(0, Splash.storedUsers.size());
    }

    @Test
    public void saveStoresTheUserAndTheDateCheckKeepsPredictionsClosed() throws Exception {
        // The spaces around the name are typed on purpose; the stored name is trimmed.
        saveAccountBornJan15of1990("  Asha ");
        assertEquals(Arrays.asList("Asha", String.valueOf(JAN_15_1990)), records());
        assertEquals(Arrays.asList("Asha"), Splash.storedUsers);
        assertEquals(JAN_15_1990, birthMillis(0));
        assertEquals("Pocket Predictions", title());

        // the form stays open, so a second user can be saved from it: that one is stored too
        press("UP");
        type("Ravi");
        press("SOFT1");
        until("the second user", () -> Splash.storedUsers.size() == 2);
        settle();
        java.util.List<String> saved = records();
        // The store holds both users, so only its last two records are compared.
        assertEquals(Arrays.asList("Ravi", String.valueOf(JAN_15_1990)), saved.subList(saved.size() - 2, saved.size()));
    }

    @Test
    public void startReadsTheStoredUsersInOrder() throws Exception {
        // Records alternate, a name followed by its birth date in milliseconds as text.
        launch("Asha", String.valueOf(JAN_15_1990), "Ravi", "600000000000");
        until("both users", () -> Splash.storedBirthdates != null && Splash.storedBirthdates.size() == 2);
        settle();
        assertEquals(Arrays.asList("Asha", "Ravi"), Splash.storedUsers);
        assertEquals(JAN_15_1990, birthMillis(0));
        assertEquals(600000000000L, birthMillis(1));
        // The date check refuses every date, so the app stays on the Splash screen.
        assertTrue(String.valueOf(form()), String.valueOf(form()).startsWith("Splash["));
    }

    @Test
    public void exitEndsTheMidlet() throws Exception {
        launch();
        untilAccountForm();
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof PredictionsS60);
        press("SOFT2");
        // Once the MIDlet ends, the emulator shows its Launcher.
        until("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() instanceof Launcher);
    }

    @Test
    public void aSavedUserIsReadBackOnTheNextStart() throws Exception {
        saveAccountBornJan15of1990("Asha");
        restart();
        until("the stored user", () -> Splash.storedBirthdates != null && Splash.storedBirthdates.size() == 1);
        assertEquals(Arrays.asList("Asha"), Splash.storedUsers);
        assertEquals(JAN_15_1990, birthMillis(0));
    }
}
