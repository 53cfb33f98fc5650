/*
 * Checks that only Enter on the title screen sets level1 and closes the frame.
 */
package anima;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.Test;

public class LevelManagerTest {

    @Test
    public void enterOnTheTitleScreenStartsLevel1() {
        LevelManager manager = new LevelManager();
        manager.canvas.addGLEventListener(manager);

        // Space is ignored, while Enter sets level1 and disposes the frame, so it is no longer
        // displayable.
        Play.press(manager.canvas, KeyEvent.VK_SPACE);
        assertFalse(manager.level1);

        Play.press(manager.canvas, KeyEvent.VK_ENTER);
        assertTrue(manager.level1);
        assertFalse(manager.isDisplayable());
    }
}
