/*
 * Exercises Level 1's problem feed, avatar movement, answer checking and end conditions by setting
 * its fields, pressing keys through its key handlers and drawing single frames. Setup empties the
 * lists and resets both counters, so each test sees only the problems it adds.
 */
package anima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.LinkedList;

import org.junit.Before;
import org.junit.Test;

public class Level1Test {

    Level1 game;

    /** Starts Level 1 as GameManager does, then holds its animator so that each frame is the test's. */
    @Before
    public void start() throws Exception {
        game = new Level1();
        game.canvas.addGLEventListener(game);
        Play.waitFor(() -> game.gl);
        Play.hold(game.canvas);
        // Clearing after hold drops any problem the running animator may already have spawned, so
        // the lists hold only what a test puts in.
        game.problems.clear();
        game.problemBits.clear();
        game.rowPositions.clear();
        game.counter = 0;
        game.problemCounter = 0;
    }

    @Test
    public void aNewProblemFallsAsItsBitsLeastSignificantFirst() {
        // With problemCounter at 61, one frame must spawn exactly one problem, starting at row 0.
        // Its bits list holds bit i at index i, so 6 stored as [0, 1, 1] sums to 0·1 + 1·2 + 1·4 =
        // 6.
        game.problemCounter = 61;
        game.canvas.display();

        assertEquals(1, game.problems.size());
        int problem = (Integer) game.problems.get(0);
        assertTrue(problem >= 1 && problem <= 1024);
        LinkedList bits = (LinkedList) game.problemBits.get(0);
        int value = 0;
        for (int i = 0; i < bits.size(); i++) {
            value += (Integer) bits.get(i) << i;
        }
        assertEquals(problem, value);
        assertEquals(0, game.rowPositions.get(0));
    }

    @Test
    public void leftAndRightMoveTheAvatarWithinTwelveColumns() {
        // Right at column 0 leaves the avatar at 0, while twelve Lefts climb from 0 to 11 and stop
        // there. So Left raises the column, and both ends are clamped to 0–11.
        Play.press(game.canvas, KeyEvent.VK_RIGHT);
        assertEquals(0, game.avPosition);
        for (int i = 0; i < 12; i++) {
            Play.press(game.canvas, KeyEvent.VK_LEFT);
        }
        assertEquals(11, game.avPosition);
        Play.press(game.canvas, KeyEvent.VK_RIGHT);
        assertEquals(10, game.avPosition);
    }

    @Test
    public void enterChecksTheMarkAgainstTheSumOfTheTwoOldestProblems() {
        // Problems 5, 4 and 7 sit in rows 6, 4 and 2, with the ball at 6; the two oldest sum to 9.
        game.problems.addAll(Arrays.asList(5, 4, 7));
        game.problemBits.addAll(Arrays.asList(new LinkedList(), new LinkedList(), new LinkedList()));
        game.rowPositions.addAll(Arrays.asList(6, 4, 2));
        game.ballPosition = 6;
        game.canvas.display();

        // A wrong mark leaves all three problems and the ball where they were, and Enter still
        // resets solution to 0.
        mark(0, 1);
        Play.press(game.canvas, KeyEvent.VK_ENTER);
        assertEquals(3, game.problems.size());
        assertEquals(6, game.ballPosition);
        assertEquals(0, game.solution);

        // Marks at columns 0 and 3 read as 9, which is 2^0 + 2^3. Enter then removes the two
        // oldest problems with their bits and rows, moves the ball from 6 to 3 and empties
        // solutions.
        mark(0, 3);
        assertEquals(9, game.solution);
        Play.press(game.canvas, KeyEvent.VK_ENTER);
        assertEquals(Arrays.asList(7), game.problems);
        assertEquals(1, game.problemBits.size());
        assertEquals(Arrays.asList(2), game.rowPositions);
        assertEquals(3, game.ballPosition);
        assertEquals(0, game.solution);
        assertTrue(game.solutions.isEmpty());

        // One problem is left, and answer still holds the last sum: there is nothing to check.
        game.ballPosition = 6;
        mark(0, 3);
        Play.press(game.canvas, KeyEvent.VK_ENTER);
        assertEquals(Arrays.asList(7), game.problems);
        assertEquals(1, game.problemBits.size());
    }

    @Test
    public void theLevelEndsAfterTheLoseScreenOrOnceTimeRunsOut() {
        // A ball at 16, counter at 41 and a mark in column 2 make the next frame a loss, yet out
        // stays false while the lose screen shows. With time set 6 below loseTime, the following
        // frame sets out.
        game.ballPosition = 16;
        game.counter = 41;
        mark(2);
        game.canvas.display();
        assertTrue(game.lost);
        assertFalse(game.out);
        game.time = game.loseTime - 6;
        game.canvas.display();
        assertTrue(game.out);

        game.out = false;
        // Separately, with the ball back at 0 and time at -6, one frame is enough to set out.
        game.ballPosition = 0;
        game.time = -6;
        game.canvas.display();
        assertTrue(game.out);
    }

    /**
     * Moves the avatar straight to each column and presses Space there, one press per column in
     * the given order.
     */
    private void mark(int... columns) {
        for (int column : columns) {
            game.avPosition = column;
            Play.press(game.canvas, KeyEvent.VK_SPACE);
        }
    }
}
