/*
 * Checks Level 4's maze. createMaze must link 256 cells on a 16-wide grid into one spanning tree,
 * from an entrance in the bottom row to an exit in the top row. Keys and the texture menu must
 * move and turn the rat, bring in fog and switch the wall texture. Keys are pressed on the Level4
 * frame itself, not on its canvas.
 */
package anima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

public class Level4Test {

    /**
     * Faces 0 to 3 step +1, +16, -1 and -16, so a rat on cell 20 facing 1 looks at cell 36 in the
     * next row.
     */
    static final int[] STEP = {1, 16, -1, -16}; //cell offset for each ratFace

    Level4 maze;

    /** Starts Level 4 as GameManager does, and waits for its textures. */
    @Before
    public void start() throws Exception {
        maze = new Level4();
        maze.createMaze();
        maze.canvas.addGLEventListener(maze);
        // Waits until currentTexture is non-null, so the texture checks start with one already
        // set.
        Play.waitFor(() -> maze.currentTexture);
        Play.hold(maze.canvas);
    }

    @Test
    public void createMazeBuildsASpanningTreeFromEntranceToExit() {
        // The entrance lies in row 0 (cells 0–15) and the exit in row 15 (cells 240–255).
        assertTrue(maze.bottomHole >= 0 && maze.bottomHole < 16);
        assertTrue(maze.topHole >= 240 && maze.topHole < 256);

        int passages = 0;
        for (mazeNode node : maze.nodeList) {
            for (mazeNode next : node.connections) {
                int gap = Math.abs(next.name - node.name);
                // Each link joins cells 16 apart (same column) or 1 apart within one row. The row
                // test rules out pairs like 15 and 16, which differ by 1 but sit at opposite ends
                // of two rows.
                assertTrue(gap == 16 || (gap == 1 && next.name / 16 == node.name / 16));
                passages++;
            }
        }
        // A tree on 256 cells has 255 edges, so 510 connections means each edge is listed from
        // both of its ends.
        assertEquals(2 * 255, passages);

        Set<mazeNode> reached = new HashSet<>();
        ArrayDeque<mazeNode> queue = new ArrayDeque<>();
        queue.add(maze.nodeList.get(maze.bottomHole));
        // A breadth-first walk from the entrance. Reaching all 256 cells with only 255 edges shows
        // the maze has no loops and no cut-off part.
        while (!queue.isEmpty()) {
            mazeNode node = queue.poll();
            if (reached.add(node)) {
                queue.addAll(node.connections);
            }
        }
        assertEquals(256, reached.size());
    }

    @Test
    public void upStepsOnlyThroughAnOpenWall() {
        // Cells 17, 54, 91, 128, 165 and 202 keep cell ± 16 within 0–255. Cell 128 is in column 0,
        // so facing 2 looks at 127 in another row, a wall that the row rule above keeps closed.
        for (int cell = 17; cell < 239; cell += 37) {
            for (int face = 0; face < 4; face++) {
                maze.ratCell = cell;
                maze.ratFace = face;
                boolean open = maze.nodeList.get(cell).isConnected(maze.nodeList.get(cell + STEP[face]));
                // Up must move to the faced cell only when the two nodes are connected; otherwise
                // ratCell stays put.
                Play.press(maze, KeyEvent.VK_UP);
                assertEquals(open ? cell + STEP[face] : cell, maze.ratCell);
            }
        }
    }

    @Test
    public void arrowsTurnTheRatAndRBringsTheFog() {
        maze.ratFace = 3;
        // Left from face 3 wraps to 0, and Right goes back to 3; Down from 1 gives 3, a half turn.
        Play.press(maze, KeyEvent.VK_LEFT);
        assertEquals(0, maze.ratFace);
        Play.press(maze, KeyEvent.VK_RIGHT);
        assertEquals(3, maze.ratFace);
        maze.ratFace = 1;
        Play.press(maze, KeyEvent.VK_DOWN);
        assertEquals(3, maze.ratFace);

        Play.press(maze, KeyEvent.VK_R);
        assertEquals(0.2f, maze.fogDensity, 0);
    }

    @Test
    public void upAtTheExitShowsTheGoldTexture() {
        // At the exit cell facing 1, where +16 would leave the grid past 255, Up must switch the
        // walls to the gold texture.
        maze.ratCell = maze.topHole;
        maze.ratFace = 1;
        Play.press(maze, KeyEvent.VK_UP);
        assertNotNull(maze.goldTexture);
        assertSame(maze.goldTexture, maze.currentTexture);
    }

    @Test
    public void theTextureMenuSwitchesTheWalls() {
        // doClick fires each menu item's action, and each item must make its texture the current
        // one; the circuit texture must exist once its item has been clicked.
        maze.circuitItem.doClick();
        assertNotNull(maze.circuitTexture);
        assertSame(maze.circuitTexture, maze.currentTexture);
        maze.goldItem.doClick();
        assertSame(maze.goldTexture, maze.currentTexture);
        maze.borgItem.doClick();
        assertSame(maze.borgTexture, maze.currentTexture);
    }
}
