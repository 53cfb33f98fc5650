/*
 * Stand-in for JOGL 1.1.1's javax.media.opengl.GLAutoDrawable: what the game's listeners are
 * handed; getGL gives the JOGL 1 GL stand-in over the JOGL 2 drawable's GL2.
 */
package javax.media.opengl;

public interface GLAutoDrawable {
    GL getGL();
}
