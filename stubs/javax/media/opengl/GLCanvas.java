/*
 * Stand-in for JOGL 1.1.1's javax.media.opengl.GLCanvas: JOGL 2's AWT GLCanvas with a GL2
 * profile, calling the game's JOGL 1 listeners from JOGL 2's.
 */
package javax.media.opengl;

public class GLCanvas extends com.jogamp.opengl.awt.GLCanvas {
    public GLCanvas() {
        super(new GLCapabilities());
    }

    public void addGLEventListener(final GLEventListener listener) {
        addGLEventListener(new com.jogamp.opengl.GLEventListener() {
            public void init(com.jogamp.opengl.GLAutoDrawable drawable) {
                listener.init(wrap(drawable));
            }

            public void display(com.jogamp.opengl.GLAutoDrawable drawable) {
                listener.display(wrap(drawable));
            }

            public void reshape(com.jogamp.opengl.GLAutoDrawable drawable, int x, int y, int width, int height) {
                listener.reshape(wrap(drawable), x, y, width, height);
            }

            // JOGL 2's dispose is dropped here, since JOGL 1.1.1's listener declares no dispose
            // for the game to receive.
            public void dispose(com.jogamp.opengl.GLAutoDrawable drawable) {
            }
        });
    }

    private static GLAutoDrawable wrap(com.jogamp.opengl.GLAutoDrawable drawable) {
        GL gl = new GL(drawable.getGL().getGL2());
        return () -> gl;
    }
}
