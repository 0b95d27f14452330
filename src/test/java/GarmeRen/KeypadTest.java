package GarmeRen;

import static GarmeRen.Emulator.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** The menu's screens by the keypad alone: arrows, FIRE and the right soft key. */
public class KeypadTest {

    @Before
    public void menu() throws Exception {
        start();
        toMenu();
    }

    @Test
    public void settingsChooseKeypadThenSensorByKeys() throws Exception {
        press(KEY_RIGHT);
        press(KEY_RIGHT);
        press(KEY_FIRE);
        waitForState(main.APP_SETTING_MENU);
        press(KEY_RIGHT);
        press(KEY_RIGHT);
        waitFor("Keypad highlighted", () -> canvas.sel_node == 2);
        press(KEY_FIRE);
        waitForState(main.APP_MENU);
        assertEquals(Boolean.FALSE, field("play_by_sensor"));

        press(KEY_RIGHT);
        press(KEY_RIGHT);
        press(KEY_FIRE);
        waitForState(main.APP_SETTING_MENU);
        press(KEY_RIGHT);
        press(KEY_RIGHT);
        press(KEY_LEFT);
        waitFor("Sensor highlighted", () -> canvas.sel_node == 1);
        press(KEY_FIRE);
        waitForState(main.APP_MENU);
        assertEquals(Boolean.TRUE, field("play_by_sensor"));
    }

    @Test
    public void helpAndAboutLeftBySoftKey() throws Exception {
        press(KEY_RIGHT);
        press(KEY_FIRE);
        waitForState(main.APP_HELP);
        press(SOFT_RIGHT);
        waitForState(main.APP_MENU);
        for (int i = 0; i < 7; i++) {
            press(KEY_RIGHT);
        }
        press(KEY_FIRE);
        waitForState(main.APP_ABOUTUS);
        press(SOFT_RIGHT);
        waitForState(main.APP_MENU);
    }
}
