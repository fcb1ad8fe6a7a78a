/*
 * Runs the map scene. A polling loop moves the player sprite over the layers from GameLayers,
 * scrolls the view window and repaints. FIRE or the OK command checks for overlaps, which open the
 * country menu or the read screen through the midlet. run reads getKeyStates on each pass: a press
 * in a new direction only turns the sprite, and later passes move it 4 pixels, undo the move at
 * the layer edges and call moveView. moveView shares viewX, viewY and direction with run to decide
 * when and how far the window scrolls.
 */
package My.Pooja;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

public final class GameScreen extends GameCanvas implements Runnable, CommandListener {
    private mrussia midlet;
    private LayerManager layerManager;
    private GameLayers gameLayers;
    private TiledLayer background;
    private TiledLayer mapLayer;
    private TiledLayer readLayer;
    private Sprite player;
    private TiledLayer mapItemLayer;
    private int viewY=0;
    private int viewX=0;
    private Command okCommand;
    private Command exitCommand;
    /**
     * Starts at -1, which matches no game action, so the first press of any direction only turns
     * the sprite.
     */
    private byte direction = -1; // Game action of the last move

    public GameScreen(mrussia midlet) {
        // Passing true suppresses key events for the game keys, so their input comes from
        // getKeyStates in run rather than from the key callbacks.
        super(true);
        // All setup shares one try block; if an image fails to load, the exception is printed and
        // the layers after it and the layer manager's contents stay unset.
        try {
            this.midlet = midlet;
            okCommand = new Command("Ok", Command.OK, 4);
            addCommand(okCommand);
            
            exitCommand = new Command("Exit", Command.EXIT, 7);
            addCommand(exitCommand);
            setCommandListener(this);
            
            gameLayers = new GameLayers();
            layerManager = new LayerManager();
            
            background = gameLayers.getBackgroundLayer();
            mapLayer = gameLayers.getMapLayer();
            readLayer = gameLayers.getReadLayer();
            mapItemLayer = gameLayers.getMapItemLayer();
            player = gameLayers.getPlayerSprite();
            // setTransform keeps the reference pixel fixed, so the mirroring applied for left
            // moves flips the sprite around (8, 8) rather than around its corner.
            player.defineReferencePixel(8, 8); // Reference pixel of the player sprite
            // Runs after all five getters above, because buildLayerManager relies on them to have
            // filled GameLayers' fields.
            gameLayers.buildLayerManager(layerManager);
            

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Key callbacks are empty; movement is polled in run.
     */
    protected void keyPressed(int keyCode) {
    }

    protected void keyReleased(int keyCode) {
    }

    protected void keyRepeated(int keyCode) {
    }

    protected void pointerDragged(int x, int y) {
    }

    protected void pointerPressed(int x, int y) {
    }

    protected void pointerReleased(int x, int y) {
    }

    public void commandAction(Command c, Displayable d) {
        if (c == exitCommand) {
            // Handle exit command
            midlet.destroyApp(true);
            setCommandListener(this);
        } else if (c == okCommand) {
        	 // OK checks the map, map item and read layers in that order; more than one can match,
        	 // and each match makes its own midlet call.
        	 checkMapCollision();
        	 checkMapItemCollision();
        	 checkReadCollision();
        	 setCommandListener(this);
        
        }
    }
    
    /**
     * Scrolls only when the player leaves an inner area 10 pixels inside each screen edge while
     * heading toward that edge, then clamps the requested origin so the window stays over the
     * background.
     */
    private void moveView(int x, int y) {
        int playerX = player.getX();
        int playerY = player.getY();
        int playerRightX;
        int playerLeftX;
        int playerBottomY;
        int playerUpY;

        // Calculate the boundaries of the player's movement area
        playerLeftX = viewX + 10;
        // For example, with viewX 0, a 176-pixel-wide screen and an 18-pixel-wide sprite, the
        // player can move from x 10 to 148 without scrolling.
        playerRightX = viewX + getWidth() - player.getWidth() - 10;

        playerUpY = viewY + 10;
        playerBottomY = viewY + getHeight() - player.getHeight() - 10;

        // Player is within bounds, keep the view where it is
        if ((playerX >= playerLeftX) && (playerX <= playerRightX)
                && (playerY >= playerUpY) && (playerY <= playerBottomY)) {
            return;
        }

        // Player is outside bounds, only scroll towards the side being crossed
        if ((direction == LEFT) && (playerX >= playerLeftX)) {
            return; // Moving left
        }
        if ((direction == RIGHT) && (playerX <= playerRightX)) {
            return; // Moving right
        }
        if ((direction == UP) && (playerY >= playerUpY)) {
            return; // Moving up
        }
        if ((direction == DOWN) && (playerY <= playerBottomY)) {
            return; // Moving down
        }

        // Limit viewX and viewY to keep the view within the background layer bounds
        if (x < background.getX()) {
            viewX = background.getX();
        } else if (x > background.getX() + background.getWidth() - getWidth()) {
            viewX = background.getX() + background.getWidth() - getWidth();
        } else {
            viewX = x;
        }

        if (y < background.getY()) {
            viewY = background.getY();
        } else if (y > background.getY() + background.getHeight() - getHeight()) {
            viewY = background.getY() + background.getHeight() - getHeight();
        } else {
            viewY = y;
        }

        // The window always spans the full canvas, and layerManager.paint in run draws this region
        // at screen position (0, 0).
        layerManager.setViewWindow(viewX, viewY, getWidth(), getHeight());
    }



    public void run() {
        // Loops forever; any exception in a pass is caught and discarded so the loop keeps going.
        while (true) {
            try {
                int keyStates = getKeyStates();
                
                // FIRE checks the map, read and map item layers, in a different order from the OK
                // command.
                if ((keyStates & GameCanvas.FIRE_PRESSED) != 0) {
                	
                    checkMapCollision();
                    checkReadCollision();
                    checkMapItemCollision();
                    setCommandListener(this);
                    
                }
              
                    if ((keyStates & GameCanvas.LEFT_PRESSED) != 0) {
                    	// A press in a new direction only sets direction, the single frame and the
                    	// mirror transform; continue then skips moving, painting and the 20 ms
                    	// sleep, and the next pass with the key still down moves the sprite.
                    	if (direction != LEFT) {
                            direction = LEFT;
                            player.setFrameSequence(gameLayers.playerFrames);
                            player.setTransform(Sprite.TRANS_MIRROR);
                            continue;
                        } else {
                        	
                            // Each step is 4 pixels; a step that takes x below 0 is undone, so a
                            // player starting from x 5 stops at 1.
                            player.move(-4, 0);
                            
                            if (player.getX() < 0) {
                                player.move(4, 0);
                                continue;
                            } else {
                                moveView(viewX - 4, viewY);
                            }
                        }
                    }
                
                    else if ((keyStates & GameCanvas.RIGHT_PRESSED) != 0) {
                    	if (direction != RIGHT) {
                            direction = RIGHT;
                            player.setFrameSequence(gameLayers.playerFrames);
                            player.setTransform(Sprite.TRANS_NONE);
                            continue;
                        } else {
                        	
                            player.move(4, 0);
                            
                            // The right limit rejects x - 8 > background width - sprite width;
                            // with 635 and 18, a player stepping from x 5 can reach x 625.
                            if ((player.getX()-8) > (background.getWidth() - player.getWidth())) {
                                player.move(-4, 0);
                                continue;
                            } else {
                                moveView(viewX + 4, viewY);
                            }
                    }       	
                    } else if ((keyStates & GameCanvas.UP_PRESSED) != 0) {
                    	if (direction != UP) {
                            direction = UP;
                            player.setFrameSequence(gameLayers.playerFrames);
                            player.setTransform(Sprite.TRANS_NONE);
                            continue;
                        } else {
                        	
                            // A player starting at y 92 can step up to y 0; the next step, to -4,
                            // is undone.
                            player.move(0, -4);
                            
                            if (player.getY() < 0) {
                                player.move(0, 4);
                                continue;
                            } else {
                                moveView(viewX, viewY - 4);
                            }
                    }
                    } else if ((keyStates & GameCanvas.DOWN_PRESSED) != 0) {
                    	if (direction != DOWN) {
                            direction = DOWN;
                            player.setFrameSequence(gameLayers.playerFrames);
                            player.setTransform(Sprite.TRANS_NONE);
                            continue;
                        } else {
                        	
                            player.move(0, 4);
                            
                            // The bottom limit rejects y - 16 > background height - sprite height;
                            // with 324 and 26, a player stepping from y 92 stops at 312.
                            if ((player.getY()-16) > (background.getHeight() - player.getHeight())) {
                                player.move(0, -4);
                                continue;
                            } else {
                                moveView(viewX, viewY + 4);
                            }
                    }
                    }
                

                    // Every pass that is not cut short by continue, with or without a move, draws
                    // the layers through the view window, flushes the whole canvas and then sleeps
                    // 20 ms.
                    Graphics graphics = getGraphics();
                    layerManager.paint(graphics, 0, 0);
                    flushGraphics(0, 0, getWidth(), getHeight());
                    Thread.sleep(20); // Delay to control game speed

                } catch (Exception e) {
                }
            }
        }              


    private void checkMapCollision() {
        // With pixelLevel false, collidesWith compares the sprite's bounds with the non-empty
        // cells of the layer, and it reports a hit only while both are visible.
        if (player.collidesWith(mapLayer, false)) {
        	midlet.showCountryMenu();         
             	}
        }
    


    private void checkMapItemCollision() {
        if (player.collidesWith(mapItemLayer, false)) {
        midlet.showCountryMenu();
        
        }
    }
    
    private void checkReadCollision() {   
    	
        if (player.collidesWith(readLayer, false)) {
            // Overlapping the read marker hands control to the midlet's read method.
            midlet.read();
        }
    }
    
    
    }
