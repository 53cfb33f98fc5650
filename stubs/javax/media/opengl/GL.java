/*
 * Stand-in for JOGL 1.1.1's javax.media.opengl.GL: only the constants and calls that anima uses,
 * each handed on to JOGL 2's com.jogamp.opengl.GL2.
 */
package javax.media.opengl;

import com.jogamp.opengl.GL2;

public class GL {
    public static final int GL_CLAMP_TO_EDGE = GL2.GL_CLAMP_TO_EDGE;
    public static final int GL_COLOR_BUFFER_BIT = GL2.GL_COLOR_BUFFER_BIT;
    public static final int GL_DEPTH_BUFFER_BIT = GL2.GL_DEPTH_BUFFER_BIT;
    public static final int GL_DEPTH_TEST = GL2.GL_DEPTH_TEST;
    public static final int GL_DIFFUSE = GL2.GL_DIFFUSE;
    public static final int GL_DONT_CARE = GL2.GL_DONT_CARE;
    public static final int GL_EXP = GL2.GL_EXP;
    public static final int GL_FOG = GL2.GL_FOG;
    public static final int GL_FOG_COLOR = GL2.GL_FOG_COLOR;
    public static final int GL_FOG_DENSITY = GL2.GL_FOG_DENSITY;
    public static final int GL_FOG_END = GL2.GL_FOG_END;
    public static final int GL_FOG_HINT = GL2.GL_FOG_HINT;
    public static final int GL_FOG_MODE = GL2.GL_FOG_MODE;
    public static final int GL_FOG_START = GL2.GL_FOG_START;
    public static final int GL_FRONT_AND_BACK = GL2.GL_FRONT_AND_BACK;
    public static final int GL_LIGHT0 = GL2.GL_LIGHT0;
    public static final int GL_LIGHTING = GL2.GL_LIGHTING;
    public static final int GL_LIGHT_MODEL_AMBIENT = GL2.GL_LIGHT_MODEL_AMBIENT;
    public static final int GL_LINES = GL2.GL_LINES;
    public static final int GL_LINE_SMOOTH = GL2.GL_LINE_SMOOTH;
    public static final int GL_MODELVIEW = GL2.GL_MODELVIEW;
    public static final int GL_NEAREST = GL2.GL_NEAREST;
    public static final int GL_POLYGON = GL2.GL_POLYGON;
    public static final int GL_POSITION = GL2.GL_POSITION;
    public static final int GL_PROJECTION = GL2.GL_PROJECTION;
    public static final int GL_QUADS = GL2.GL_QUADS;
    public static final int GL_REPLACE = GL2.GL_REPLACE;
    public static final int GL_SHININESS = GL2.GL_SHININESS;
    public static final int GL_SMOOTH = GL2.GL_SMOOTH;
    public static final int GL_SPECULAR = GL2.GL_SPECULAR;
    public static final int GL_TEXTURE_2D = GL2.GL_TEXTURE_2D;
    public static final int GL_TEXTURE_ENV = GL2.GL_TEXTURE_ENV;
    public static final int GL_TEXTURE_ENV_MODE = GL2.GL_TEXTURE_ENV_MODE;
    public static final int GL_TEXTURE_MAG_FILTER = GL2.GL_TEXTURE_MAG_FILTER;
    public static final int GL_TEXTURE_MIN_FILTER = GL2.GL_TEXTURE_MIN_FILTER;
    public static final int GL_TEXTURE_WRAP_S = GL2.GL_TEXTURE_WRAP_S;
    public static final int GL_TEXTURE_WRAP_T = GL2.GL_TEXTURE_WRAP_T;
    public static final int GL_TRIANGLE_FAN = GL2.GL_TRIANGLE_FAN;

    private final GL2 gl;

    /**
     * Unlike JOGL 1.1.1, where GL is an interface implemented by the context's own GL object, this
     * stub is a class over one GL2. GLCanvas builds a new one for each callback, so a GL kept in a
     * field is the one from the latest call.
     */
    public GL(GL2 gl) {
        this.gl = gl;
    }

    public void glBegin(int mode) { gl.glBegin(mode); }
    public void glClear(int mask) { gl.glClear(mask); }
    public void glClearColor(float r, float g, float b, float a) { gl.glClearColor(r, g, b, a); }
    public void glColor3f(float r, float g, float b) { gl.glColor3f(r, g, b); }
    public void glDisable(int cap) { gl.glDisable(cap); }
    public void glEnable(int cap) { gl.glEnable(cap); }
    public void glEnd() { gl.glEnd(); }
    public void glFlush() { gl.glFlush(); }
    public void glFogf(int name, float value) { gl.glFogf(name, value); }
    public void glFogfv(int name, float[] values, int offset) { gl.glFogfv(name, values, offset); }
    public void glFogi(int name, int value) { gl.glFogi(name, value); }
    public void glHint(int target, int mode) { gl.glHint(target, mode); }
    public void glLightModelfv(int name, float[] values, int offset) { gl.glLightModelfv(name, values, offset); }
    public void glLightfv(int light, int name, float[] values, int offset) { gl.glLightfv(light, name, values, offset); }
    public void glLineWidth(float width) { gl.glLineWidth(width); }
    public void glLoadIdentity() { gl.glLoadIdentity(); }
    public void glMaterialf(int face, int name, float value) { gl.glMaterialf(face, name, value); }
    public void glMaterialfv(int face, int name, float[] values, int offset) { gl.glMaterialfv(face, name, values, offset); }
    public void glMatrixMode(int mode) { gl.glMatrixMode(mode); }
    public void glNormal3f(float x, float y, float z) { gl.glNormal3f(x, y, z); }
    public void glOrtho(double left, double right, double bottom, double top, double near, double far) {
        gl.glOrtho(left, right, bottom, top, near, far);
    }
    public void glRasterPos2f(float x, float y) { gl.glRasterPos2f(x, y); }
    public void glRasterPos3f(float x, float y, float z) { gl.glRasterPos3f(x, y, z); }
    public void glRotatef(float angle, float x, float y, float z) { gl.glRotatef(angle, x, y, z); }
    public void glScalef(float x, float y, float z) { gl.glScalef(x, y, z); }
    public void glShadeModel(int mode) { gl.glShadeModel(mode); }
    public void glTexCoord2f(float s, float t) { gl.glTexCoord2f(s, t); }
    public void glTexEnvf(int target, int name, float value) { gl.glTexEnvf(target, name, value); }
    public void glVertex2d(double x, double y) { gl.glVertex2d(x, y); }
    public void glVertex2f(float x, float y) { gl.glVertex2f(x, y); }
    public void glVertex3f(float x, float y, float z) { gl.glVertex3f(x, y, z); }
    public void glViewport(int x, int y, int width, int height) { gl.glViewport(x, y, width, height); }
}
