/*
 * Runs the game's stages one after another from main. Each stage's window is created and
 * registered as its own GLEventListener, then the main thread spins in an empty loop until that
 * stage's flag turns true. Finished stages are disposed, and for the levels their background sound
 * is stopped before the next stage starts. The cut scene is followed by Level4.
 */
package anima;

import java.awt.Color;

import javax.swing.UIManager;

/*
 * This code is the run file.  It runs, in order, the following:
 * LevelManager, Level1, Level2, CutScene1, Level4.
 */

public class GameManager {
    static Level1 game;
    static Level2 game2;
    static Level4 finalGame;
    static CutScene1 cut;
    
    public static void main(String[] args) {
      UIManager.put("nimbusBase", Color.blue);
      // If Nimbus cannot be loaded, the error is printed and the default look and feel stays in
      // use.
      try {
          UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
      } catch (Exception e) {
          System.err.println("Exception loading look and feel");
          }
        LevelManager manager = new LevelManager();
        manager.canvas.addGLEventListener(manager);
        // A busy-wait with no sleep: it keeps a CPU core spinning and relies on the flag's write
        // becoming visible to this thread.
        while (!manager.level1 ){
            
        }    
        
        game = new Level1();
        game.canvas.addGLEventListener(game);
        while (!game.out){
            
        }
        game.dispose();
        game.background.stop();
        
        manager.level2 = true;
        while (!manager.level2){
        }
        
        game2 = new Level2();
        game2.canvas.addGLEventListener(game2);
        while (!game2.out){
            
        }    
        game2.dispose();
        game2.background.stop();
        
        // Cut Scene 1
        manager.cut = true;
        while (!manager.cut){
            
        }
        cut = new CutScene1();
        cut.canvas.addGLEventListener(cut);
        // done is volatile in CutScene1, so this spin sees it once display sets it past iteration
        // 900.
        while (!cut.done){
            
        }
        cut.dispose();
        
        // Final
        finalGame = new Level4();
        // createMaze is called before the listener is added, so it runs ahead of any init or
        // display callback for this window.
        finalGame.createMaze();
        finalGame.canvas.addGLEventListener(finalGame);
        
        }
}
