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

    /** Opens the settings screen from the menu by keys, then presses the given keys and FIRE there. */
    static void chooseSettingByKeys(int... keys) throws Exception {
        // One press right reaches Help, two reach settings and seven reach About, as these tests
        // rely on after toMenu.
        press(KEY_RIGHT);
        press(KEY_RIGHT);
        press(KEY_FIRE);
        waitForState(main.APP_SETTING_MENU);
        for (int key : keys) {
            press(key);
        }
        press(KEY_FIRE);
        // Waiting for the menu keeps the next call from pressing keys while the settings screen is
        // still shown.
        waitForState(main.APP_MENU);
    }

    @Test
    public void settingsChooseKeypadThenSensorByKeys() throws Exception {
        chooseSettingByKeys(KEY_RIGHT, KEY_RIGHT);
        assertEquals(Boolean.FALSE, field("play_by_sensor"));
        // Right, right confirms keypad; one more left confirms sensor, the item left of it.
        chooseSettingByKeys(KEY_RIGHT, KEY_RIGHT, KEY_LEFT);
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
