/*
 * Runs the whole game from GameManager.main and follows the hand-over chain: title, Level 1, Level
 * 2, cut scene, final game. Each earlier stage must be disposed once the next one appears in
 * GameManager's static fields.
 */
package anima;

import static org.junit.Assert.assertFalse;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import org.junit.Test;

public class GameManagerTest {

    @Test
    public void eachFinishedStageHandsOverToTheNext() throws Exception {
        // main is started on a thread of its own so that the test can go on polling for the stages
        // it opens.
        new Thread(() -> GameManager.main(new String[0])).start();

        LevelManager title = Play.waitFor(() -> (LevelManager) Arrays.stream(Frame.getFrames())
                .filter(frame -> frame instanceof LevelManager && frame.isDisplayable()).findFirst().orElse(null));
        Play.press(title.canvas, KeyEvent.VK_ENTER);

        Level1 level1 = Play.waitFor(() -> GameManager.game);
        // Each stage is ended by setting its flag directly, and waitFor then polls for up to 30 s
        // for the next stage.
        level1.out = true;
        Level2 level2 = Play.waitFor(() -> GameManager.game2);
        assertFalse(level1.isDisplayable());

        level2.out = true;
        CutScene1 cut = Play.waitFor(() -> GameManager.cut);
        assertFalse(level2.isDisplayable());

        cut.done = true;
        Play.waitFor(() -> GameManager.finalGame);
        assertFalse(cut.isDisplayable());
    }
}
