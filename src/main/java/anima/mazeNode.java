/*
 * A maze cell with a position, a one-way list of linked cells and four side flags, all set true on
 * creation.
 */
package anima;

import java.util.ArrayList;

public class mazeNode {
    float x;
    float y;
    Integer name;
    public ArrayList<mazeNode> connections;
    boolean north;
    boolean south;
    boolean east;
    boolean west;
    public mazeNode(int namer, float xin, float yin){
        name = namer;
        x = xin;
        y = yin;
        connections = new ArrayList<mazeNode>();
        north = true;
        south = true;
        east = true;
        west = true;
    }
    /**
     * Links one way only; the other node's list is unchanged, and calling this again adds a
     * duplicate.
     */
    public void connect(mazeNode node){
        connections.add(node);
    }
    /**
     * Checks only this node's own list, by equals.
     */
    public boolean isConnected(mazeNode n){
        if(connections.contains(n)){
            return true;
        }
        else{
            return false;
        }
    }
}
