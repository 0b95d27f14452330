package GarmeRen;

import static GarmeRen.Emulator.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;

/**
 * The menu's Exit ends the MIDlet, back to MicroEmulator's launcher; started again,
 * it still has the unlocked levels and the high score.
 */
public class ExitTest {

    @Test
    public void exitEndsTheMidletAndARestartKeepsProgress() throws Exception {
        start();
        // Written through the record store, so the restarted MIDlet must read them back.
        betweenFrames(() -> {
            canvas.db.Update_Level("5");
            canvas.db.Update_Score("900");
        });
        // The menu's Exit button.
        tap(285, 570);
        waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != midlet);
        // what the launcher's Start does
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        // A new instance, not the ended one, must come up.
        waitFor("the MIDlet again", () -> MIDletBridge.getCurrentMIDlet() instanceof GarmeRen_2
                && MIDletBridge.getCurrentMIDlet() != midlet);
        MIDlet again = MIDletBridge.getCurrentMIDlet();
        waitFor("its canvas", () -> Display.getDisplay(again).getCurrent() instanceof main);
        main restarted = (main) Display.getDisplay(again).getCurrent();
        // The same JVM keeps the in-memory record store, so the new instance finds what was saved.
        assertEquals(5, restarted.m_lev);
        assertEquals(900, restarted.top_score);
    }
}
