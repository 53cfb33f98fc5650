/*
 * Checks that playing a resource that does not exist prints the file name to System.err, and that
 * stop afterwards does not throw.
 */
package anima;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class SoundTest {

    @Test
    public void aSoundThatCannotPlayPrintsItsErrorAndTheGameGoesOn() {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream old = System.err;
        // Output is captured with autoflush, and the finally block restores the old stream even if
        // play or stop throws.
        System.setErr(new PrintStream(err, true));
        try {
            Sound sound = new Sound();
            // getResource gives null for a missing file, so play fails before clip is set and stop
            // meets a null clip.
            sound.play("missing.wav");
            sound.stop();
        } finally {
            System.setErr(old);
        }
        assertTrue(err.toString().contains("missing.wav"));
    }
}
