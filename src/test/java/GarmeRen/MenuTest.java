/*
 * Drives the main menu by taps at fixed points on the screen, each test starting from the menu
 * that the @Before reaches. After each tap the test waits for the state or value that tap should
 * bring, so the next tap lands on the screen it aims at.
 */
package GarmeRen;

import static GarmeRen.Emulator.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/**
 * The main menu's jobs by touch on a 360x640 screen: start, Help, About,
 * sound, control settings and the high-score screen.
 */
public class MenuTest {

    @Before
    public void menu() throws Exception {
        start();
        toMenu();
    }

    @Test
    public void startShowsTheMenuBehindTheStartAd() {
        // The flag is set only by showAtStart, so this shows the start path handed on to the game.
        assertTrue(VservManager.startMainApp);
        assertSame(canvas, javax.microedition.lcdui.Display.getDisplay(midlet).getCurrent());
        assertEquals(main.APP_MENU, canvas.app_state);
    }

    @Test
    public void helpAndAboutOpenAndTheBackLabelReturns() throws Exception {
        tap(33, 560);
        waitForState(main.APP_HELP);
        // The same point at the bottom right leaves both Help and About.
        tap(320, 620);
        waitForState(main.APP_MENU);
        tap(324, 560);
        waitForState(main.APP_ABOUTUS);
        tap(320, 620);
        waitForState(main.APP_MENU);
    }

    @Test
    public void soundButtonTogglesSound() throws Exception {
        // The value is compared with the one captured here, not a fixed one, so the test holds
        // whatever the sound setting was at start.
        int before = canvas.soundonoff;
        tap(110, 620);
        waitFor("sound toggled", () -> canvas.soundonoff != before);
        tap(110, 620);
        waitFor("sound toggled back", () -> canvas.soundonoff == before);
    }

    @Test
    public void settingsChooseKeypadThenSensor() throws Exception {
        tap(70, 580);
        waitForState(main.APP_SETTING_MENU);
        // x 270 on this row picks the keypad, so play_by_sensor becomes false; x 90 below picks
        // the sensor.
        tap(270, 320);
        waitForState(main.APP_MENU);
        assertEquals(Boolean.FALSE, field("play_by_sensor"));
        tap(70, 580);
        waitForState(main.APP_SETTING_MENU);
        tap(90, 320);
        waitForState(main.APP_MENU);
        assertEquals(Boolean.TRUE, field("play_by_sensor"));
    }

    @Test
    public void highScoreScreenShowsTheStoredScore() throws Exception {
        // The score goes in as the string "1250" and must come back on the score screen as the int
        // 1250.
        betweenFrames(() -> canvas.db.Update_Score("1250"));
        tap(245, 620);
        waitForState(main.APP_SCORE);
        assertEquals(1250, canvas.game_score);
        tap(320, 620);
        waitForState(main.APP_MENU);
    }
}
