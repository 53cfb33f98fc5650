package anima;

import com.sun.opengl.util.Animator;
import com.sun.opengl.util.texture.Texture;
import com.sun.opengl.util.texture.TextureCoords;
import com.sun.opengl.util.texture.TextureIO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLCanvas;
import javax.media.opengl.GLEventListener;
import javax.media.opengl.glu.GLU;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class Level4 extends JFrame implements GLEventListener
{

	GLCanvas canvas;	// Opengl Canvas variable to render with Opengl
	JMenuBar menubar;
	JMenu file;			// File Title
	JMenu texture;		// Texture generation titles

	JMenuItem closer;		// Quits Game
	JMenuItem circuitItem;		// Circuit Board;
	JMenuItem borgItem;		// Borg logo
	JMenuItem goldItem;		// Gold Background

	JOptionPane option;
	JOptionPane error;

	int numLines;

	int numXLines;
	int numYLines;

	int numSqr;			// Amount of blank squares available to remove walls

	float ygap;			// Gap between the lines in the y-axis
	float xgap;			// Gap between the lines in the x-axis

	float ratX;			// Rat variable for x-axis
	float ratY;			// Rat variable for y-axis

	float north;			// Used to hold the top coordinate for the textures
	float south;			// Used to hold the bottom coordinate for the textures
	float east;			// Used to hold the right coordinate for the textures
	float west;			// Used to hold the left coordinate for the textures

	float fogDensity;		// Used to adjust the fog density play time
	float wallSpec[];		// Specular colour of the maze walls
	float ratSpec[];
	float ratDiff[];
	float lightPosition[];	// coordinates for the position of the light source
	float whiteLight[];	// Color for the Light source
	float ambientLight[];	// Ambient light
	float fogColor[];		// Fog colour

	float shininess;		// shininess of the maze walls

	int ratFace;			// Sets the direction the camera is pointed and moves based upon
	int ratCell;			// Cell the rat currently occupies
	int bottomHole;		// Holds the position of the beginning square
	int topHole;			// Holds the position of the ending square

	ArrayList<mazeNode> nodeList;

	int maze[];			// Union-find parents of the maze cells (negative for roots)
	int cellsInList;

	int fogSetting;		// Fog mode

	boolean ratsEye;		// Set once the rat's-eye fog is switched on

	Texture currentTexture;	// Holds the current texture being used in wall building
	Texture circuitTexture;	// Holds the texture that display a circuit board
	Texture goldTexture;	// Holds the Gold texture shown once the exit is reached

	Texture borgTexture;	// Holds the Borg Texture used for the walls at start
	String circuitFile;		// String holding the address of the circuit texture
	String borgFile;		// String holding the address of the borg texture image
	String goldFile;		// String holding the address of the gold texture image

	String currentFile;	// Holds the current textures location

	TextureIO texRead;		// Texture loader

	/**
	 * Full-screen undecorated frame. The animator starts after the frame is visible and then calls
	 * display repeatedly.
	 */
	public Level4()
	{
		setDefaultCloseOperation( javax.swing.JFrame.EXIT_ON_CLOSE);

		canvas = new GLCanvas();
		setUndecorated(true);
		setExtendedState(MAXIMIZED_BOTH);

		numYLines = 16;			// Square Variables initialized upon creation
		numXLines = 16;

		shininess = 10.0f;			// Initiliation of Shininess;

		// Colours are RGBA. A light position with w = 1 makes light 0 a positional light at (10,
		// 0, 30).
		wallSpec = new float[4];
		wallSpec[0] = 0.40f;
		wallSpec[1] = 0.0f;
		wallSpec[2] = 0.40f;
		wallSpec[3] = 1.0f;

		lightPosition = new float[4];		// Position of the Light source
		lightPosition[0] = 10.0f;
		lightPosition[1] = 0.0f;
		lightPosition[2] = 30.0f;
		lightPosition[3] = 1.0f;

		whiteLight = new float[4];		// Colour of the Light source
		whiteLight[0] = 1.0f;
		whiteLight[1] = 1.0f;
		whiteLight[2] = 1.0f;
		whiteLight[3] = 1.0f;		

		ambientLight = new float[4];
		ambientLight[0] = 0.40f;
		ambientLight[1] = 0.40f;
		ambientLight[2] = 0.40f;
		ambientLight[3] = 1.0f;

		ratSpec = new float[4];
		ratSpec[0] = 0.0f;
		ratSpec[1] = 0.80f;
		ratSpec[2] = 0.0f;
		ratSpec[3] = 1.0f;

		ratDiff = new float[4];
		ratDiff[0] = 1.0f;
		ratDiff[1] = 1.0f;
		ratDiff[2] = 1.0f;
		ratDiff[3] = 1.0f;

		fogColor = new float[4];
		fogColor[0] = 0.5f;
		fogColor[1] = 0.5f;
		fogColor[2] = 0.5f;
		fogColor[3] = 1.0f;

		fogDensity = 0.0f;

		add(canvas);

		menubar = new JMenuBar();
		file = new JMenu("File");
		texture = new JMenu("Texture");
		closer = new JMenuItem("Quit");
		circuitItem = new JMenuItem("Circuit Board");
		borgItem = new JMenuItem("Borg Logo");
		goldItem = new JMenuItem("Gold Background");

		innerHandler menuHandler = new innerHandler();
		for (JMenuItem item : new JMenuItem[] { closer, circuitItem, borgItem, goldItem })
			item.addActionListener(menuHandler);

		file.add(closer);
		texture.add(circuitItem);
		texture.add(borgItem);
		texture.add(goldItem);
		menubar.add(file);
		menubar.add(texture);
		setJMenuBar(menubar);

		addKeyListener(new keyHandler( this ) );

		Animator animator = new Animator(canvas);

		setVisible(true);

		animator.start();

	}
	
	/**
	 * Sets the grid size, entrance, exit and union-find array. createMaze must run before the
	 * first display or key press, since both read nodeList and ratCell.
	 */
	public void initMaze()
	{
		numSqr = numXLines * numYLines;		// Initialize how many squares we have to work with
		cellsInList = numSqr;				// Initially every cell is its own separate set

		// Integer division happens before the float conversion: 1600 / 18 = 88 and 1200 / 18 = 66
		// for the 16 x 16 grid. The two extra cells leave a margin around the maze.
		xgap = 1600 / (numXLines + 2);		// Cell size derived from the grid dimensions
		ygap = 1200 / (numYLines + 2);

		// Range 0 to numXLines - 1, a cell of the first row. topHole adds (numYLines - 1) *
		// numXLines, giving 240 to 255 for a 16 x 16 grid.
		bottomHole = (int) (Math.random() * numXLines);			// Random opening in the first row
		topHole = (int) (Math.random() * numXLines + ((numYLines - 1) * numXLines));	// Random exit in the last row

		maze = new int[numXLines * numYLines];

		// The rat starts in the entrance cell facing towards higher rows.
		ratFace = 1;
		ratCell = bottomHole;		// Initialize the rat to its default state

		setLocationRelativeTo( null );	// Centeres the window

	}	

	/**
	 * Builds a random spanning tree over the grid: initMaze, one node per cell, then random unions
	 * until one set remains.
	 */
	public void createMaze()
	{
		int first, second;				// Cells that need to be connected, first is the original cell selected and the second of the chosen variables
		int pick;					// Randomly chooses a direction from the cell to move, 0 = right, 1 = down, 2 = left, 3 = up

		initMaze();

		nodeList = new ArrayList<mazeNode>();

		// A value of -1 marks the root of a set holding one cell.
		for (int i = 0; i < maze.length; i++)
			maze[i] = -1;		// Marks all cells as unconnected

		for(int k = 0; k < numSqr; k++)
			nodeList.add(new mazeNode(k, ((k % numXLines) + 1) * xgap - (800), ((k / numXLines) + 1) * ygap - 600));

		// Ends only when every cell is in one set; the number of random picks this takes has no
		// fixed bound.
		while (cellsInList > 1)						// Ensures that all cells are connected
		{
			first = 0;
			second = 0;
			first = (int) (Math.random() * numSqr);	// Selects the first cell in the maze (our base), while second is selected depending upon availability
			pick = (int) (Math.random() * 4);		// Pick is randomly chosen to specify where or if connection can be made
		
			// On a border the pick falls back to the opposite neighbour, e.g. a cell in the last
			// column pairs with its left neighbour, so second is always a cell adjacent to first.
			if (pick == 0)	// Cell's row and right cell
			{
				if (first % numXLines == (numXLines - 1))	// Checks to see if on the right wall
					second = first - 1;	// x - 1
				else
					second = first + 1;	// x + 1
			}

			if (pick == 1)	// Cell's column and down one cell
			{
				if (first >= ((numXLines) * (numYLines - 1)))	// Checks to see if on the bottom wall
					second = first - (numXLines);	// x - numLines
				else
					second = first + (numXLines);	// x + numLines
			}

			if (pick == 2)	// Cell's row and left one cell
			{
				if (first % numXLines == 0)	// Checks to see if on the left wall
					second = first + 1;	// x + 1
				else 
					second = first - 1;	// x - 1
			}

			if (pick == 3)	// Cell's above the first cell
			{
				if (first < numXLines)	// Checks to see if on the top row
					second = first + (numXLines);	// x + numLines
				else 
					second = first - (numXLines);	// x - numLines
			}

			// A wall is opened only between cells not yet joined, so no loops form. The loop stops
			// after exactly numSqr - 1 openings, leaving one path between any two cells.
			if (root(first) != root(second))		// Checks to see if both the first and second cells have not been connected together
				union(first, second);	// If first and second cells are not connected, they are so
		}
	}
	
	/**
	 * Follows parent links up to the set's root. Nothing shortens the paths, so the recursion
	 * depth is the length of the chain of unions.
	 */
	public int root(int num)
	{
		if (maze[num] < 0)	
			return num;
		else 
			return root(maze[num]);			// Recurisve call
	}

	/**
	 * Joins the sets of two neighbouring cells and opens the wall between them. The caller must
	 * have checked that their roots differ, since cellsInList drops by one on every call.
	 */
	public void union(int first, int second)
	{
		int root1, root2;
		int neg;

		mazeNode base;
		mazeNode mate;

		base = nodeList.get(first);	// pulls corresponding info from 'base' cell
		mate = nodeList.get(second);

		// The passage is recorded on both cells before the sets merge. drawMaze leaves out walls,
		// and move allows steps, only along these connections.
		base.connections.add(mate);
		mate.connections.add(base);

		nodeList.set(first, base);
		nodeList.set(second, mate);

		root1 = root(first);			// Gets the root of each cell
		root2 = root(second);

		// The root slot holds the negated size of its set, so adding the two negative counts gives
		// the merged size, e.g. -1 + -1 = -2 for two single cells. root2 always goes under root1,
		// whatever the sizes.
		neg = maze[root2];
		maze[root2] = root1;
		maze[root1] = maze[root1] + neg;

		cellsInList--;						// Indicates that two separate cells have been connected and must be taken off of the board
	}

	/**
	 * Must be called between glBegin(GL_QUADS) and glEnd: every group of four vertices forms one
	 * quad, so each face here emits exactly four. Texture coordinates come from the west, north,
	 * east and south fields, which display sets before calling.
	 */
	public void drawMaze(GL gl, ArrayList<mazeNode> nodeList)
	{
		mazeNode temp = null;
		mazeNode connector = null;

		boolean left = true, right = true, up = true, down = true;     // Which walls of the current cell still need drawing

		gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_SPECULAR, wallSpec, 0);
		gl.glMaterialfv(GL.GL_FRONT_AND_BACK, GL.GL_DIFFUSE, whiteLight, 0);
		gl.glMaterialf(GL.GL_FRONT_AND_BACK, GL.GL_SHININESS, shininess);

		// Draws the main walls of the maze
		gl.glNormal3f(0.0f, 0.0f, 1.0f);

		// Floor quad at z = 0 spanning from cell 0 to the far corner of the last cell.
		temp = nodeList.get(0);
		gl.glVertex3f(temp.x, temp.y, 0.0f);
		temp = nodeList.get(numXLines - 1);
		gl.glVertex3f(temp.x + xgap, temp.y, 0.0f);

		temp = nodeList.get(nodeList.size() - 1);
		gl.glVertex3f(temp.x + xgap, temp.y + ygap, 0.0f);
		temp = nodeList.get( ((numYLines - 1) * numXLines));
		gl.glVertex3f(temp.x, temp.y + ygap, 0.0f);

		// Drawing walls now, if two square are connected it will not check to 
		// see what that side is and instead check the others
		for (int i = 0; i < nodeList.size(); i++)
		{
			temp = nodeList.get(i);

			// The entrance has no lower wall and the exit has no upper wall.
			if ((i ) == bottomHole)		// checks to see if the wall is the entrance
				down = false;

			if ((i ) == topHole)	// checks to see if the wall is the exit
				up = false;

			for (int j = 0; j < temp.connections.size(); j++)
			{
				connector = temp.connections.get(j);

				// Connections only join grid neighbours, so a name one higher is always the right
				// neighbour in the same row. A row numXLines higher has the larger y.
				if (connector.name.intValue() == temp.name.intValue() + 1)	// checks to see if the wall on the right has a connected wall
					right = false;								// Doesn't draw line, wall is broken

				if (connector.name.intValue() == temp.name.intValue() - 1)	// Checks to see if the wall on the left has a connected wall
					left = false;

				if (connector.name.intValue() == temp.name.intValue() + numXLines)	// Checks to see if the above wall has a connected wall
					up = false;

				if (connector.name.intValue() == temp.name.intValue() - numXLines)	// Checks to see if the below wall has a connected wall
					down = false;
			}		

			// Each wall is a box xgap / 4 wide and 10 high in z, centred on the cell edge: a flat
			// quad at z = 0, the two long sides, the two ends and the top. With xgap 88 the half
			// width is 88 / 8 = 11. A wall between two cells is drawn by both unless they are
			// connected.
			if (left)								// Left side Line
			{
				gl.glVertex3f(temp.x - xgap / 8, temp.y, 0.0f);
				gl.glVertex3f(temp.x - xgap / 8, temp.y + ygap, 0.0f);
				gl.glVertex3f(temp.x + xgap / 8, temp.y + ygap, 0.0f);
				gl.glVertex3f(temp.x + xgap / 8, temp.y, 0.0f);

				gl.glNormal3f(-1.0f, 0.0f, 0.0f); // Normal for left side
				gl.glTexCoord2f(west, north);		// Lower Left hand conrner
				gl.glVertex3f(temp.x - xgap / 8, temp.y, 0.0f);
				gl.glTexCoord2f(east, north);		// Lower Right hand conrner
				gl.glVertex3f(temp.x - xgap / 8, temp.y, 10.0f);
				gl.glTexCoord2f(east, south);		// Top Right hand conrner
				gl.glVertex3f(temp.x - xgap / 8, temp.y + ygap, 10.0f);
				gl.glTexCoord2f(west, south);		// Top Left hand conrner
				gl.glVertex3f(temp.x - xgap / 8, temp.y + ygap, 0.0f);

				gl.glNormal3f(1.0f, 0.0f, 0.0f); // Normal for Right side
				gl.glTexCoord2f(west, north);		// Lower Left hand conrner
				gl.glVertex3f(temp.x + xgap / 8, temp.y + ygap, 0.0f);
				gl.glTexCoord2f(east, north);		// Lower Right hand conrner
				gl.glVertex3f(temp.x + xgap / 8, temp.y + ygap, 10.0f);
				gl.glTexCoord2f(east, south);		// Top Right hand conrner
				gl.glVertex3f(temp.x + xgap / 8, temp.y, 10.0f);
				gl.glTexCoord2f(west, south);		// Top Left hand conrner
				gl.glVertex3f(temp.x + xgap / 8, temp.y, 0.0f);

				gl.glNormal3f(0.0f, 1.0f, 0.0f);	// Normal for the top side
				gl.glTexCoord2f(west, north);		// Lower Left hand conrner
				gl.glVertex3f(temp.x - xgap / 8, temp.y + ygap, 0.0f);
				gl.glTexCoord2f(east, north);		// Lower Right hand conrner
				gl.glVertex3f(temp.x - xgap / 8, temp.y + ygap, 10.0f);
				gl.glTexCoord2f(east, south);		// Top Right hand conrner
				gl.glVertex3f(temp.x + xgap / 8, temp.y + ygap, 10.0f);
				gl.glTexCoord2f(west, south);		// Top Left hand conrner
				gl.glVertex3f(temp.x + xgap / 8, temp.y + ygap, 0.0f);

				gl.glNormal3f(0.0f, -1.0f, 0.0f);	// Normal for the bottom side
				gl.glTexCoord2f(west, north);		// Lower Left hand conrner
				gl.glVertex3f(temp.x - xgap / 8, temp.y, 0.0f);
				gl.glTexCoord2f(east, north);		// Lower Right hand conrner
				gl.glVertex3f(temp.x - xgap / 8, temp.y, 10.0f);
				gl.glTexCoord2f(east, south);		// Top Right hand conrner
				gl.glVertex3f(temp.x + xgap / 8, temp.y, 10.0f);
				gl.glTexCoord2f(west, south);		// Top Left hand conrner
				gl.glVertex3f(temp.x + xgap / 8, temp.y, 0.0f);

				gl.glNormal3f(0.0f, 0.0f, 1.0f);	// Normal for the front side
				gl.glTexCoord2f(west, north);		// Lower Left hand conrner
				gl.glVertex3f(temp.x - xgap / 8, temp.y, 10.0f);
				gl.glTexCoord2f(east, north);		// Lower Right hand conrner
				gl.glVertex3f(temp.x - xgap / 8, temp.y + ygap, 10.0f);
				gl.glTexCoord2f(east, south);		// Top Right hand conrner
				gl.glVertex3f(temp.x + xgap / 8, temp.y + ygap, 10.0f);
				gl.glTexCoord2f(west, south);		// Top Left hand conrner
				gl.glVertex3f(temp.x + xgap / 8, temp.y, 10.0f);
			}

			if (up)								// Top side Line
			{
				gl.glVertex3f(temp.x, temp.y + ygap - ygap / 8, 0.0f);
				gl.glVertex3f(temp.x + xgap, temp.y + ygap - ygap / 8, 0.0f);
				gl.glVertex3f(temp.x + xgap, temp.y + ygap + ygap / 8, 0.0f);
				gl.glVertex3f(temp.x, temp.y + ygap + ygap / 8, 0.0f);

				gl.glNormal3f(-1.0f, 0.0f, 0.0f); // Normal for left side
				gl.glTexCoord2f(west, north);		// Lower Left hand conrner
				gl.glVertex3f(temp.x, temp.y + ygap - ygap / 8, 0.0f);
				gl.glTexCoord2f(east, north);		// Lower Right hand conrner
				gl.glVertex3f(temp.x, temp.y + ygap - ygap / 8, 10.0f);
				gl.glTexCoord2f(east, south);		// Top Right hand conrner
				gl.glVertex3f(temp.x, temp.y + ygap + ygap / 8, 10.0f);
				gl.glTexCoord2f(west, south);		// Top Left hand conrner
				gl.glVertex3f(temp.x, temp.y + ygap + ygap / 8, 0.0f);

				gl.glNormal3f(1.0f, 0.0f, 0.0f); // Normal for Right side
				gl.glTexCoord2f(west, north);		// Lower Left hand conrner
				gl.glVertex3f(temp.x + xgap, temp.y + ygap - ygap / 8, 0.0f);
				gl.glTexCoord2f(east, north);		// Lower Right hand conrner
				gl.glVertex3f(temp.x + xgap, temp.y + ygap - ygap / 8, 10.0f);
				gl.glTexCoord2f(east, south);		// Top Right hand conrner
				gl.glVertex3f(temp.x + xgap, temp.y + ygap + ygap / 8, 10.0f);
				gl.glTexCoord2f(west, south);		// Top Left hand conrner
				gl.glVertex3f(temp.x + xgap, temp.y + ygap + ygap / 8, 0.0f);

				gl.glNormal3f(0.0f, 1.0f, 0.0f);	// Normal for the top side
				gl.glTexCoord2f(west, north);		// Lower Left hand conrner
				gl.glVertex3f(temp.x + xgap, temp.y + ygap + ygap / 8, 0.0f);
				gl.glTexCoord2f(east, north);		// Lower Right hand conrner
				gl.glVertex3f(temp.x + xgap, temp.y + ygap + ygap / 8, 10.0f);
				gl.glTexCoord2f(east, south);		// Top Right hand conrner
				gl.glVertex3f(temp.x, temp.y + ygap + ygap / 8, 10.0f);
				gl.glTexCoord2f(west, south);		// Top Left hand conrner
				gl.glVertex3f(temp.x, temp.y + ygap + ygap / 8, 0.0f);

				gl.glNormal3f(0.0f, -1.0f, 0.0f);	// Normal for the bottom side
				gl.glTexCoord2f(west, north);		// Lower Left hand conrner
				gl.glVertex3f(temp.x, temp.y + ygap - ygap / 8, 0.0f);
				gl.glTexCoord2f(east, north);		// Lower Right hand conrner
				gl.glVertex3f(temp.x, temp.y + ygap - ygap / 8, 10.0f);
				gl.glTexCoord2f(east, south);		// Top Right hand conrner
				gl.glVertex3f(temp.x + xgap, temp.y + ygap - ygap / 8, 10.0f);
				gl.glTexCoord2f(west, south);		// Top Left hand conrner
				gl.glVertex3f(temp.x + xgap, temp.y + ygap - ygap / 8, 0.0f);

				gl.glNormal3f(0.0f, 0.0f, 1.0f);	// Normal for the front side
				gl.glTexCoord2f(west, north);		// Lower Left hand conrner
				gl.glVertex3f(temp.x, temp.y + ygap - ygap / 8, 10.0f);
				gl.glTexCoord2f(east, north);		// Lower Right hand conrner
				gl.glVertex3f(temp.x + xgap, temp.y + ygap - ygap / 8, 10.0f);
				gl.glTexCoord2f(east, south);		// Top Right hand conrner
				gl.glVertex3f(temp.x + xgap, temp.y + ygap + ygap / 8, 10.0f);
				gl.glTexCoord2f(west, south);		// Top Left hand conrner
				gl.glVertex3f(temp.x, temp.y + ygap + ygap / 8, 10.0f);
			}

			if (right)
			{
				gl.glVertex3f(temp.x + xgap - xgap / 8, temp.y, 0.0f);
				gl.glVertex3f(temp.x + xgap - xgap / 8, temp.y + ygap, 0.0f);
				gl.glVertex3f(temp.x + xgap + xgap / 8, temp.y + ygap, 0.0f);
				gl.glVertex3f(temp.x + xgap + xgap / 8, temp.y, 0.0f);

				gl.glNormal3f(-1.0f, 0.0f, 0.0f); // Normal for left side
				gl.glTexCoord2f(west, north);		// Lower Left hand conrner
				gl.glVertex3f(temp.x + xgap - xgap / 8, temp.y, 0.0f);
				gl.glTexCoord2f(east, north);		// Lower Right hand conrner
				gl.glVertex3f(temp.x + xgap - xgap / 8, temp.y, 10.0f);
				gl.glTexCoord2f(east, south);		// Top Right hand conrner
				gl.glVertex3f(temp.x + xgap - xgap / 8, temp.y + ygap, 10.0f);
				gl.glTexCoord2f(west, south);		// Top Left hand conrner
				gl.glVertex3f(temp.x + xgap - xgap / 8, temp.y + ygap, 0.0f);

				gl.glNormal3f(1.0f, 0.0f, 0.0f); // Normal for Right side
				gl.glTexCoord2f(west, north);		// Lower Left hand conrner
				gl.glVertex3f(temp.x + xgap + xgap / 8, temp.y + ygap, 0.0f);
				gl.glTexCoord2f(east, north);		// Lower Right hand conrner
				gl.glVertex3f(temp.x + xgap + xgap / 8, temp.y + ygap, 10.0f);
				gl.glTexCoord2f(east, south);		// Top Right hand conrner
				gl.glVertex3f(temp.x + xgap + xgap / 8, temp.y, 10.0f);
				gl.glTexCoord2f(west, south);		// Top Left hand conrner
				gl.glVertex3f(temp.x + xgap + xgap / 8, temp.y, 0.0f);

				gl.glNormal3f(0.0f, 1.0f, 0.0f);	// Normal for the top side
				gl.glTexCoord2f(west, north);		// Lower Left hand conrner
				gl.glVertex3f(temp.x + xgap - xgap / 8, temp.y + ygap, 0.0f);
				gl.glTexCoord2f(east, north);		// Lower Right hand conrner
				gl.glVertex3f(temp.x + xgap - xgap / 8, temp.y + ygap, 10.0f);
				gl.glTexCoord2f(east, south);		// Top Right hand conrner
				gl.glVertex3f(temp.x + xgap + xgap / 8, temp.y + ygap, 10.0f);
				gl.glTexCoord2f(west, south);		// Top Left hand conrner
				gl.glVertex3f(temp.x + xgap + xgap / 8, temp.y + ygap, 0.0f);

				gl.glNormal3f(0.0f, -1.0f, 0.0f);	// Normal for the bottom side
				gl.glTexCoord2f(west, north);		// Lower Left hand conrner
				gl.glVertex3f(temp.x + xgap - xgap / 8, temp.y, 0.0f);
				gl.glTexCoord2f(east, north);		// Lower Right hand conrner
				gl.glVertex3f(temp.x + xgap - xgap / 8, temp.y, 10.0f);
				gl.glTexCoord2f(east, south);		// Top Right hand conrner
				gl.glVertex3f(temp.x + xgap + xgap / 8, temp.y, 10.0f);
				gl.glTexCoord2f(west, south);		// Top Left hand conrner
				gl.glVertex3f(temp.x + xgap + xgap / 8, temp.y, 0.0f);

				gl.glNormal3f(0.0f, 0.0f, 1.0f);	// Normal for the front side
				gl.glTexCoord2f(west, north);		// Lower Left hand conrner
				gl.glVertex3f(temp.x + xgap - xgap / 8, temp.y, 10.0f);
				gl.glTexCoord2f(east, north);		// Lower Right hand conrner
				gl.glVertex3f(temp.x + xgap - xgap / 8, temp.y + ygap, 10.0f);
				gl.glTexCoord2f(east, south);		// Top Right hand conrner
				gl.glVertex3f(temp.x + xgap + xgap / 8, temp.y + ygap, 10.0f);
				gl.glTexCoord2f(west, south);		// Top Left hand conrner
				gl.glVertex3f(temp.x + xgap + xgap / 8, temp.y, 10.0f);
			}

			if (down)
			{
				gl.glVertex3f(temp.x, temp.y - ygap / 8, 0.0f);
				gl.glVertex3f(temp.x + xgap, temp.y - ygap / 8, 0.0f);
				gl.glVertex3f(temp.x + xgap, temp.y + ygap / 8, 0.0f);
				gl.glVertex3f(temp.x, temp.y + ygap / 8, 0.0f);

				gl.glNormal3f(-1.0f, 0.0f, 0.0f); // Normal for left side
				gl.glTexCoord2f(west, north);		// Lower Left hand conrner
				gl.glVertex3f(temp.x, temp.y - ygap / 8, 0.0f);
				gl.glTexCoord2f(east, north);		// Lower Right hand conrner
				gl.glVertex3f(temp.x, temp.y - ygap / 8, 10.0f);
				gl.glTexCoord2f(east, south);		// Top Right hand conrner
				gl.glVertex3f(temp.x, temp.y + ygap / 8, 10.0f);
				gl.glTexCoord2f(west, south);		// Top Left hand conrner
				gl.glVertex3f(temp.x, temp.y + ygap / 8, 0.0f);

				gl.glNormal3f(1.0f, 0.0f, 0.0f); // Normal for Right side
				gl.glTexCoord2f(west, north);		// Lower Left hand conrner
				gl.glVertex3f(temp.x + xgap, temp.y - ygap / 8, 0.0f);
				gl.glTexCoord2f(east, north);		// Lower Right hand conrner
				gl.glVertex3f(temp.x + xgap, temp.y - ygap / 8, 10.0f);
				gl.glTexCoord2f(east, south);		// Top Right hand conrner
				gl.glVertex3f(temp.x + xgap, temp.y + ygap / 8, 10.0f);
				gl.glTexCoord2f(west, south);		// Top Left hand conrner
				gl.glVertex3f(temp.x + xgap, temp.y + ygap / 8, 0.0f);

				gl.glNormal3f(0.0f, 1.0f, 0.0f);	// Normal for the top side
				gl.glTexCoord2f(west, north);		// Lower Left hand conrner
				gl.glVertex3f(temp.x + xgap , temp.y + ygap / 8, 0.0f);
				gl.glTexCoord2f(east, north);		// Lower Right hand conrner
				gl.glVertex3f(temp.x + xgap, temp.y + ygap / 8, 10.0f);
				gl.glTexCoord2f(east, south);		// Top Right hand conrner
				gl.glVertex3f(temp.x, temp.y + ygap / 8, 10.0f);
				gl.glTexCoord2f(west, south);		// Top Left hand conrner
				gl.glVertex3f(temp.x, temp.y + ygap / 8, 0.0f);

				gl.glNormal3f(0.0f, -1.0f, 0.0f);	// Normal for the bottom side
				gl.glTexCoord2f(west, north);		// Lower Left hand conrner
				gl.glVertex3f(temp.x, temp.y - (ygap / 8), 0.0f);
				gl.glTexCoord2f(east, north);		// Lower Right hand conrner
				gl.glVertex3f(temp.x, temp.y - (ygap / 8), 10.0f);
				gl.glTexCoord2f(east, south);		// Top Right hand conrner
				gl.glVertex3f(temp.x + xgap, temp.y - (ygap / 8), 10.0f);
				gl.glTexCoord2f(west, south);		// Top Left hand conrner
				gl.glVertex3f(temp.x + xgap, temp.y - (ygap / 8), 0.0f);

				gl.glNormal3f(0.0f, 0.0f, 1.0f);	// Normal for the front side
				gl.glTexCoord2f(west, north);		// Lower Left hand conrner
				gl.glVertex3f(temp.x, temp.y - (ygap / 8), 10.0f);
				gl.glTexCoord2f(east, north);		// Lower Right hand conrner
				gl.glVertex3f(temp.x + xgap, temp.y - (ygap / 8), 10.0f);
				gl.glTexCoord2f(east, south);		// Top Right hand conrner
				gl.glVertex3f(temp.x + xgap, temp.y + (ygap / 8), 10.0f);
				gl.glTexCoord2f(west, south);		// Top Left hand conrner
				gl.glVertex3f(temp.x, temp.y + (ygap / 8), 10.0f);
			}

			// The flags must be reset for the next cell; otherwise an opening found here would
			// also remove walls of later cells.
			left = true; right = true; up = true; down = true;
		}
	}

	/**
	 * Runs once the GL context exists. The first texture load that throws ends the try block, so
	 * the textures after it are left unassigned.
	 */
	public void init(GLAutoDrawable drawable)								// Initialization of the settings
	{
		GL gl = drawable.getGL();

		gl.glClearColor( 0.0f, 0.0f, 0.0f, 0.0f );
		gl.glShadeModel(GL.GL_SMOOTH);
		fogSetting = GL.GL_EXP;		// Exponential fog option

		texRead = new TextureIO();

		circuitFile = "trial.jpg";
		goldFile = "trial2.gif";
		borgFile = "trial3.jpg";

		try
		{
			borgTexture = texRead.newTexture( getClass().getResource( borgFile), false, ".jpg" );	// Allows us to pull the .jpg image manually
			borgTexture.setTexParameteri( GL.GL_TEXTURE_WRAP_S, GL.GL_CLAMP_TO_EDGE );
			borgTexture.setTexParameteri( GL.GL_TEXTURE_WRAP_T, GL.GL_CLAMP_TO_EDGE );			
			borgTexture.setTexParameteri( GL.GL_TEXTURE_MAG_FILTER, GL.GL_NEAREST );
			borgTexture.setTexParameteri( GL.GL_TEXTURE_MIN_FILTER, GL.GL_NEAREST );

			goldTexture = texRead.newTexture( getClass().getResource( goldFile), false, ".gif" );	// Allows us to pull the .gif image to place into a texture space
			goldTexture.setTexParameteri( GL.GL_TEXTURE_WRAP_S, GL.GL_CLAMP_TO_EDGE );
			goldTexture.setTexParameteri( GL.GL_TEXTURE_WRAP_T, GL.GL_CLAMP_TO_EDGE );
			goldTexture.setTexParameteri( GL.GL_TEXTURE_MAG_FILTER, GL.GL_NEAREST );
			goldTexture.setTexParameteri( GL.GL_TEXTURE_MIN_FILTER, GL.GL_NEAREST );

			circuitTexture = texRead.newTexture( getClass().getResource( circuitFile), false, ".jpg" );	// Allows us to pull the .jpg image manually
			circuitTexture.setTexParameteri( GL.GL_TEXTURE_WRAP_S, GL.GL_CLAMP_TO_EDGE );
			circuitTexture.setTexParameteri( GL.GL_TEXTURE_WRAP_T, GL.GL_CLAMP_TO_EDGE );
			circuitTexture.setTexParameteri( GL.GL_TEXTURE_MAG_FILTER, GL.GL_NEAREST );
			circuitTexture.setTexParameteri( GL.GL_TEXTURE_MIN_FILTER, GL.GL_NEAREST );
		}		
		catch (Exception e)
		{
			System.err.println("Error generating texture");		// Prints error msges if couldn't get the texture either 
			System.err.println("Exception is: " + e);
		}

		currentTexture = borgTexture;

		gl.glEnable(GL.GL_LIGHTING);					// Responsible for creating consistent lighting
		gl.glEnable(gl.GL_LIGHT0);					// Light Reflection
		gl.glEnable(GL.GL_DEPTH_TEST);				// Allows us to use the Depth Buffer
		gl.glMatrixMode(GL.GL_PROJECTION);			// Sets Openg within the Projection Matrix

		gl.glLoadIdentity();							// sets all matrix values to their defualts
		// This projection lasts only until the first display, which reloads the projection matrix
		// every frame.
		gl.glOrtho(0, 0+canvas.getWidth(), 0, 0+canvas.getHeight(), -10, 10);

		gl.glMatrixMode(GL.GL_MODELVIEW);							// Resets to the identity ModelView matrice
	}

	public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height)
	{
		GL gl = drawable.getGL();
		GLU glu = new GLU();

		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL.GL_PROJECTION);
		gl.glLoadIdentity();

		if (width <= height)
		{
			gl.glOrtho (-600.0, 600.0, -600.0*((float)height/width), 600.0*(float)height/(float)width, -1000, 1000.0);
		}
		else
				gl.glOrtho (-600.0*((float)width/height), 600.0*(float)width/(float)height, -600.0, 600.0,-1000, 1000.0);

		gl.glMatrixMode(GL.GL_MODELVIEW);
	}

	/**
	 * Draws one frame: the perspective camera from the rat's cell, the textured maze, then the fog
	 * state.
	 */
	public void display(GLAutoDrawable drawable)		// Heart and soul of the program, displayed the output of the maze walls
	{
		GL gl = drawable.getGL();
		GLU glu = new GLU();
		gl.glClear( GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT );
		gl.glLoadIdentity();

		gl.glEnable(GL.GL_LINE_SMOOTH);

		gl.glMatrixMode(GL.GL_MODELVIEW);
		gl.glLoadIdentity();

		gl.glLightfv(gl.GL_LIGHT0, gl.GL_POSITION, lightPosition, 0);
		gl.glLightfv(gl.GL_LIGHT0, gl.GL_DIFFUSE, whiteLight, 0);
		gl.glLightfv(gl.GL_LIGHT0, gl.GL_SPECULAR, whiteLight, 0);
		gl.glLightModelfv(gl.GL_LIGHT_MODEL_AMBIENT, ambientLight, 0);

		gl.glMatrixMode(GL.GL_PROJECTION);
		gl.glLoadIdentity();

		// The aspect ratio is fixed at 4 rather than taken from the window size.
		glu.gluPerspective(120.0f, 4.0f, 1.0f, 1000.0f);
		// look reads ratX and ratY, which are only updated below, so the camera uses the values
		// from the previous frame; on the first frame both are 0.
		look(glu, gl);

		gl.glMatrixMode(GL.GL_MODELVIEW);		// Specifies which matrix is the current matrix

		// Places the eye a third of a cell into ratCell, e.g. 88 / 3 ≈ 29.3 units from its left
		// edge.
		ratX = nodeList.get(ratCell).x + xgap / 3;
		ratY = nodeList.get(ratCell).y + ygap / 3;

		currentTexture.setTexParameteri( GL.GL_TEXTURE_WRAP_S, GL.GL_CLAMP_TO_EDGE );			// Sets the image texure coordinates
		currentTexture.setTexParameteri( GL.GL_TEXTURE_WRAP_T, GL.GL_CLAMP_TO_EDGE );
		currentTexture.setTexParameteri( GL.GL_TEXTURE_MAG_FILTER, GL.GL_NEAREST );
		currentTexture.setTexParameteri( GL.GL_TEXTURE_MIN_FILTER, GL.GL_NEAREST );

		// Gives the image's extent inside the texture. drawMaze reads these fields, so they must
		// be set before it runs.
		TextureCoords coords = currentTexture.getImageTexCoords();
		west = coords.left();
		north = coords.top();
		east = coords.right();
		south = coords.bottom();

		currentTexture.bind();
		currentTexture.enable();
		// GL_REPLACE makes the texel colour replace the lit fragment colour.
		gl.glTexEnvf(gl.GL_TEXTURE_ENV, gl.GL_TEXTURE_ENV_MODE, gl.GL_REPLACE);

		gl.glBegin(GL.GL_QUADS);

		gl.glColor3f(0.3f, 0.3f, 1.0f);

		drawMaze(gl, nodeList);

		gl.glEnd();

		// This fog state is set after the walls are drawn, so it takes effect on the next frame.
		// The first frame is still cleared to the black set in init.
		gl.glClearColor( 0.5f, 0.5f, 0.5f, 1.0f );
		gl.glFogi(gl.GL_FOG_MODE, fogSetting);				// Fog based upon mode location
		gl.glFogfv(gl.GL_FOG_COLOR, fogColor, 0);			// Fog colour value
		// With GL_EXP the fog factor is e^(-density * distance). Density 0 leaves the walls
		// unchanged; after 'r' sets 0.2, a wall 5 units away keeps about e^-1 ≈ 0.37 of its
		// colour. GL_FOG_START and GL_FOG_END apply only in GL_LINEAR mode.
		gl.glFogf(gl.GL_FOG_DENSITY, fogDensity);	
		gl.glHint(gl.GL_FOG_HINT, gl.GL_DONT_CARE);
		gl.glFogf(gl.GL_FOG_START, 1.0f);
		gl.glFogf(gl.GL_FOG_END, 50f);
		gl.glEnable(GL.GL_FOG);

		gl.glFlush();

		gl.glDisable(GL.GL_TEXTURE_2D);
	}

	/**
	 * Sets the camera for ratFace 0 to 3, the numbering move also uses: 0 towards +1, 1 towards
	 * +numXLines, 2 towards -1, 3 towards -numXLines. The eye sits at z = 5 and looks slightly
	 * down towards z = -1.
	 */
	public void look(GLU glu, GL gl)
	{
		if(ratFace == 0)	// View to right
		{	
			gl.glRotatef(90.0f, 0.0f, 0.0f, 1.0f);
			glu.gluLookAt(ratX, ratY + ygap / 6, 5.0f, ratX + 5.0f, ratY + ygap / 6, -1.0f, 0.0f, 1.0f, 0.0f);
		}

		if(ratFace == 1)	// View downward
		{	
			glu.gluLookAt(ratX + xgap / 6, ratY, 5.0f, ratX + xgap / 6, ratY + 5.0f, -1.0f, 0.0f, 1.0f, 0.0f);
		}

		if(ratFace == 2)	// View to left
		{	
			gl.glRotatef(270.0f, 0.0f, 0.0f, 1.0f);
			glu.gluLookAt(ratX, ratY + ygap / 6, 5.0f, ratX - 5.0f, ratY + ygap / 6, -1.0f, 0.0f, 1.0f, 0.0f);
		}

		if(ratFace == 3)	// view upward
		{	
			gl.glRotatef(180.0f, 0.0f, 0.0f, 1.0f);
			glu.gluLookAt(ratX + xgap / 6, ratY, 5.0f, ratX + xgap / 6, ratY - 5.0f, -1.0f, 0.0f, 1.0f, 0.0f);
		}
	}

	public void displayChanged(GLAutoDrawable drawable, boolean modeChanged, boolean deviceChanged)
	{

	}

	class innerHandler implements ActionListener		// Handles the textures being displayed after the menu options have been clicked
	{
		/**
		 * display reads currentTexture every frame and sets its wrap and filter parameters again,
		 * so a newly chosen texture shows on the next frame.
		 */
		public void actionPerformed(ActionEvent e)
		{
			if( e.getSource() == closer)		// Exits the program
				System.exit(0);

			if( e.getSource() == circuitItem )		// Sets the circuit texture to current
			{
				currentTexture = circuitTexture;
			}

			if( e.getSource() == borgItem )		// Sets borg logo to current texture 
			{
				currentTexture = borgTexture;
			}

			if( e.getSource() == goldItem )		// Sets the gold texture to current
			{
				currentTexture = goldTexture;
			}
		}
	}

	class keyHandler implements KeyListener		// Handles the arrow keys for turning and moving, and 'r' to switch on the fog
	{
		Level4 maze;

		public keyHandler(Level4 m)
		{
			maze = m;
		}

		public void keyReleased(KeyEvent e)
		{
		}

		/**
		 * Moves only to a connected neighbour in the facing direction. The connectNode argument is
		 * overwritten before it is read.
		 */
		public void move(KeyEvent e, mazeNode connectNode, mazeNode node)
		{
			// guided by the connect nodes themselves allowing for movement
			for (int i = 0; i < node.connections.size(); i++)
			{
				connectNode = node.connections.get(i);

				if (ratFace == 2 && connectNode.name.intValue() == ratCell - 1)
				{
					ratCell = ratCell -  1;
				}

				else if (ratFace == 0 && connectNode.name.intValue() == ratCell + 1)
				{
					ratCell = ratCell +  1;
				}

				else if (ratFace == 1 && ratCell == topHole)
				{
					currentTexture = goldTexture;
				}

				else if (ratFace == 1 && connectNode.name.intValue() == ratCell + numXLines)
				{
					ratCell = ratCell +  numXLines;
				}

				else if (ratFace == 3 && connectNode.name.intValue() == ratCell - numXLines)
				{
					ratCell = ratCell - numXLines;
				}

			}		
		}

		public void keyPressed(KeyEvent e)
		{
			mazeNode node = nodeList.get(ratCell);
			mazeNode connectNode = null;

			// LEFT counts ratFace up and RIGHT counts it down, both wrapping between 0 and 3.
			if ( e.getKeyCode() == KeyEvent.VK_LEFT )
			{
				if (ratFace < 3)
					ratFace = ratFace + 1;
				else
					ratFace = 0;
			}

			if ( e.getKeyCode() == KeyEvent.VK_RIGHT )
			{
				if (ratFace > 0)
					ratFace = ratFace - 1;
				else
					ratFace = 3;
			}

			if ( e.getKeyCode() == KeyEvent.VK_UP )
			{	
				move(e, connectNode, node);
			}

			// DOWN does not step back; it only turns the rat to face ratFace 3, towards lower
			// rows.
			if ( e.getKeyCode() == KeyEvent.VK_DOWN )
			{
				ratFace = 3;
			}

			if ( e.getKeyCode() == KeyEvent.VK_R)
			{
				ratsEye = true;
				fogDensity = 0.2f;
			}
		}

		public void keyTyped(KeyEvent e)
		{

		}
	}
}
