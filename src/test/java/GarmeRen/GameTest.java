/*
 * Plays level 1 inside the shared emulator, the way a user would, and checks the game state after
 * each step. Before each test, the code returns to the menu and opens level 1, because the MIDlet
 * is started only once and carries over whatever the last test left. State that a case needs is
 * set inside betweenFrames, so it never lands in the middle of a frame. Results are polled with
 * waitFor, since play advances on its own event thread.
 */
package GarmeRen;

import static GarmeRen.Emulator.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * A level played as a user plays it, picked on the level screen; the ball and the
 * power-ups are placed between frames where a case needs them.
 */
public class GameTest {

    /**
     * The level under test; replaced when a test opens another.
     */
    game g;

    @Before
    public void level1() throws Exception {
        // Starts the emulator only on the first call.
        start();
        toMenu();
        g = playLevel1();
    }

    /**
     * Counts the live bricks by walking every cell.
     */
    static int bricksLeft(game g) {
        int n = 0;
        for (int i = 0; i < g.mbrick.length; i++) {
            if (g.mbrick[i].is) {
                n++;
            }
        }
        return n;
    }

    /** Leaves one brick, the first of the level, with the ball right under it on its way up. */
    void lastBrickUnderAttack() throws InterruptedException {
        // Keeps only the first live brick and puts the ball 2 pixels below it, moving up, so the
        // next frame breaks it and leaves no brick.
        betweenFrames(() -> {
            type last = null;
            for (int i = 0; i < g.mbrick.length; i++) {
                if (g.mbrick[i].is && last == null) {
                    last = g.mbrick[i];
                } else {
                    g.mbrick[i].is = false;
                }
            }
            ball b = g.mball[0];
            b.x = last.x + 10;
            b.y = last.y + canvas.img_brickred.getHeight() + 2;
            b.direction_v = game.UP;
            // Launching makes move_ball run for the placed ball.
            g.is_start = true;
        });
    }

    @Test
    public void launchedBallBreaksABrickForItsPoints() throws Exception {
        int before = bricksLeft(g);
        // A tap on the play field launches the ball.
        tap(270, 300);
        // The first score means the first brick is broken.
        waitFor("a brick broken", () -> canvas.current_score > 0);
        int[] seen = new int[2];
        // Reads both values in one pause between frames, so a second break cannot land in between.
        betweenFrames(() -> {
            seen[0] = bricksLeft(g);
            seen[1] = canvas.current_score;
        });
        assertEquals(before - 1, seen[0]);
        type broken = null;
        for (int i = 0; i < g.mbrick.length; i++) {
            // A broken brick lies at TOP or lower, which skips cells whose y was never set.
            if (!g.mbrick[i].is && g.mbrick[i].y > 0) {
                broken = g.mbrick[i];
            }
        }
        // With only one brick gone, the score equals that brick's points.
        assertEquals(game.BRICK_POINTS[broken.type], seen[1]);
    }

    @Test
    public void lostBallsCostLivesThenTheGameIsOverAndTheHighScoreSaved() throws Exception {
        for (int lives = 3; lives > 0; lives--) {
            tap(270, 300);
            waitFor("the ball launched", () -> g.is_start);
            // Each round puts the score above the stored best, so the game over has to save it.
            int score = canvas.top_score + 50;
            betweenFrames(() -> {
                canvas.current_score = score;
                // Just below the slider's bottom edge and falling, so the next frame drops the
                // ball.
                g.mball[0].y = g.mslider.y + canvas.img_slider.getHeight() + 1;
                g.mball[0].direction_v = game.DOWN;
            });
            int left = lives - 1;
            waitFor("a life lost", () -> canvas.current_lives == left);
            if (left > 0) {
                // With lives left, a new ball waits on the slider.
                assertFalse(g.is_start);
                assertEquals(main.APP_GAME, canvas.app_state);
            }
        }
        waitForState(main.APP_GAMEOVER);
        assertEquals(1, canvas.sel_node_game);
        assertEquals(canvas.current_score, canvas.top_score);
        // The best score is both held in memory and stored.
        assertEquals(canvas.current_score, canvas.db.READ_Score());
        // Try again goes back to the level screen
        tap(90, 350);
        waitForState(main.APP_SETTING);
    }

    @Test
    public void lastBrickCompletesTheLevelAndUnlocksTheNext() throws Exception {
        lastBrickUnderAttack();
        waitForState(main.APP_LEVELCOM);
        // The next level is current, unlocked and stored.
        assertEquals(2, canvas.curr_level);
        assertEquals(2, canvas.m_lev);
        assertEquals(2, canvas.db.READ_LEVEL());
        assertEquals(1, canvas.sel_node_game);
        int score = canvas.current_score;
        // Next level plays level 2 with the score and lives carried on
        tap(90, 450);
        waitFor("level 2", () -> canvas.app_state == main.APP_GAME && canvas.mgame != g);
        assertEquals(score, canvas.current_score);
        // No life was lost, so all three carry over.
        assertEquals(3, canvas.current_lives);
        assertTrue(bricksLeft(canvas.mgame) > 0);
    }

    @Test
    public void level24CompleteWinsTheGame() throws Exception {
        // Unlocks every level so that level 24 can be picked.
        betweenFrames(() -> canvas.m_lev = 24);
        toMenu();
        openLevels();
        // Turns the level screen to its second page; the wait checks the new position of the first
        // button.
        tap(220, 620);
        waitFor("levels 13 to 24", () -> ((int[]) field("levelmenu_x"))[0] == 51 - 30);
        // Picks level 24 on that page.
        tap(296, 460);
        waitFor("level 24", () -> canvas.app_state == main.APP_GAME && canvas.curr_level == 24);
        g = canvas.mgame;
        lastBrickUnderAttack();
        waitForState(main.APP_GAME_WIN);
        assertEquals(24, canvas.curr_level);
        // a score below 30 is drawn as digits, not as a level button
        int[] buttons = ((int[]) field("levelmenu_x")).clone();
        betweenFrames(() -> canvas.current_score = 20);
        // Two empty runs on the event thread give the win screen its chances to paint with the new
        // score.
        betweenFrames(() -> { });
        betweenFrames(() -> { });
        assertArrayEquals(buttons, (int[]) field("levelmenu_x"));
    }

    @Test
    public void laserBulletsBreakABrickOrGoIdleAtTheTop() throws Exception {
        tap(270, 300);
        waitFor("the ball launched", () -> g.is_start);
        int[] score = new int[1];
        betweenFrames(() -> {
            // the ball runs sideways under the bricks
            g.mball[0].y = 450;
            // Sends the ball sideways under the bricks.
            g.mball[0].angle = 90;
            g.mball[0].reset();
            g.set_slider(game.SLIDER_LASER);
            // A long timer keeps the laser from wearing off during the test.
            canvas.cutter_counter = 1000;
            // nothing above the right gun
            int right = g.mslider.x + canvas.img_mlaser.getWidth();
            for (int i = 0; i < g.mbrick.length; i++) {
                type k = g.mbrick[i];
                // Clears every brick over the bullet-wide strip that starts at the right gun.
                if (right + canvas.img_bullet.getWidth() > k.x && right < k.x + canvas.img_brickred.getWidth()) {
                    k.is = false;
                }
            }
            score[0] = canvas.current_score;
        });
        int before = bricksLeft(g);
        // A tap during play with the laser slider fires both bullets.
        tap(270, 300);
        waitFor("bullets fired", () -> g.mbullet[0].is == 1 || g.mbullet[1].is == 1);
        waitFor("bullets idle", () -> g.mbullet[0].is == 0 && g.mbullet[1].is == 0);
        // Only the left bullet hit a brick, so it stopped inside the field while the right one
        // left the top.
        assertEquals(before - 1, bricksLeft(g));
        assertTrue(canvas.current_score > score[0]);
        assertTrue(g.mbullet[0].y > 0);
        assertTrue(g.mbullet[1].y < 0);
        // the ball lost and the slider moved: 5 launches the next ball and fires from the slider's guns
        betweenFrames(() -> {
            g.is_start = false;
            g.mslider.x += 40;
        });
        press(main.KEY_NUM5);
        waitFor("bullets fired by 5", () -> g.mbullet[0].is == 1);
        // Bullet 0 leaves from the slider's left edge.
        assertEquals(g.mslider.x, g.mbullet[0].x);
    }

    @Test
    public void powerBrickDropsAPowerUpAndCaughtOnesWearOff() throws Exception {
        // Puts the ball under the first power brick, moving upward, so the brick breaks and drops
        // a power-up.
        betweenFrames(() -> {
            for (int i = 0; i < g.mbrick.length; i++) {
                type k = g.mbrick[i];
                if (k.is && k.type == game.POWER_BRICK) {
                    g.mball[0].x = k.x + 10;
                    g.mball[0].y = k.y + canvas.img_brickred.getHeight() + 2;
                    g.is_start = true;
                    return;
                }
            }
        });
        // The drop takes slot 0, the first free one.
        waitFor("a power-up falling", () -> g.mpower[0].is);
        betweenFrames(() -> {
            // Removes that drop so its random effect cannot disturb the checks below.
            g.mpower[0].is = false;
            // the ball stays clear of everything, sideways under the bricks
            g.mball[0].y = 450;
            g.mball[0].angle = 90;
            g.mball[0].reset();
            // Two power-ups fall onto the slider; the third falls at the left edge, where the test
            // expects it to be missed.
            g.mpower[1].set(g.mslider.x + 10, g.mslider.y - 30, game.POW_BIGSLIDER, 0, 0);
            g.mpower[2].set(g.mslider.x + 30, g.mslider.y - 30, game.POW_BIGBALL, 0, 0);
            g.mpower[3].set(0, g.mslider.y - 30, game.POW_SMALLSLIDER, 0, 0);
        });
        waitFor("big slider and ball", () -> g.mslider.type == game.SLIDER_BIG && g.img_curball == canvas.img_bigball);
        assertTrue(canvas.power_counter > 0);
        waitFor("the missed power-up gone", () -> !g.mpower[3].is);
        assertEquals(game.SLIDER_BIG, g.mslider.type);
        // A timer of 2 runs out within two frames, and the slider and the ball reset together.
        betweenFrames(() -> canvas.power_counter = 2);
        waitFor("normal slider and ball", () -> g.mslider.type == game.SLIDER_NORMAL && g.img_curball == canvas.img_ball);
    }

    @Test
    public void pauseHoldsThePlayUntilResumedAndMainMenuLeaves() throws Exception {
        tap(270, 300);
        waitFor("the ball launched", () -> g.is_start);
        // Taps the pause button.
        tap(20, 580);
        waitFor("paused by the pause button", () -> canvas.paused);
        // Position to compare against once play resumes.
        int y = g.mball[0].y;
        tap(90, 320);
        // Play has resumed only when the ball has moved again.
        waitFor("play going on", () -> !canvas.paused && g.mball[0].y != y);
        // The left soft key toggles pause.
        press(SOFT_LEFT);
        waitFor("paused by the soft key", () -> canvas.paused);
        press(SOFT_LEFT);
        waitFor("resumed by the soft key", () -> !canvas.paused);
        // The phone pausing the MIDlet also pauses the game.
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        waitFor("paused by the phone", () -> canvas.paused);
        tap(270, 320);
        waitForState(main.APP_MENU);
        // Leaving for the menu clears the pause.
        assertFalse(canvas.paused);
    }

    @Test
    public void backLeavesAGameForTheMenuPausedOrNot() throws Exception {
        tap(270, 300);
        waitFor("the ball launched", () -> g.is_start);
        // Taps the back button during play.
        tap(320, 580);
        waitForState(main.APP_MENU);
        g = playLevel1();
        press(KEY_FIRE);
        waitFor("the ball launched", () -> g.is_start);
        press(SOFT_LEFT);
        waitFor("paused", () -> canvas.paused);
        // The right soft key leaves for the menu even while paused.
        press(SOFT_RIGHT);
        waitForState(main.APP_MENU);
        assertFalse(canvas.paused);
    }
}
