/*
 * Plays a fixed, timed animation in a maximized, undecorated window. A 60 fps FPSAnimator calls
 * display, which advances the iteration counter by two each frame. That counter picks both a
 * camera move and which groups of three blue dots to draw along a green line maze. The constructor
 * starts the animator without attaching any listener, so the caller must register the instance
 * with canvas.addGLEventListener before init, reshape and display can run. Once iteration passes
 * 900 the volatile done flag is set for the thread waiting on it, and past 1200 the process exits.
 */
package anima;

import com.sun.opengl.util.FPSAnimator;
import com.sun.opengl.util.GLUT;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.LinkedList;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLCanvas;
import javax.media.opengl.GLCapabilities;
import javax.media.opengl.GLEventListener;
import javax.media.opengl.glu.GLU;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

/*
 * This class will display the Cutscene right after the player successfully
 * completes the second level.  
 * 
 */

public class CutScene1 extends JFrame implements GLEventListener {
    /**
     * Rendered by the FPSAnimator created in the constructor, but drawing only happens once a
     * GLEventListener has been added to it.
     */
    GLCanvas canvas;
    
    float xgap, avX, avY, obstructOdds, shinyOdds;
    GL gl;
    /**
     * iteration is the frame counter that drives the whole scene; display adds 2 per frame, so it
     * only ever holds even values.
     */
    int iteration, counter, problem, problemCounter, score, answer, time;
    LinkedList rowPositions, solutions;
    ArrayList obstructions, shinies;
    boolean avUp, avDown, avLeft, avRight;
    /**
     * Written from display and polled in a busy loop on the launching thread, so volatile is
     * needed for that thread to see the change.
     */
    volatile boolean done;
    Sound background;
    
    /**
     * RGBA diffuse colours passed to glMaterialfv; avatar and shiny are both opaque blue.
     */
    float[] avatar, lines, shiny;
    /**
     * lightPosition has w = 1, so LIGHT0 is a positional light at (5, 5, 20) rather than a
     * directional one.
     */
    float[] ambientLight, lightPosition, whiteLight, glow;
    
    // Constructor to setup the GUI for this Component
    public CutScene1() {
        this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        // Setup Canvas
        canvas = new GLCanvas();
        
        xgap = 5f / 7;
        
        // initial position of avatar
        avY = 5;
        avX = 5;
        
        // to know when the player wants to move
        avUp = false;
        avDown = false;
        avLeft = false;
        avRight = false;
        
        // to determine the chances of an obstruction/item coming
        obstructOdds = .2f;
        shinyOdds = 0.02f;
        
        // counters that increase with every translation in the canvas
        counter = 0;
        iteration = 0;
        
        // to know when we have finished the track
        done = false;
        
        // for the grid lines
        lines = new float[4];
        lines[0] = 0;
        lines[1] = 1;
        lines[2] = 0;
        lines[3] = 1;
        
        // for the main light source
        lightPosition = new float[4];
        lightPosition[0] = 5;
        lightPosition[1] = 5;
        lightPosition[2] = 20;
        lightPosition[3] = 1;
        
        // for the white light source
        whiteLight = new float[4];
        whiteLight[0] = 1;
        whiteLight[1] = 1;
        whiteLight[2] = 1;
        whiteLight[3] = 1;
        
        // for ambient light
        ambientLight = new float[4];
        ambientLight[0] = .4f;
        ambientLight[1] = .4f;
        ambientLight[2] = .4f;
        ambientLight[3] = 1;
        
        // for avatar color
        avatar = new float[4];
        avatar[0] = 0;
        avatar[1] = 0;
        avatar[2] = 1;
        avatar[3] = 1;
        
        // for shiny
        shiny = new float[4];
        shiny[0] = 0;
        shiny[1] = 0;
        shiny[2] = 1;
        shiny[3] = 1;
        
        // for explostions
        glow = new float[4];
        glow[0] = 1;
        glow[1] = 0;
        glow[2] = 0;
        glow[3] = 1;
        
        // instantiate game sounds
        background = new Sound();
        
        GLCapabilities caps = new GLCapabilities();
        caps.setDoubleBuffered(true);
        caps.setHardwareAccelerated(true);

        canvas.setFocusable(true);
        add(canvas);
        
        // Calls display about 60 times per second; with iteration growing by 2 per call, reaching
        // 900 takes about 450 frames, roughly 7.5 seconds.
        FPSAnimator animator = new FPSAnimator(canvas, 60);
        // Swing allows setUndecorated only before the frame becomes displayable, so it has to come
        // before setVisible.
        setUndecorated(true);
        setExtendedState(Frame.MAXIMIZED_BOTH);
        setLocationRelativeTo(null);  // center the application window 
        setVisible(true);  // show this Frame
        animator.start();
    }
    
    // Methods required for the implementation of GLEventListener
    public void init(GLAutoDrawable drawable) {
        gl = drawable.getGL();
        GLU glu = new GLU();

        gl.glClearColor(0, 0, 0, 1);
        gl.glShadeModel(GL.GL_SMOOTH);  // blends colors nicely, nd smoothes out lighting
        gl.glEnable(GL.GL_DEPTH_TEST);
        
        // lighting
        gl.glEnable(GL.GL_LIGHTING);
        gl.glEnable(GL.GL_LIGHT0);
        gl.glEnable(GL.GL_DEPTH_TEST);
        
        gl.glMatrixMode(GL.GL_PROJECTION);      // choose projection matrix
        gl.glLoadIdentity();                        // reset projection matrix
        // Maps x and y from 0 to 10 onto the window, with depth covering z from -10 to 10; the 2D
        // vertices drawn in display sit at z = 0 inside that slab.
        gl.glOrtho(0, 10, 0, 10, 10, -10);
        
        // To operate on Model-View matrix
        gl.glMatrixMode(GL.GL_MODELVIEW);
    }
    
    // initial setup
    public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) {
        gl = drawable.getGL();  // get the OpenGL graphics context
        // Repeats the projection from init so resizing or maximizing keeps the 10 by 10 world
        // fitted to the whole canvas; the aspect ratio is not kept, so the scene stretches with
        // the window.
        gl.glViewport(0, 0, width, height);  // set the viewport to occupy entire plot portal
        gl.glMatrixMode(GL.GL_PROJECTION);      // choose projection matrix
        gl.glLoadIdentity();                        // reset projection matrix
        gl.glOrtho(0, 10, 0, 10, 10, -10); //Defining viewing volume
        
        // To operate on Model-View matrix
        gl.glMatrixMode(GL.GL_MODELVIEW);
    }
    
    /**
     * Draws one dot of radius 0.04 centred at (x, y) as a triangle fan. The loop uses i as an
     * angle in radians, so the 180 pairs of rim points at angles i and i + 0.1 wrap round the
     * circle many times; every vertex lies on that circle and the fan pivots on the first one, at
     * angle 0.
     */
    private void avatar(GL gl, float x, float y){
        gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_DIFFUSE, avatar, 0);
        gl.glBegin(GL.GL_TRIANGLE_FAN);
        for (int i = 0; i < 180; i++){
            float xcoor = (float) (.04 * Math.cos(i) + x);
            float ycoor = (float) (.04 * Math.sin(i) + y);
            gl.glVertex2f(xcoor, ycoor);
            xcoor = (float) (.04 * Math.cos(i+.1) + x);
            ycoor = (float) (.04 * Math.sin(i+.1) + y);
            gl.glVertex2f(xcoor, ycoor);
        }
        gl.glEnd();
    }
    
    /**
     * Draws a diamond whose left tip is at (shinies[0], shinies[1]), with top and bottom tips 0.25
     * above and below at x + 0.25 and the right tip at x + 0.5. The list must hold Floats at
     * indices 0 and 1, or the get or the cast throws; for (2, 3) the corners are (2.25, 3.25),
     * (2.5, 3), (2.25, 2.75), (2, 3).
     */
    private void shiny(GL gl, ArrayList shinies){
        gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_DIFFUSE, shiny, 0);
        
        // adding a start for shinies
        gl.glColor3f(1, 0.82f, 0);// yellow
        gl.glBegin(GL.GL_POLYGON);
        gl.glVertex2f((Float) shinies.get(0) + .25f, (Float) shinies.get(1) + .25f);
        gl.glVertex2f((Float) shinies.get(0) + .5f, (Float) shinies.get(1));
        gl.glVertex2f((Float) shinies.get(0) + .25f, (Float) shinies.get(1) - .25f);
        gl.glVertex2f((Float) shinies.get(0), (Float) shinies.get(1));
        gl.glEnd();
    }
    
    // display method to carry out tasks
    public void display(GLAutoDrawable drawable) {
        gl = drawable.getGL();
        GLU glu = new GLU();
        GLUT glut = new GLUT();
        
        gl.glClear(
        GL.GL_COLOR_BUFFER_BIT
                | GL.GL_DEPTH_BUFFER_BIT);
        
        // set light
        gl.glLightfv(GL.GL_LIGHT0, GL.GL_POSITION, lightPosition, 0);
        gl.glLightfv(GL.GL_LIGHT0, GL.GL_DIFFUSE, whiteLight, 0);
        gl.glLightfv(GL.GL_LIGHT0, GL.GL_SPECULAR, whiteLight, 0);
        
        // Ambient light.
        gl.glLightModelfv(GL.GL_LIGHT_MODEL_AMBIENT,
                ambientLight, 0);
        
        // Starts the model-view matrix from identity each frame so the camera transforms below do
        // not pile up across frames.
        gl.glLoadIdentity();
        
        // implementing zoom out
        if (iteration > 500 && iteration < 600){
            gl.glMatrixMode(GL.GL_MODELVIEW);
            gl.glLoadIdentity();
            glu.gluLookAt((iteration-500) /50.0, 0, 10, (iteration-500)/50.0, 0, 0, 0, 1, 0);
        } else if (iteration > 600 && iteration < 800){
            glu.gluLookAt(2, 0, 10, 2, 0, 0, 0, 1, 0);
            gl.glScalef((float) (1 + .01*(iteration-600)), (float) (1 + .01*(iteration - 600)), 0);
        } else if (iteration > 800 && iteration < 900){
            glu.gluLookAt(2, 0, 10, 2, 0, 0, 0, 1, 0);
            gl.glScalef(2, 2, 0);
            gl.glRotatef((float) (.9 * (iteration - 800)), 1, 0, 0);
        } else if (iteration > 900 && iteration < 1200){
            gl.glLoadIdentity();
            
            glu.gluPerspective(90, 16.0 / 9, 1, 10);
            glu.gluLookAt(1, 0, .2, 1, .3, 0, 0, 0, 1);
        } else if (iteration > 1200){
            System.exit(1);
        }
        
        // drawing the maze
        gl.glBegin(GL.GL_LINES);
        
        // adding a material for the maze lines
        gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_DIFFUSE, lines, 0);
        
        for (int i = 0; i < 16; i++){
            gl.glVertex2f(0, (float) (i * .1));
            gl.glVertex2f(3, (float) (i * .1));
            
            gl.glVertex2f((float) (3-i*.05), (float) (i * .1));
            gl.glVertex2f((float) (3-i*.05), 4);
            
            gl.glVertex2f((float) (3-i*.05), 4 - (float) (i*.05));
            gl.glVertex2f((float) (9.8), 4 - (float) (i*.05));
            
            gl.glVertex2f((float) (9.8 - i*.05), 4 - (float) (i * .05));
            gl.glVertex2f((float) (9.8 - i*.05), 10);
            
            gl.glVertex2f((float) (5 + i * .05), 0);
            gl.glVertex2f((float) (5 + i * .05), 10);
            
            gl.glVertex2f((float) (7.5 + i * .05), 0);
            gl.glVertex2f((float) (7.5 + i * .05), 8);
            
            gl.glVertex2f((float) (7.5 + i * .05), (float) (8 - i *.05));
            gl.glVertex2f(1, (float) (8 - i *.05));
            
            gl.glVertex2f((float) (1 + i *.05), (float) (8 - i * .05));
            gl.glVertex2f((float) (1 + i*.05), 3);
            
            gl.glVertex2f((float) (1 + i*.05), (float) (3 + i*.05));
            gl.glVertex2f(0, (float) (3 + i*.05));
        }
        
        // Draws the same 16 short horizontals as the last pair in the loop above, from x = 1 +
        // i*0.05 back to x = 0 at y = 3 + i*0.05.
        for (int i = 0; i < 16; i++){
            gl.glVertex2f((float) (1 + i*.05), (float) (3 + i*.05));
            gl.glVertex2f(0, (float) (3 + i*.05));
        }
        
        gl.glEnd();
        
        // Happens after the camera checks and before the avatar checks, so the two sections see
        // values 2 apart; a frame that pans at 598 draws avatars for 600, which matches no avatar
        // branch.
        iteration++;
        iteration++;
        
        // displaying avatars
        if (iteration < 100){
            avatar(gl, 0 + (float) (iteration * 3.0 / 100.0) - .4f, .80f);
            avatar(gl, 0 + (float) (iteration * 3.0 / 100.0) - .6f, 1.20f);
            avatar(gl, 0 + (float) (iteration * 3.0 / 100.0) - .25f, .50f);
        } else if (iteration > 100 && iteration < 200){
            // Each dot is drawn only while below y = 4, so it vanishes at the corner instead of
            // passing it; the first reaches 0.8 + 80*0.04 = 4.0 at iteration 180 and is no longer
            // drawn.
            if ((float) (.80f + (iteration-100) * 4.0 / 100.0) < 4){
                avatar(gl, 2.6f, (float) (.80f + (iteration-100) * 4.0 / 100.0));
            }
            if ((float) (1.20f + (iteration-100) * 4.0 / 100.0) < 4){
                avatar(gl, 2.4f,(float) (1.20f + (iteration-100) * 4.0 / 100.0));
            }
            if ((float) (.50 + (iteration-100) * 4.0 / 100.0) < 4){
                avatar(gl, 2.75f,(float) (.50 + (iteration-100) * 4.0 / 100.0));
            }
            
        } else if (iteration > 200 && iteration < 300){
            // Moves right near y = 3.6 at 0.098 per unit; at 250 the first dot is at 2.6 + 4.9 =
            // 7.5, still under its 7.7 limit.
            if (2.6f + (iteration-200) * 9.8f / 100 < 7.7){
                avatar(gl, 2.6f + (iteration-200) * 9.8f / 100, 3.6f);
            }
            if (2.4 + (iteration-200) * 9.8f / 100 < 7.9){
                avatar(gl, 2.4f + (iteration-200) * 9.8f / 100, 3.4f);
            }
            if (2.75f + (iteration-200) * 9.8f / 100 < 7.75){
                avatar(gl, 2.75f + (iteration-200) * 9.8f / 100, 3.75f);
            }
            
            // A second group enters from above at y = 14 - 0.1*(iteration - 200), which stays
            // above the 10-unit view until iteration passes 240.
            avatar(gl, 9.6f, (float) (10 - (iteration-200) * .1) + 4);
            avatar(gl, 9.5f, (float) (10 - (iteration-200) * .1) + 4);
            avatar(gl, 9.1f, (float) (10 - (iteration-200) * .1) + 4);
            
        } else if (iteration > 300 && iteration < 400){
            if (3.4f + (iteration-300) * 8.0f / 100 < 7.7){
                avatar(gl, 7.7f, 3.4f + (iteration-300) * 8.0f / 100);
            }
            if (3.6f + (iteration-300) * 8.0f / 100 < 7.9){
                avatar(gl, 7.9f, 3.6f + (iteration-300) * 8.0f/ 100);
            }
            if (3.75f + (iteration-300) * 8.0f / 100 < 7.75){
                avatar(gl, 7.75f, 3.75f + (iteration-300) * 8.0f/ 100);
            }
            
            // Here y = 10 / (iteration - 300); the strict > 300 test keeps the divisor positive,
            // and the dots drop fast: 5 at 302, 0.5 at 320, about 0.1 at 398.
            avatar(gl, 5f, 10.0f/(iteration-300));
            avatar(gl, 5.2f, 10.0f/(iteration-300));
            avatar(gl, 5.4f, 10.0f/(iteration-300));
            
            if (9.6f - (iteration-300)*10f / 100 > 3){
                avatar(gl, 9.6f - (iteration-300)*10f / 100, 3.6f);
            }
            if (9.4 - (iteration-300)*10f / 100 > 3){
                avatar(gl, 9.4f - (iteration-300)*10f / 100, 3.4f);
            }
            if (9.75f - (iteration-300)*10f / 100 > 3){
                avatar(gl, 9.75f - (iteration-300)*10f / 100, 3.75f);
            }
        } else if (iteration > 400 && iteration < 500){
            if (7.4f - (iteration-400) * 8.0f / 100 > 1){
                avatar(gl, 7.4f - (iteration-400) * 8.0f / 100, 7.7f );
            }
            if (7.2f - (iteration-400) * 8.0f / 100 > 1){
                avatar(gl, 7.2f - (iteration-400) * 8.0f / 100, 7.9f );
            }
            if (7.75f - (iteration-400) * 8.0f / 100 > 1){
                avatar(gl, 7.75f - (iteration-400) * 8.0f / 100, 7.75f );
            }
            
            // Moves down from y = 4 at 0.098 per unit and disappears at y = 1; 4 - 30*0.098 = 1.06
            // at 430 is the last drawn value.
            if (4.0f - (iteration-400) * 9.8f / 100 > 1){
                avatar(gl, 2.6f, 4.0f - (iteration-400) * 9.8f / 100 );
            }
            if (4.0f - (iteration-400) * 9.8f / 100 > 1){
                avatar(gl, 2.4f, 4.0f - (iteration-400) * 9.8f / 100 );
            }
            if (4.0f - (iteration-400) * 9.8f / 100 > 1){
                avatar(gl, 2.75f, 4.0f - (iteration-400) * 9.8f / 100 );
            }
        } else if (iteration > 500 && iteration < 600){
            if (7.7f - (iteration-500) * 8.0f / 100 > 3){
                avatar(gl, 1.2f, 7.7f - (iteration-500) * 8.0f / 100 );
            }
            if (7.9f - (iteration-500) * 8.0f / 100 > 3){
                avatar(gl, 1.5f, 7.9f - (iteration-500) * 8.0f / 100 );
            }
            if (7.75f - (iteration-500) * 8.0f / 100 > 3){
                avatar(gl, 1.6f, 7.75f - (iteration-500) * 8.0f / 100 );
            }
            
            // Rises along x = 5 at 0.1 per unit, from 0.2 at 502 to 9.8 at 598.
            avatar(gl, 5f, .1f*(iteration - 500));
            avatar(gl, 5.2f, .1f*(iteration - 500));
            avatar(gl, 5.4f, .1f*(iteration - 500));
            
            avatar(gl, 3f-(float) ((iteration-500)*3.0 / 100), .80f);
            avatar(gl, 3f-(float) ((iteration-500)*3.0 / 100), 1.20f);
            avatar(gl, 3f-(float) ((iteration-500)*3.0 / 100), .50f);
        } else if (iteration > 600 && iteration < 700){
            // The last group leaves through the left edge and stops being drawn past x = -1; after
            // iteration 700 no dots are drawn.
            if (1.2f - (iteration-600) * 8.0f / 100 > -1){
                avatar(gl, 1.2f - (iteration-600) * 8.0f / 100, 3.2f );
            }
            if (1.5f - (iteration-600) * 8.0f / 100 > -1){
                avatar(gl, 1.5f - (iteration-600) * 8.0f / 100, 3.4f );
            }
            if (1.6f - (iteration-600) * 8.0f / 100 > -1){
                avatar(gl, 1.6f - (iteration-600) * 8.0f / 100, 3.75f );
            }  
        } else if (iteration > 900){
            // Becomes true from the frame where iteration reaches 902, which lets the waiting
            // thread dispose of this window.
            done = true;
        }
        
        gl.glFlush();
    }

    // arg 1 = destination drawable
    // arg 2 = modeChanged indicates if the video mode has changed
    // arg 3 = deviceChanged indicates if the video device has changed
    public void displayChanged(GLAutoDrawable drawable, boolean modeChanged,
            boolean deviceChanged) {
    }
    
    /**
     * Both the constructor and actionPerformed are empty, so an instance reacts to no event.
     */
    class InnerHandler implements ActionListener {

    	public InnerHandler(){
    		
    	}
        @Override
        public void actionPerformed(ActionEvent evt) {  	
        }	
    }

    
}
