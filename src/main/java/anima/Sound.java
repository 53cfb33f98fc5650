package anima;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

/**
 * Plays WAV files kept as resources of package anima. Without a sound file or an audio line an
 * error is printed and the game goes on.
 */
public class Sound {

    Clip clip; //clip last played

    public void play(String file) {
        try {
            AudioInputStream stream = AudioSystem.getAudioInputStream(getClass().getResource(file));
            clip = AudioSystem.getClip();
            clip.open(stream);
            clip.start();
        } catch (Exception e) {
            System.err.println("Error playing sound " + file);
            System.err.println("Exception is: " + e);
        }
    }

    public void stop() {
        if (clip != null) {
            clip.stop();
        }
    }
}
