package GarmeRen;

import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts GarmeRen in MicroEmulator, without a window, in the test's own JVM
 * (one MIDlet a JVM: each test class runs in a fork of its own), and acts on it
 * as a user does: taps, keys and accelerometer readings.
 */
final class Emulator {

    static final int TIMEOUT_MS = 20000;
    static final int SOFT_LEFT = -6;
    static final int SOFT_RIGHT = -7;
    static final int KEY_LEFT = -3;
    static final int KEY_RIGHT = -4;
    static final int KEY_FIRE = -5;

    static MIDlet midlet;
    static main canvas;
    private static PipedOutputStream accelerometer;

    private Emulator() {
    }

    /** Starts the MIDlet, once a JVM, and waits for its main menu the first time. */
    static main start() throws Exception {
        // Later calls, from other tests in the same fork, reuse the running MIDlet.
        if (canvas == null) {
            // the stand-in accelerometer reads its readings from standard input
            PipedInputStream in = new PipedInputStream();
            accelerometer = new PipedOutputStream(in);
            System.setIn(in);
            // The test taps assume this 360 by 640 screen. Record stores are kept in memory, so
            // saved progress lasts only as long as the fork.
            Headless.main(new String[]{"--usesystemclassloader", "--rms", "memory",
                "--resizableDevice", "360", "640", "GarmeRen.GarmeRen_2"});
            waitFor("the MIDlet", () -> MIDletBridge.getCurrentMIDlet() instanceof GarmeRen_2);
            midlet = MIDletBridge.getCurrentMIDlet();
            waitFor("the canvas", () -> Display.getDisplay(midlet).getCurrent() instanceof main);
            canvas = (main) Display.getDisplay(midlet).getCurrent();
            waitFor("the main menu", () -> canvas.app_state == main.APP_MENU);
        }
        return canvas;
    }

    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        // Polls every 5 ms; fail throws, which ends the wait.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(5);
        }
    }

    static void waitForState(int state) throws InterruptedException {
        waitFor("app_state " + state, () -> canvas.app_state == state);
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    static void tap(int x, int y) {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
    }

    static void press(int keyCode) {
        display().keyPressed(keyCode);
        display().keyReleased(keyCode);
    }

    /** Tilts the phone: one reading "x y z" (in g) for the accelerometer. */
    static void tilt(String reading) throws IOException {
        // The newline ends one reading.
        accelerometer.write((reading + "\n").getBytes());
        accelerometer.flush();
    }

    /** Runs a change on the MIDlet's event thread, between two frames, and waits for it. */
    static void betweenFrames(Runnable change) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // callSerially runs the change on the event thread, where paint also runs, so no frame
        // sees it half done. The latch is released even if the change throws.
        Display.getDisplay(midlet).callSerially(() -> {
            try {
                change.run();
            } finally {
                done.countDown();
            }
        });
        if (!done.await(TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
            fail("the event thread did not run the change");
        }
    }

    /** Leaves whatever screen is up for the main menu, as a new test's start. */
    static void toMenu() throws InterruptedException {
        betweenFrames(() -> {
            // Clears the pause, the animation and the menu selection so each test finds the menu
            // in the same state.
            canvas.paused = false;
            canvas.app_anicount = 0;
            canvas.sel_node = 0;
            canvas.app_state = main.APP_MENU;
        });
    }

    /** Opens the level screen with the menu's Play button and waits until its buttons are laid out. */
    static void openLevels() throws Exception {
        // The Play button on the 360 by 640 screen.
        tap(180, 610);
        waitForState(main.APP_SETTING);
        // The first button's x stays 0 until the level screen has laid the buttons out.
        waitFor("the level buttons", () -> ((int[]) field("levelmenu_x"))[0] != 0);
    }

    /** Picks level 1 on the level screen. */
    static game playLevel1() throws Exception {
        openLevels();
        tap(51, 300);
        waitForState(main.APP_GAME);
        return canvas.mgame;
    }

    /** Reads one of main's private fields. */
    static Object field(String name) {
        try {
            Field f = main.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(canvas);
        } catch (ReflectiveOperationException e) {
            // The test fails with the reflection error as cause.
            throw new AssertionError(e);
        }
    }
}
