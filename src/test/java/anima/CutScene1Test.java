/*
 * Checks when the cut scene reports that it has finished, drawing frames one at a time after its
 * GL setup has run and its animator is held.
 */
package anima;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CutScene1Test {

    @Test
    public void doneIsSetOnceTheTimelinePassesIteration900() throws Exception {
        CutScene1 cut = new CutScene1();
        cut.canvas.addGLEventListener(cut);
        Play.waitFor(() -> cut.gl);
        Play.hold(cut.canvas);

        // Starting from 898, the first drawn frame must leave done false and the second must set
        // it, so the end falls between those two frames.
        cut.iteration = 898;
        cut.canvas.display();
        assertFalse(cut.done);
        cut.canvas.display();
        assertTrue(cut.done);
        cut.dispose();
    }
}
