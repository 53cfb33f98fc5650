package anima;

import com.sun.opengl.util.FPSAnimator;
import com.sun.opengl.util.GLUT;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.LinkedList;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLCanvas;
import javax.media.opengl.GLCapabilities;
import javax.media.opengl.GLEventListener;
import javax.media.opengl.glu.GLU;
import javax.swing.JFrame;
import javax.swing.Timer;

/**
 * One level of a binary-addition game: problems fall as green balls, one per set bit, and the
 * player marks the columns of their sum and presses Enter.
 */
public class Level1 extends JFrame implements GLEventListener {

    GLCanvas canvas;
    float xgap;
    GL gl;

    //Drawing positions
    int avPosition; //column index of the avatar
    int ballPosition; //row index used for the avatar's balls
    int counter; //counter to increment ball position
    int problem; //random binary problem to be solved
    int problemCounter; //counter to produce new problem
    int solution; //current binary answer
    int answer; //correct answer
    int time;
    float columnPosition[]; //contains x coordinates of columns
    float rowPosition[]; //contains y coordinates of rows
    /**
     * problems, problemBits and rowPositions are parallel lists. Entry j in each describes the
     * same problem, so they must be added to and removed from together.
     */
    LinkedList problems;    //problems in base 10
    LinkedList problemBits; //linked list of bits encoding problems in binary
    LinkedList rowPositions; //the row index of each problem
    LinkedList solutions; //columns chosen by player

    Timer timer;    //time calculator
    Sound sound;    //sound player
    Sound background; //background sound
    
    boolean lost;
    volatile boolean out; //set when the level is over

    int loseTime;

    public Level1() {//constructor

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        canvas = new GLCanvas();
        setUndecorated(true);


        setBounds(400, 400, 800, 600); //set frame dimensions and anchor point
        xgap = (float) (5.0 / 7);

        // Column 11 sits at x = 1.05 and each lower index lies one xgap (5/7, about 0.714) further
        // right, so column 0 ends near 8.91. The column index equals the bit weight, with the
        // least significant bit on the right.
        columnPosition = new float[12];
        columnPosition[11] = (float) 1.05;
        for (int i = 10; i >= 0; i--) {
            columnPosition[i] = columnPosition[i + 1] + xgap;
        }
        ballPosition = 0;
        // Nineteen rows from y = 9.5 (row 0) down to y = 0.5 (row 18) in steps of 0.5. Row 17 is
        // the avatar's own height; row 18 is where the marked balls are drawn once ballPosition
        // reaches 17.
        rowPosition = new float[19];
        for (int i = 0; i < rowPosition.length; i++) {
            rowPosition[i] = (float) (9.5 - i * 0.5);
        }
        counter = 0;
        problemCounter = 0; //position problem counter at 0

        problemBits = new LinkedList();
        problems = new LinkedList();
        rowPositions = new LinkedList();
        solutions = new LinkedList();

        sound = new Sound();
        background = new Sound();
        background.play("resist.wav");

        GLCapabilities caps = new GLCapabilities();
        caps.setDoubleBuffered(true);
        caps.setHardwareAccelerated(true);

        canvas.setFocusable(true); //allow the canvas to take keyboard focus


        canvas.addMouseListener(new mouseHandler());
        canvas.addKeyListener(new keyHandler());


        add(canvas); //add the opengl surface to the current JFrame

        time = 42;
        lost = false;
        out = false;

        // display is driven at up to 60 frames per second; the frame counters in display are tuned
        // to that rate.
        FPSAnimator animator = new FPSAnimator(canvas, 60);
        InnerHandler timeHandle = new InnerHandler();

        // Each tick lowers time by one, so time counts in 2-second units.
        new Timer(2000, timeHandle).start();

        this.setLocationRelativeTo(null); //center JFrame in the screen
        setVisible(true); //show frame containing gl window


        animator.start();//start continuous display
    }

    public void init(GLAutoDrawable drawable) {
        gl = drawable.getGL();           //gl reference

        GLU glu = new GLU();


        gl.glClearColor(0, 0, 0, 1);    //set background to black
        gl.glShadeModel(GL.GL_SMOOTH);  // shading method: can be SMOOTH or FLAT


        gl.glEnable(GL.GL_DEPTH_TEST); //enables depth testing

        gl.glMatrixMode(GL.GL_PROJECTION); //select projection matrix (controls how 3D transforms into 2D)
        gl.glLoadIdentity(); //reset


        //clip space is set to left, right, bottom, top, near, far planes respectively
        gl.glOrtho(0, 10, 0, 10, -10, 10);


        gl.glMatrixMode(GL.GL_MODELVIEW);  //switch back to the modelview matrix
    }

    /**
     * Reapplies the same 10 by 10 projection after the viewport change, so world coordinates stay
     * fixed and the picture stretches with the window.
     */
    public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) {


        gl = drawable.getGL();      //gl reference

        gl.glViewport(0, 0, width, height); //select entire window as drawable area


        gl.glMatrixMode(GL.GL_PROJECTION); //selects projection matrix
        gl.glLoadIdentity(); //reset


        gl.glOrtho(0, 10, 0, 10, -10, 10); //see init. method


        gl.glMatrixMode(GL.GL_MODELVIEW); //put it back to default
    }

    private void orbs(GL gl, int position, float y) {

        gl.glColor3f(0f, 1f, 0f);

        gl.glBegin(GL.GL_TRIANGLE_FAN);
        for (int i = 0; i < 180; i++) {
            float xcoor = (float) (0.1 * Math.cos(i) + columnPosition[position]);
            float ycoor = (float) (0.1 * Math.sin(i) + y);
            gl.glVertex2f(xcoor, ycoor);
            xcoor = (float) (0.1 * Math.cos(i + 0.1) + columnPosition[position]);
            ycoor = (float) (0.1 * Math.sin(i + 0.1) + y);
            gl.glVertex2f(xcoor, ycoor);

        }
        gl.glEnd();
    }

    //renders the avatar object


    private void avatar(GL gl, int avPosition, float avY) {
        gl.glBegin(GL.GL_TRIANGLE_FAN);
        for (int i = 0; i < 180; i++) {
            float xcoor = (float) (0.05 * Math.cos(i) + columnPosition[avPosition]);
            float ycoor = (float) (0.05 * Math.sin(i) + avY);
            gl.glVertex2f(xcoor, ycoor);
            xcoor = (float) (0.05 * Math.cos(i + 0.1) + columnPosition[avPosition]);
            ycoor = (float) (0.05 * Math.sin(i + 0.1) + avY);
            gl.glVertex2f(xcoor, ycoor);

        }
        gl.glEnd();
    }

    private void avBall(GL gl, int position) {
        gl.glColor3f(0f, 0f, 1f);

        gl.glBegin(GL.GL_TRIANGLE_FAN);
        for (int i = 0; i < 180; i++) {
            float xcoor = (float) (0.1 * Math.cos(i) + columnPosition[position]);
            // Player-picked balls are drawn in the chosen column, one row below the current
            // ballPosition.
            float ycoor = (float) (0.1 * Math.sin(i) + rowPosition[ballPosition + 1]);
            gl.glVertex2f(xcoor, ycoor);
            xcoor = (float) (0.1 * Math.cos(i + 0.1) + columnPosition[position]);
            ycoor = (float) (0.1 * Math.sin(i + 0.1) + rowPosition[ballPosition + 1]);
            gl.glVertex2f(xcoor, ycoor);

        }
        gl.glEnd();
    }

    /**
     * Bit i is stored at list index i and drawn in column i. An input of 0 or less gives an empty
     * list, which still keeps problemBits aligned with problems.
     */
    private void generateProblem(GL gl, int incoming) { //splits a problem into its bits, least significant first

        int bit = 0;
        int workingProblem = incoming;
        LinkedList bits = new LinkedList();

        while (workingProblem > 0) {//check size

            bit = workingProblem % 2;
            bits.add(bit);
            workingProblem = workingProblem / 2;
        }

        problemBits.add(bits);

    }
    public void loseScreen(){
        gl.glRasterPos2f(4.5f, 5f);
        GLUT glut = new GLUT();
        glut.glutBitmapString(GLUT.BITMAP_TIMES_ROMAN_24, "You Lose");

    }

    public void display(GLAutoDrawable drawable) {
        gl = drawable.getGL();
        GLUT glut = new GLUT();
        gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT); //clear the screen

        gl.glLoadIdentity();   //reset the drawing perspective



        //draw grid
        gl.glColor3f(0.3f, 0.3f, 1);
        gl.glLineWidth(3);

        gl.glBegin(GL.GL_LINES);
        // Thirteen dividers from x = 5/7 to 13 * 5/7, about 9.29, drawn only in the top band from
        // y 9 to 10.
        for (int i = 0; i < 13; i++) {

            gl.glVertex3f((i + 1) * xgap, 10, 0f);
            gl.glVertex3f((i + 1) * xgap, 9, 0f);

        }
        gl.glEnd();

//Draw accent behind avatar

        gl.glColor3f(0, (float) 0.1, 0);
        // The highlight strip sits at z = -1, behind the balls and grid drawn at z = 0, so depth
        // testing keeps it in the background.
        gl.glBegin(GL.GL_QUADS);
        gl.glVertex3f(columnPosition[avPosition] - xgap / 2, 10, -1);
        gl.glVertex3f(columnPosition[avPosition] + xgap / 2, 10, -1);
        gl.glVertex3f(columnPosition[avPosition] + xgap / 2, -10, -1);
        gl.glVertex3f(columnPosition[avPosition] - xgap / 2, -10, -1);
        gl.glEnd();





//Generate new problems
        if (problemCounter > 60) {

            // Yields 1 to 1024, never 0, so every problem has at least one bit. 1024 needs bit 10,
            // and the sum of two problems (up to 2048) needs bit 11, which the 12 columns cover.
            problem = (int) ((Math.random() * 1024) + (1));
            problems.add(problem);
            rowPositions.add(0);
            generateProblem(gl, problem);
            problemCounter = 0;
            sound.play("beep.wav");

        }
        problemCounter++;


        //Draw green balls
        if (problemBits.size() > 0) {
            for (int j = 0; j < problems.size(); j++) {


                LinkedList temp = (LinkedList) problemBits.get(j);



                for (int i = 0; i < temp.size(); i++) {
                    int ball = ((Integer) temp.get(i)).intValue();
                    if (ball == 1) {

                        orbs(gl, i, rowPosition[((Integer) (rowPositions.get(j))).intValue()]);
                    }
                }

            }
        }


        if (solutions.size() > 0) {
            for (int i = 0; i < solutions.size(); i++) {

                Integer temp = (Integer) solutions.get(i);
                avBall(gl, temp.intValue());

            }

        }

        gl.glColor3f(1f, 0f, 0f);
        //render the avatar
        avatar(gl, avPosition, 1);


        //increment row position of the balls
        if (counter > 40 && ballPosition < 17) {
            for (int i = 0; i < rowPositions.size(); i++) {


                Integer temp = (Integer) rowPositions.get(i);
                temp++;
                rowPositions.set(i, temp);

            }

            ballPosition++;
            counter = 0;


        }

        counter++;




// Calculate answer
        if (problems.size() > 1) {
            // The target is always the sum of the two oldest problems on screen. With fewer than
            // two, answer keeps its last value.
            Integer answerA = ((Integer) problems.get(0));
            Integer answerB = ((Integer) problems.get(1));

            answer = answerA.intValue() + answerB.intValue();

        }



//Detect win or lose
        if (ballPosition > 16) {//lose!
            loseScreen();
            // loseTime is captured only once. The level ends when time has fallen six ticks below
            // it, about 12 s of the lose screen at one tick per 2 s.
            if(!lost){
            loseTime = time;
            lost = true;
            }
            if(time+5 < loseTime)
            {
                out = true;
            }

        } else {
            gl.glRasterPos3f((float) 0.2, (float) 0.2, 0);
            glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18,
                    "Time: " + String.valueOf(time));
        }

        // time starts at 42 and drops once every 2 s, so the win text shows after about 86 s. The
        // level ends once time goes below -5, five ticks later.
        if (time < 0) {

            gl.glRasterPos2f(4.5f, 5f);
            glut.glutBitmapString(GLUT.BITMAP_TIMES_ROMAN_24, "Evolving");

        }
        if(time < -5)
            {
                out = true;
            }

        gl.glFlush(); //forces execution of OpenGL commands of the current buffer


    }

    public void displayChanged(GLAutoDrawable drawable, boolean modeChanged, boolean deviceChanged) { //called when the display mode or device changes
    }

    //Counts the time down on each timer tick
    class InnerHandler implements ActionListener {

        public InnerHandler() {/*No initialization required*/
        }

        public void actionPerformed(ActionEvent e) {
            time--;
        }
    }

    //Manages input from keyboard
    class keyHandler implements KeyListener {

        public void keyReleased(KeyEvent e) { /*Unused*/
        }

        public void keyPressed(KeyEvent e) {

            // Left raises the index because higher columns lie further left on screen; 11 is the
            // leftmost column.
            if (e.getKeyCode() == KeyEvent.VK_LEFT) {

                if (avPosition < 11) {
                    avPosition++;
                }

            }
            if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
                if (avPosition > 0) {
                    avPosition--;

                }
            }

            //Pressing space bar
            if (e.getKeyCode() == KeyEvent.VK_SPACE) {

                solutions.add(avPosition);
                if (avPosition == 0) {
                  solution++;
                } else {
                    // Adds 2^avPosition, e.g. columns 0 and 3 give 1 + 8 = 9. Pressing space twice
                    // on one column adds its weight twice. The double result is narrowed back to
                    // int by the compound assignment.
                    solution += Math.pow(2, avPosition);

                }
            }

            // Only the two oldest problems are ever checked, and only while there are two. A
            // correct sum drops them from all three parallel lists and pulls the shared row counter
            // back three rows. The entered solution is cleared whether or not it matched.
            if (e.getKeyCode() == KeyEvent.VK_ENTER && ballPosition > 3) {

                if (solution == answer && problems.size() > 1) {
                    problems.remove(0);
                    problems.remove(0);


                    problemBits.remove(0);
                    problemBits.remove(0);

                    rowPositions.remove(0);
                    rowPositions.remove(0);
                    ballPosition -= 3;

                }


//Clear solution
                solution = 0;
                solutions.clear();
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
