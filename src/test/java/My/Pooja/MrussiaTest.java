/*
 * Boots the mrussia MIDlet in MicroEmulator's headless launcher and drives it through the
 * emulator's DisplayAccess the way a user would, by pressing or holding keys and firing soft
 * commands by label. It then checks screen titles, form items, record stores and private fields
 * read by reflection. The emulator handles input asynchronously, so every step either polls with
 * waitFor or drains the event queue with callSerially before it asserts. Each test launches a
 * fresh MIDlet through start, and the helpers chain from it: activationForm, then trialMap (the
 * Trial command), then countryMenu.
 */
package My.Pooja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/** Drives the MIDlet in MicroEmulator's headless phone the way a user does. */
public class MrussiaTest {
    /**
     * Raw key codes handed straight to keyPressed and keyReleased; the tests expect the MIDlet to
     * treat them as the four arrows and fire.
     */
    private static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5;

    @ClassRule
    public static TemporaryFolder home = new TemporaryFolder();

    @BeforeClass
    public static void fileRecordStoresInTemporaryHome() {
        // Set before any launch, so the emulator's per-user files for this run go into the
        // temporary folder.
        System.setProperty("user.home", home.getRoot().getPath());
    }

    @Test
    public void firstStartShowsAndSavesUniqueId() throws Exception {
        start();
        String id = uniqueId();
        // Fails the test with NumberFormatException unless the shown id is a decimal int.
        Integer.parseInt(id);
        // Passing false opens the store without creating it, so this throws if the MIDlet did not
        // create userstore; record 1 is the first record id.
        RecordStore store = RecordStore.openRecordStore("userstore", false);
        assertEquals("deviceid=" + id, new String(store.getRecord(1)));
    }

    @Test
    public void secondStartShowsTheSavedId() {
        // --rms file asks for file-backed record stores so the saved id outlives this launch; the
        // instance is kept to tell when it has gone.
        mrussia first = start("--rms", "file");
        String id = uniqueId();
        command("Trial");
        await(GameScreen.class);
        command("Exit");
        // Without this wait, start's own wait would match the old instance, which is still an
        // mrussia.
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != first);
        start("--rms", "file");
        assertEquals(id, uniqueId());
    }

    @Test
    public void activateRefusesEmptyAndWrongPasswords() {
        mrussia midlet = start();
        for (String password : new String[] {"", "12345"}) {
            Form form = activationForm();
            // Writes into the MIDlet's text field as if typed.
            midlet.getTextField1().setString(password);
            command("Activate");
            assertTrue(await(Alert.class).getString().startsWith("Visit:-www.mapguide.example"));
            // The alert replaced the form, so it is put back for the next round's activationForm
            // wait.
            display().setCurrent(form);
        }
        assertFalse(midlet.ba);
        assertFalse(midlet.rec.enabled);
    }

    @Test
    public void arrowsMoveThePlayerWithinTheLeftAndTopEdges() throws Exception {
        Sprite player = trialMap();
        int x = player.getX();
        // Moving more than 8 pixels right proves the arrow works before the edge checks.
        hold(RIGHT, () -> player.getX() > x + 8);
        hold(LEFT, () -> player.getX() < 4);
        // Keeps pushing into the edge for 200 ms after reaching it; the position must stay at zero
        // or above.
        holdFor(LEFT, 200);
        assertTrue(player.getX() >= 0);
        hold(UP, () -> player.getY() < 4);
        holdFor(UP, 200);
        assertTrue(player.getY() >= 0);
    }

    @Test
    public void walkingToTheRightEdgeScrollsTheMapAndStopsThePlayer() throws Exception {
        Sprite player = trialMap();
        GameScreen map = (GameScreen) display().getCurrent();
        hold(RIGHT, () -> player.getX() > 600);
        // Extra time to reach the stopping point, after which another 200 ms hold must leave x
        // unchanged.
        holdFor(RIGHT, 200);
        int x = player.getX();
        holdFor(RIGHT, 200);
        assertEquals(x, player.getX());
        assertTrue(x < 635);
        // The view must have scrolled to 635 minus the canvas width; a 176-pixel canvas would give
        // viewX 459.
        assertEquals(635 - map.getWidth(), field(map, "viewX"));
    }

    @Test
    public void okOnTheMapOrTheItemOpensTheMenuAndOnReadItsPage() throws Exception {
        Sprite player = countryMenu();
        command("Map");
        await(GameScreen.class);
        // Near the top of the map, Ok opens page 009; further right, Ok brings back the country
        // menu instead.
        hold(UP, () -> player.getY() <= 30);
        command("Ok");
        assertEquals(page("009"), pageText());
        command("Menu");
        await(CountryMenu.class);
        command("Map");
        await(GameScreen.class);
        hold(RIGHT, () -> player.getX() >= 70);
        command("Ok");
        await(CountryMenu.class);
    }

    @Test
    public void countryMenuOpensTheSelectedTopic() throws Exception {
        countryMenu();
        key(FIRE);
        assertEquals(page("000"), pageText());
        command("Menu");
        await(CountryMenu.class);
        key(DOWN);
        // After one DOWN, RIGHT opens page 010 without any OK.
        key(RIGHT);
        assertEquals(page("010"), pageText());
        command("Menu");
        await(CountryMenu.class);
        // The test expects four DOWNs and one UP to land on the same topic as the single DOWN,
        // page 010.
        for (int i = 0; i < 4; i++) {
            key(DOWN);
        }
        key(UP);
        command("OK");
        assertEquals(page("010"), pageText());
        command("Menu");
        await(CountryMenu.class);
        command("Map");
        await(GameScreen.class);
    }

    @Test
    public void pageFormShowsOnlyItsOwnTextAndGoesBackOrExits() throws Exception {
        countryMenu();
        mrussia midlet = (mrussia) MIDletBridge.getCurrentMIDlet();
        key(FIRE);
        String text = pageText();
        assertTrue(text.startsWith("INTRODUCTION\n\nRussia"));
        assertTrue(text.contains(".\nCapital"));
        // Raw `` and ]] markers must have been turned into line breaks.
        assertFalse(text.contains("``") || text.contains("]]"));
        command("Menu");
        await(CountryMenu.class);
        command("OK");
        assertEquals(page("000"), pageText());
        // One item means the form holds only this page's text.
        assertEquals(1, ((Form) display().getCurrent()).size());
        command("Exit");
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
    }

    @Test
    public void exitOnTheMapEndsTheMidlet() throws Exception {
        trialMap();
        mrussia midlet = (mrussia) MIDletBridge.getCurrentMIDlet();
        command("Exit");
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
    }

    private static mrussia start(String... extra) {
        // Example: start("--rms", "file") builds --usesystemclassloader, --rms, file,
        // My.Pooja.mrussia; the first flag loads the MIDlet through the class loader the test's
        // casts and instanceof checks use.
        String[] args = new String[extra.length + 2];
        args[0] = "--usesystemclassloader";
        System.arraycopy(extra, 0, args, 1, extra.length);
        args[args.length - 1] = "My.Pooja.mrussia";
        Headless.main(args);
        waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof mrussia);
        return (mrussia) MIDletBridge.getCurrentMIDlet();
    }

    private static Form activationForm() {
        // The activation form is told apart from other forms by its title.
        waitFor(() -> display().getCurrent() instanceof Form
                && "author@mapguide.example".equals(display().getCurrent().getTitle()));
        return (Form) display().getCurrent();
    }

    private static String uniqueId() {
        StringItem id = (StringItem) activationForm().get(0);
        assertEquals("UNIQUE ID.\n", id.getLabel());
        return id.getText();
    }

    private static Sprite trialMap() throws Exception {
        start();
        activationForm();
        // Skips activation; the player sprite is a private field read by reflection.
        command("Trial");
        return (Sprite) field(await(GameScreen.class), "player");
    }

    /** Walks from the start onto the map layer and touches it: the country menu. */
    private static Sprite countryMenu() throws Exception {
        Sprite player = trialMap();
        hold(RIGHT, () -> player.getX() >= 20);
        command("Ok");
        await(CountryMenu.class);
        return player;
    }

    /** The text of the page form that comes up, once it is up. */
    private static String pageText() {
        // Page forms are recognised by their site title; the text is in the first item.
        waitFor(() -> display().getCurrent() instanceof Form
                && "www.mapguide.example".equals(display().getCurrent().getTitle()));
        return ((StringItem) ((Form) display().getCurrent()).get(0)).getText();
    }

    /** A page's resource text as the page form must show it. */
    private static String page(String code) {
        InputStream in = MrussiaTest.class.getResourceAsStream("/srs/b" + code + ".dat");
        // The \A delimiter makes the whole stream one token; an empty resource throws
        // NoSuchElementException and a missing one gives a null stream, which the Scanner rejects.
        String text = new Scanner(in, "US-ASCII").useDelimiter("\\A").next();
        // Example: A``B]]C becomes A, a blank line, B, a line break, then C.
        return text.replace("``", "\n\n").replace("]]", "\n");
    }

    private static DisplayAccess display() {
        // Fetched anew on every call so it follows whichever MIDlet is current after a relaunch.
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    private static <T> T await(Class<T> type) {
        waitFor(() -> type.isInstance(display().getCurrent()));
        return type.cast(display().getCurrent());
    }

    private static void command(String label) {
        Displayable current = display().getCurrent();
        // Labels must match exactly, so OK and Ok are different commands; the first match is
        // invoked as if chosen from the soft-key menu.
        for (Object ui : display().getCurrentUI().getCommandsUI()) {
            Command command = ((CommandUI) ui).getCommand();
            if (command.getLabel().equals(label)) {
                display().commandAction(command, current);
                return;
            }
        }
        fail("no command " + label + " on " + current);
    }

    /** A key press as a user gives it, and waits for the event thread to handle it and then the repaint it asks for. */
    private static void key(int code) throws InterruptedException {
        display().keyPressed(code);
        display().keyReleased(code);
        // callSerially runs after events already queued, so each latch marks one drained round;
        // the 10-second limit turns a hang into a failure.
        for (int round = 0; round < 2; round++) {
            CountDownLatch done = new CountDownLatch(1);
            display().getDisplay().callSerially(done::countDown);
            assertTrue("timed out", done.await(10, TimeUnit.SECONDS));
        }
    }

    private static void hold(int code, BooleanSupplier until) {
        display().keyPressed(code);
        try {
            waitFor(until);
        } finally {
            // Releasing in finally keeps a timed-out hold from leaving the key down.
            display().keyReleased(code);
        }
    }

    private static void holdFor(int code, long millis) throws InterruptedException {
        display().keyPressed(code);
        Thread.sleep(millis);
        display().keyReleased(code);
        // Gives the game a short pause after release before the caller reads positions.
        Thread.sleep(50);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class, not its superclasses, and throws
        // NoSuchFieldException otherwise.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // Polls every 2 ms and fails once 10 seconds pass with the condition still false.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                // Rethrown as an assertion error so callers need not declare InterruptedException.
                throw new AssertionError(e);
            }
        }
    }
}
