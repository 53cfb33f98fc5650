package anima;

import com.sun.opengl.util.FPSAnimator;
import com.sun.opengl.util.GLUT;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLCanvas;
import javax.media.opengl.GLEventListener;
import javax.swing.JFrame;

/**
 * The title screen. Enter starts Level 1; GameManager reads the stage flags from its own thread.
 */
public class LevelManager extends JFrame implements GLEventListener {

    GLCanvas canvas;
    GL gl;

    volatile boolean level1; //set when Enter is pressed on the title screen
    volatile boolean level2;
    volatile boolean cut;

    public LevelManager() {//constructor

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        canvas = new GLCanvas();
        setUndecorated(true);

        setBounds(400, 400, 800, 600); //set frame dimensions and anchor point

        canvas.setFocusable(true); //allow the canvas to take keyboard focus
        canvas.addKeyListener(new keyHandler());

        add(canvas); //add the opengl surface to the current JFrame

        FPSAnimator animator = new FPSAnimator(canvas, 60);

        this.setLocationRelativeTo(null); //center JFrame in the screen
        setVisible(true); //show frame containing gl window

        animator.start();//start continuous display
    }

    public void init(GLAutoDrawable drawable) {
        gl = drawable.getGL();           //gl reference

        gl.glClearColor(0, 0, 0, 1);    //set background to black

        gl.glMatrixMode(GL.GL_PROJECTION); //select projection matrix
        gl.glLoadIdentity(); //reset

        gl.glOrtho(0, 10, 0, 10, -10, 10);

        gl.glMatrixMode(GL.GL_MODELVIEW);  //switch back to the modelview matrix
    }

    public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) {
        gl = drawable.getGL();      //gl reference

        gl.glViewport(0, 0, width, height); //select entire window as drawable area

        gl.glMatrixMode(GL.GL_PROJECTION); //selects projection matrix
        gl.glLoadIdentity(); //reset

        gl.glOrtho(0, 10, 0, 10, -10, 10); //see init. method

        gl.glMatrixMode(GL.GL_MODELVIEW); //put it back to default
    }

    public void display(GLAutoDrawable drawable) {
        gl = drawable.getGL();
        GLUT glut = new GLUT();
        gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT); //clear the screen

        gl.glLoadIdentity();   //reset the drawing perspective

        gl.glColor3f(0f, 1f, 0f);
        gl.glRasterPos2f(4.5f, 6f);
        glut.glutBitmapString(GLUT.BITMAP_TIMES_ROMAN_24, "anima");

        gl.glColor3f(0.3f, 0.3f, 1);
        gl.glRasterPos2f(3.8f, 4f);
        glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18, "Press Enter to begin");

        gl.glFlush(); //forces execution of OpenGL commands of the current buffer
    }

    public void displayChanged(GLAutoDrawable drawable, boolean modeChanged, boolean deviceChanged) {
    }

    //Manages input from keyboard
    class keyHandler implements KeyListener {

        public void keyReleased(KeyEvent e) { /*Unused*/
        }

        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                level1 = true;
                dispose();
            }
        }

        public void keyTyped(KeyEvent e) { /*Unused*/
        }
    }
}
