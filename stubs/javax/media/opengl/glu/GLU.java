/*
 * Stand-in for JOGL 1.1.1's javax.media.opengl.glu.GLU: JOGL 2's desktop GLU, which has the same
 * gluLookAt and gluPerspective.
 */
package javax.media.opengl.glu;

public class GLU extends com.jogamp.opengl.glu.gl2.GLUgl2 {
}
