/*
 * Plays level 1 under sensor control, feeds y-axis readings and checks the press flags and the
 * slider's x, then chooses the keypad and checks a reading no longer sets either flag.
 */
package GarmeRen;

import static GarmeRen.Emulator.*;
import static org.junit.Assert.*;

import org.junit.Test;

/** Accelerometer readings, through the stand-in sensor, move the slider while sensor control is on. */
public class TiltTest {

    @Test
    public void tiltMovesTheSliderUntilKeypadIsChosen() throws Exception {
        start();
        game g = playLevel1();
        int middle = g.mslider.x;
        // A y reading of 0.8 sets press_right; -0.8 sets press_left; 0.1 clears both.
        tilt("0 0.8 0");
        waitFor("the slider to go right", () -> canvas.press_right && g.mslider.x > middle);
        assertFalse(canvas.press_left);
        tilt("0 -0.8 0");
        waitFor("the slider to go left", () -> canvas.press_left && g.mslider.x < middle);
        assertFalse(canvas.press_right);
        tilt("0 0.1 0");
        waitFor("the slider to stop", () -> !canvas.press_left && !canvas.press_right);

        toMenu();
        tap(70, 580);
        waitForState(main.APP_SETTING_MENU);
        tap(270, 320);
        waitForState(main.APP_MENU);
        playLevel1();
        tilt("0 0.9 0");
        // Waiting until sy holds 0.9 shows the reading has arrived, so the asserts below cannot
        // pass merely because it came late.
        waitFor("the reading", () -> canvas.sy == 0.9);
        assertFalse(canvas.press_right);
        assertFalse(canvas.press_left);
    }
}
