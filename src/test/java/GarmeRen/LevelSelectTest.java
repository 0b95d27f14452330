package GarmeRen;

import static GarmeRen.Emulator.*;
import static org.junit.Assert.*;

import org.junit.Test;

/** The level screen: a locked level refuses, an unlocked one starts a game with 3 lives. */
public class LevelSelectTest {

    @Test
    public void lockedLevelRefusesAndUnlockedOneStartsAGame() throws Exception {
        start();
        // With m_lev at 1, the tap on level 2 below must be refused.
        assertEquals(1, canvas.m_lev);
        openLevels();
        // level 2, locked; then level 1: events run in order, so a game of level 1 shows the first tap refused
        tap(102, 300);
        tap(51, 300);
        waitForState(main.APP_GAME);
        assertEquals(1, canvas.curr_level);
        assertEquals(3, canvas.current_lives);
        assertEquals(0, canvas.current_score);
        // The game screen is up, but the game has not started yet.
        assertFalse(canvas.mgame.is_start);
    }
}
