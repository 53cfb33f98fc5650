/*
 * Runs a side-scrolling dodge level drawn with JOGL in a 20 by 10 orthographic view. Each call to
 * display may spawn a green box and, more rarely, a blue diamond at the right edge, then slides
 * each one 0.1 units left, nudges the avatar off boxes, collects diamonds it overlaps, and applies
 * at most one pending 0.2-unit step per direction. The key listener only raises the four direction
 * flags, and display consumes and clears them, so the avatar moves on frames, not on key events.
 * Boxes are four-Float lists kept in obstructions, and diamonds are two-Float lists kept in
 * shinies. Drifting past the left edge or collecting enough diamonds starts the delay countdown,
 * which ends the level by setting out.
 */
package anima;

import com.sun.opengl.util.FPSAnimator;
import com.sun.opengl.util.GLUT;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.LinkedList;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLCanvas;
import javax.media.opengl.GLCapabilities;
import javax.media.opengl.GLEventListener;
import javax.media.opengl.glu.GLU;
import javax.swing.JFrame;

public class Level2 extends JFrame implements GLEventListener {

    GLCanvas canvas;
    float xgap;
    float avX; //actual avatar position
    float avY; //actual avatar position

    /**
     * Each is compared with a single uniform draw per frame, so about one box appears every five
     * frames and one shiny every fifty.
     */
    float obstructOdds; //odds of generating obstruction
    float shinyOdds; //odds of generating a shiny
    GL gl;


    int ballPosition;
    int counter;
    int problem;
    int problemCounter;
    /**
     * Raised by 1345392 per shiny collected. The limit of 14000000 in display is passed on the
     * eleventh shiny: ten give 13453920 and eleven give 14799312.
     */
    int score;
    int answer;
    int time;
    /**
     * Frames left to show an end message. Display takes one off each frame the avatar is left of
     * 0.2 and one more while the score is over the limit, then sets out once it drops below zero,
     * which is 21 such frames from the start value of 20.
     */
    int delay;
    LinkedList rowPositions;
    LinkedList solutions;


    /**
     * Each entry is an ArrayList of four Floats: x, y, height, width. x starts at 20 and drops 0.1
     * per frame.
     */
    ArrayList obstructions;
    /**
     * Each entry is an ArrayList of two Floats, the x and y of the diamond's left point.
     */
    ArrayList shinies;



    //boolean for movement
    boolean avUp;
    /**
     * Each flag is one pending 0.2-unit step: keyHandler raises it and display applies and clears
     * it, so several presses between two frames still give a single step.
     */
    boolean avDown;
    boolean avLeft;
    boolean avRight;
    volatile boolean out; //set when the level is over


    Sound background; //background sound

    //Lighting arrays
    float avatar[];
    /**
     * Diffuse RGBA materials: red for the avatar, green for boxes, blue for shinies. With lighting
     * on and colour material not enabled, these arrays, not the glColor3f calls, set the lit
     * colour of the shapes.
     */
    float obstruction[];
    float shiny[];
    float ambientLight[];
    float lightPosition[];
    float whiteLight[];
    float glow[];



    public Level2() {//constructor

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        canvas = new GLCanvas();
        setUndecorated(true);


        // The 2:1 size matches the 20 by 10 world set by glOrtho, so one unit is 60 pixels on both
        // axes and circles stay round.
        setBounds(400, 400, 1200, 600); //set frame dimensions and anchor point
        xgap = (float) (5.0 / 7);



        out = false; //level not finished yet
        //Avatar positions for movement

        avY = 5;
        avX = 5;
        avUp = false;
        avDown = false;
        avLeft = false;
        avRight = false;

        //Set odds:
        obstructOdds = (float) 0.2;
        shinyOdds = (float) 0.02;

        counter = 0;
        score = 0;
        delay = 20;


        obstructions = new ArrayList();
        shinies = new ArrayList();



        //Set material properties
        obstruction = new float[4];
        obstruction[0] = 0;
        obstruction[1] = 1;
        obstruction[2] = 0;
        obstruction[3] = 1;

        //Set position of light source
        lightPosition = new float[4];
        // With w = 1 below, LIGHT0 is a point light at (5, 5, 20), in front of the z = 0 plane the
        // shapes are drawn on.
        lightPosition[0] = 5;
        lightPosition[1] = 5;
        lightPosition[2] = 20;
        lightPosition[3] = 1;

        whiteLight = new float[4];
        whiteLight[0] = 1;
        whiteLight[1] = 1;
        whiteLight[2] = 1;
        whiteLight[3] = 1;

        ambientLight = new float[4];
        ambientLight[0] = 0.4f;
        ambientLight[1] = 0.4f;
        ambientLight[2] = 0.4f;
        ambientLight[3] = 1.0f;


        avatar = new float[4];
        avatar[0] = 1f;
        avatar[1] = 0;
        avatar[2] = 0;
        avatar[3] = 1f;


        shiny = new float[4];
        shiny[0] = 0;
        shiny[1] = 0;
        shiny[2] = 1f;
        shiny[3] = 1f;

        glow = new float[4];
        glow[0] = 1f;
        glow[1] = 0;
        glow[2] = 0;
        glow[3] = 1f;



        background = new Sound();
        background.play("industry.wav");

        GLCapabilities caps = new GLCapabilities();
        caps.setDoubleBuffered(true);
        caps.setHardwareAccelerated(true);

        canvas.setFocusable(true); //allow the canvas to take keyboard focus


        canvas.addMouseListener(new mouseHandler());
        canvas.addKeyListener(new keyHandler());


        add(canvas); //add the opengl surface to the current JFrame


        // Every speed in display is a fixed step per call, so how fast things move depends on this
        // frame rate.
        FPSAnimator animator = new FPSAnimator(canvas, 60);

        this.setLocationRelativeTo(null); //center JFrame in the screen
        setVisible(true); //show frame containing gl window


        animator.start();//start continuous display
    }

    public void init(GLAutoDrawable drawable) {
        gl = drawable.getGL();           //gl reference

        GLU glu = new GLU();


        gl.glClearColor(0, 0, 0, 1);    //set background to black
        gl.glShadeModel(GL.GL_SMOOTH);  // shading method: can be SMOOTH or FLAT

        //Enable lighting



        gl.glEnable(GL.GL_DEPTH_TEST);
        gl.glEnable(GL.GL_LIGHTING);
        gl.glEnable(GL.GL_LIGHT0);
        gl.glEnable(GL.GL_DEPTH_TEST); //enables depth testing

        gl.glMatrixMode(GL.GL_PROJECTION); //select projection matrix (controls how 3D transforms into 2D)
        gl.glLoadIdentity(); //reset


        //clip space is set to left, right, bottom, top, near, far planes respectively

        gl.glOrtho(0, 20, 0, 10, -10, 10);


        gl.glMatrixMode(GL.GL_MODELVIEW);  //switch back to the modelview matrix





    }

    public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) {


        gl = drawable.getGL();      //gl reference

        gl.glViewport(0, 0, width, height); //select entire window as drawable area


        gl.glMatrixMode(GL.GL_PROJECTION); //selects projection matrix
        gl.glLoadIdentity(); //reset

        gl.glOrtho(0, 20, 0, 10, -10, 10); //see init. method

        gl.glMatrixMode(GL.GL_MODELVIEW); //put it back to default
    }
    //renders the avatar object

    private void avatar(GL gl) {
        gl.glMaterialfv(gl.GL_FRONT_AND_BACK, gl.GL_DIFFUSE, avatar, 0);
        gl.glBegin(GL.GL_TRIANGLE_FAN);
        // The angle steps by i radians, not degrees, so the 180 pairs of rim points wind round the
        // radius-0.05 circle about 28 times (180 / 2π ≈ 28.6) and cover the disc.
        for (int i = 0; i < 180; i++) {
            float xcoor = (float) (0.05 * Math.cos(i) + avX);
            float ycoor = (float) (0.05 * Math.sin(i) + avY);
            gl.glVertex2f(xcoor, ycoor);
            xcoor = (float) (0.05 * Math.cos(i + 0.1) + avX);
            ycoor = (float) (0.05 * Math.sin(i + 0.1) + avY);
            gl.glVertex2f(xcoor, ycoor);

        }
        gl.glEnd();



    }

    /**
     * Draws a diamond 0.5 wide and 0.5 tall whose left point is (x, y) from the list. checkScore
     * uses the same 0.5 by 0.5 box as the hit area.
     */
    private void shiny(GL gl, ArrayList shinies) {

        gl.glMaterialfv(gl.GL_FRONT_AND_BACK, gl.GL_DIFFUSE, shiny, 0);
        gl.glColor3f(1f, (float) 0.82, 0);

        gl.glBegin(gl.GL_POLYGON);
        gl.glVertex2f(((Float) shinies.get(0)) + (float) 0.25, ((Float) shinies.get(1)) + (float) 0.25);
        gl.glVertex2f(((Float) shinies.get(0)) + (float) 0.5, ((Float) shinies.get(1)));
        gl.glVertex2f(((Float) shinies.get(0)) + (float) 0.25, ((Float) shinies.get(1) + (float) -0.25));
        gl.glVertex2f(((Float) shinies.get(0)), ((Float) shinies.get(1)));

        gl.glEnd();



    }

    /**
     * The quad spans x to x + width and y to y + height, taken from stats in the order x, y,
     * height, width.
     */
    private void obstruction(GL gl, ArrayList stats) {

        gl.glMaterialfv(gl.GL_FRONT_AND_BACK, gl.GL_DIFFUSE, obstruction, 0);

        gl.glColor3f(0, 1f, 0);

        gl.glBegin(GL.GL_QUADS);
        gl.glVertex2d((Float) stats.get(0), (Float) stats.get(1));

        gl.glVertex2d((Float) stats.get(0) + (Float) stats.get(3), (Float) stats.get(1));


        gl.glVertex2d((Float) stats.get(0) + (Float) stats.get(3), (Float) stats.get(1) + (Float) stats.get(2));
        gl.glVertex2d((Float) stats.get(0), (Float) stats.get(1) + (Float) stats.get(2));



        gl.glEnd();

    }

    /**
     * Pushes the avatar when its centre is just outside one face of a box (within 0.3 left, 0.2
     * right, 0.2 above or 0.2 below) and inside the box's span on the other axis. For a box at x =
     * 10, y = 3, height 1, width 0.5, an avatar at (9.8, 3.5) is moved to (9.5, 3.5). Bounds are
     * strict, so a centre exactly on an edge or inside the box is not moved.
     */
    private void collisionCheck(float x, float y, float height, float width) {
        if ((avY > y && avY < y + height) && (avX < x && avX > x - .3)) {
            avX = (float) (avX - .3);
        }
        if ((avY > y && avY < y + height) && (avX > x + width && avX < x + width + 0.2)) {
            avX = (float) (avX + 0.2);
        }

        if ((avX < x + width && avX > x) && (avY > y + height && avY < y + height + 0.2)) {
            avY = (float) (avY + 0.2);
        }

        if ((avX < x + width && avX > x) && (avY < y && avY > y - 0.2)) {
            avY = (float) (avY - 0.2);
        }

    }
    /**
     * index must be the shiny's current place in shinies, because a hit removes it there.
     */
    private void checkScore(float xpos, float ypos, int index){

        if(avX>xpos && avX < xpos + 0.5f && avY > ypos-0.25f && avY < ypos+0.25f){

            shinies.remove(index);
            score+=1345392;
        }
    }
    /**
     * The raster position is in world units from glOrtho, so x = 8.5 sits a little left of the
     * middle of the 20-wide view.
     */
    public void loseScreen() {
        gl.glRasterPos2f(8.5f, 5f);
        GLUT glut = new GLUT();
        glut.glutBitmapString(GLUT.BITMAP_TIMES_ROMAN_24, "You Lose");

    }

    /**
     * Lights are set first, then boxes and shinies are spawned, moved and tested, and only then
     * does the avatar take its pending key step. A collision push and a key step can therefore
     * both land in the same frame.
     */
    public void display(GLAutoDrawable drawable) {
        gl = drawable.getGL();
        GLUT glut = new GLUT();
        gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT); //clear the screen

        //Set up lighting
        gl.glLightfv(GL.GL_LIGHT0, GL.GL_POSITION, lightPosition, 0);
        gl.glLightfv(GL.GL_LIGHT0, GL.GL_DIFFUSE, whiteLight, 0);
        gl.glLightfv(GL.GL_LIGHT0, GL.GL_SPECULAR, whiteLight, 0);
        gl.glLightModelfv(gl.GL_LIGHT_MODEL_AMBIENT, ambientLight, 0);

        // LIGHT0's position was set before this reset, so it is taken through whatever modelview
        // was current: the identity from the previous frame, or the GL default on the first frame.
        gl.glLoadIdentity();   //reset the drawing perspective

        gl.glColor3f(0.3f, 0.3f, 1);




        //Generate obstructions

        float dice = (float) Math.random();


        if (dice < obstructOdds) {

            ArrayList box = new ArrayList();
            box.add((float) 20);
            float height = (float) Math.random();
            float width = (float) Math.random();
            // The top edge is at random * 10, so it stays below 10 while the bottom may dip under
            // 0. Height and width are each under 1.
            float yPosition = (float) Math.random() * 10 - height;

            box.add(yPosition);

            box.add(height);
            box.add(width);




            obstructions.add(box);




        }

        // This reuses the same draw as the box test, and 0.02 is below 0.2, so every frame that
        // spawns a shiny also spawns a box.
        if (dice < shinyOdds) {
            ArrayList shiny = new ArrayList();
            float position = (float) Math.random() * 10;

            shiny.add((float) 20);
            shiny.add(position);
            shinies.add(shiny);

        }







        //Draw obstructions//

        for (int i = 0; i < obstructions.size(); i++) {
            ArrayList temp = (ArrayList) (obstructions.get(i));
            float Xposition = ((Float) temp.get(0));
            float Yposition = ((Float) temp.get(1));
            float height = ((Float) temp.get(2));
            float width = ((Float) temp.get(3));



            // Tested at the box's position before this frame's 0.1 move.
            collisionCheck(Xposition, Yposition, height, width);

            // A box starting at x = 20 reaches x = 0 after 200 frames.
            Xposition = (float) (Xposition - 0.1);
            temp.set(0, Xposition);


            obstructions.set(i, temp);

            obstruction(gl, (ArrayList) (obstructions.get(i)));
        }


        // Walked from the end, so a shiny that checkScore removes does not shift the next one.
        for (int j = shinies.size() - 1; j >= 0; j--) {

            ArrayList temp = (ArrayList) shinies.get(j);
            float Xpos = ((Float) temp.get(0));
            float Ypos = ((Float) temp.get(1));
            Xpos = (float) (Xpos - 0.1);
            temp.set(0, Xpos);

            shinies.set(j, temp);
            shiny(gl, (ArrayList) (shinies.get(j)));
            checkScore(Xpos,Ypos,j);

        }


        // Each flag gives one 0.2 step and is then cleared, so a held key moves the avatar only as
        // often as key-repeat events arrive.
        if (avUp) {
            avY = (float) (avY + 0.2);
            avUp = false;
        }
        if (avDown) {
            avY = (float) (avY - 0.2);
            avDown = false;

        }
        if (avLeft) {
            avX = (float) (avX - 0.2);
            avLeft = false;

        }
        if (avRight) {
            avX = (float) (avX + 0.2);
            avRight = false;
        }

        gl.glColor3f(1f, 0f, 0f);





        //render the avatar
        avatar(gl);





        gl.glRasterPos3f((float) 0.2, (float) 0.2, 0);
        glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18,
                "Score: " + score);

        gl.glFlush(); //forces execution of OpenGL commands of the current buffer





        // The countdown runs only while the avatar stays left of 0.2. Moving back right pauses it
        // without restoring the frames already spent.
        if (avX < 0.2) {
            loseScreen();
            delay--;


        }
        // While the score is over the limit, delay also falls here, so with both end conditions
        // true it drops by two per frame.
        if (score > 14000000) {

            gl.glRasterPos2f(4.5f, 5f);
            glut.glutBitmapString(GLUT.BITMAP_TIMES_ROMAN_24, "Evolving");
            delay--;
        }

        if (delay < 0) {
            out = true;

        }
    }

    public void displayChanged(GLAutoDrawable drawable, boolean modeChanged, boolean deviceChanged) { //called when the display mode or device changes
    }

    class InnerHandler implements ActionListener {

        public InnerHandler() {/*No initialization required*/
        }

        public void actionPerformed(ActionEvent e) {
        }
    }

    //Manages input from keyboard
    class keyHandler implements KeyListener {

        public void keyReleased(KeyEvent e) { /*Unused*/
        }

        /**
         * Each limit is checked against the position before the step, so a step can still cross
         * it: a left step from avX = 0.3 lands at 0.1, inside the losing zone.
         */
        public void keyPressed(KeyEvent e) {

            if (e.getKeyCode() == KeyEvent.VK_LEFT) {


                if (avX > .2) {
                    avLeft = true;
                }
            }

            if (e.getKeyCode() == KeyEvent.VK_RIGHT) {

                if (avX < 19.9) {

                    avRight = true;
                }

            }
            if (e.getKeyCode() == KeyEvent.VK_DOWN) {

                if (avY > .2) {
                    avDown = true;
                }



            }
            if (e.getKeyCode() == KeyEvent.VK_UP) {

                if (avY < 9.9) {
                    avUp = true;
                }



            }

            //Pressing space bar
            if (e.getKeyCode() == KeyEvent.VK_SPACE) {
            }

            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            }
        }

        public void keyTyped(KeyEvent e) { /*Unused*/
        }
    }

    //Manages input from the mouse
    class mouseHandler implements MouseListener {

        public void mousePressed(MouseEvent e) { /*Unused*/
        }

        public void mouseReleased(MouseEvent e) { /*Unused*/
        }

        public void mouseEntered(MouseEvent e) { /*Unused*/
        }

        public void mouseExited(MouseEvent e) { /*Unused*/
        }

        public void mouseClicked(MouseEvent e) {

            if (e.getButton() == MouseEvent.BUTTON1) {
            }
            if (e.getButton() == MouseEvent.BUTTON3) {/*Do nothing*/
            }

        }
    }
}
