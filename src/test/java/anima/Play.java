package anima;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.PaintEvent;
import java.util.function.Supplier;

import javax.media.opengl.GLCanvas;

/** Drives the game as a player would: key presses through a component's own key handlers. */
final class Play {

    static void press(Component component, int key) {
        KeyEvent event = new KeyEvent(component, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener listener : component.getKeyListeners()) {
            listener.keyPressed(event);
        }
    }

    /**
     * Pauses the stage's animator and keeps AWT's paint events from its canvas: with no animator
     * running, JOGL 2's GLCanvas.paint draws a frame itself, as the window manager maps or resizes
     * the frame. From here on each frame is the test's own.
     */
    static void hold(GLCanvas canvas) throws Exception {
        canvas.getAnimator().pause();
        Toolkit.getDefaultToolkit().getSystemEventQueue().push(new EventQueue() {
            @Override
            protected void dispatchEvent(AWTEvent event) {
                if (!(event instanceof PaintEvent && event.getSource() == canvas)) {
                    super.dispatchEvent(event);
                }
            }
        });
        EventQueue.invokeAndWait(() -> { }); //lets a paint already under way finish
    }

    /** Polls until the supplier gives something other than null or false, for up to 30 s. */
    static <T> T waitFor(Supplier<T> supplier) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            T value = supplier.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting");
    }
}
