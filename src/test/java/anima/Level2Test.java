/*
 * Checks Level 2's avatar steps, shiny pick-up, box push-back and end conditions one frame at a
 * time. Setup sets both spawn odds to 0 and empties the lists, so only objects a test adds are
 * present, and it puts the avatar at (5, 5).
 */
package anima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class Level2Test {

    Level2 game;

    /** Starts Level 2 as GameManager does, with nothing new scrolling in, one frame at a time. */
    @Before
    public void start() throws Exception {
        game = new Level2();
        game.canvas.addGLEventListener(game);
        Play.waitFor(() -> game.gl);
        Play.hold(game.canvas);
        game.obstructOdds = 0;
        game.shinyOdds = 0;
        game.obstructions.clear();
        game.shinies.clear();
        game.avX = 5;
        game.avY = 5;
    }

    @Test
    public void arrowKeysStepTheAvatar() {
        // One Up and one Right, then one frame: each step is 0.2, so the avatar ends at (5.2,
        // 5.2).
        Play.press(game.canvas, KeyEvent.VK_UP);
        Play.press(game.canvas, KeyEvent.VK_RIGHT);
        game.canvas.display();
        assertEquals(5.2f, game.avY, 1e-4);
        assertEquals(5.2f, game.avX, 1e-4);
    }

    @Test
    public void aShinyUnderTheAvatarIsTakenForPoints() {
        // A shiny at (4.8, 5), 0.2 left of the avatar, must be taken within one frame and removed
        // from the list.
        game.shinies.add(new ArrayList(Arrays.asList(4.8f, 5f)));
        game.canvas.display();
        assertTrue(game.shinies.isEmpty());
        assertEquals(1345392, game.score);
    }

    @Test
    public void aBoxJustRightOfTheAvatarPushesItLeft() {
        // A box whose first value is 5.1, 0.1 right of the avatar, pushes avX from 5 to 4.7 in one
        // frame.
        game.obstructions.add(new ArrayList(Arrays.asList(5.1f, 4.5f, 1f, 1f)));
        game.canvas.display();
        assertEquals(4.7f, game.avX, 1e-4);
    }

    @Test
    public void theLevelEndsAtTheLeftEdgeOrAboveTheWinningScore() {
        // At avX 0.1 with delay 1, the first frame does not end the level and the second does, so
        // delay holds the exit back by one frame.
        game.avX = 0.1f;
        game.delay = 1;
        game.canvas.display();
        assertFalse(game.out);
        game.canvas.display();
        assertTrue(game.out);

        game.out = false;
        game.avX = 5;
        game.delay = 0;
        // A score of 14000001 ends the level in one frame even mid-screen and with no delay.
        game.score = 14000001;
        game.canvas.display();
        assertTrue(game.out);
    }
}
