/*
 * Loads and caches the images and layers of the map scene on demand, and places them in a
 * LayerManager. Each getter builds its layer on the first call and returns the same object
 * afterwards. The background and map layers share one tiles image. buildLayerManager reads the
 * cached fields directly, so getPlayerSprite, getMapItemLayer, getReadLayer, getBackgroundLayer
 * and getMapLayer must all have been called before it.
 */
package My.Pooja;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

public final class GameLayers {
    private Image tilesImage;
    private Image playerImage;
    private Image readImage;
    private Image mapItemImage;
    private TiledLayer backgroundLayer;
    private TiledLayer mapLayer;
    private TiledLayer readLayer;
    private TiledLayer mapItemLayer;
    private Sprite playerSprite;
    /**
     * Single-frame sequence that shows frame 7 of the player image, with frames counted left to
     * right and top to bottom in 18 by 26 cells; GameScreen reapplies it whenever the player
     * turns.
     */
    public int[] playerFrames = {7};

    private Image loadTilesImage() throws IOException {
        if (tilesImage == null) {
            tilesImage = Image.createImage("/xpk2bojw.png");
        }
        return tilesImage;
    }
    
    public TiledLayer getBackgroundLayer() throws IOException {
        if (backgroundLayer == null) {
            // One 635 by 324 tile, tile 1, covers the whole background. The same image also
            // divides into the map layer's 127 by 54 tiles, since 635 = 5 × 127 and 324 = 6 × 54.
            backgroundLayer = new TiledLayer(1, 1, loadTilesImage(), 635, 324);
            int[][] backgroundMap = {
                {1}
            };
            for (int row = 0; row <= 0; row++) {
                for (int col = 0; col <= 0; col++) {
                    backgroundLayer.setCell(0, 0, backgroundMap[0][0]);
                }
            }
        }
        return backgroundLayer;
    }

    public Sprite getPlayerSprite() throws IOException {
        if (playerSprite == null) {
            if (playerImage == null) {
                playerImage = Image.createImage("/Untitled-1_1.png");
            }
            playerSprite = new Sprite(playerImage, 18, 26); // Frame width and height
            playerSprite.setFrameSequence(playerFrames);
        }
        return playerSprite;
    }
    

    public TiledLayer getMapItemLayer() throws IOException {
    	if (mapItemLayer == null) {
            if (mapItemImage == null) {
    		mapItemImage  = Image.createImage("/M.png");
            }
            mapItemLayer = new TiledLayer(1, 1, mapItemImage, 48, 48);
            int[][] mapItemMap = {
                {1}
            };
            for (int row = 0; row <= 0; row++) {
                for (int col = 0; col <= 0; col++) {
                	
                	mapItemLayer.setCell(0, 0, mapItemMap[0][0]);
                }
            }
        }
        return mapItemLayer;
    }
    
    public TiledLayer getReadLayer() throws IOException {
        if (readLayer == null) {
            if (readImage == null) {
            	readImage = Image.createImage("/READ_1.png");
            }
            readLayer = new TiledLayer(1, 1, readImage, 24, 24);
            int[][] readMap = {
                {1}
            };
            for (int row = 0; row <= 0; row++) {
                for (int col = 0; col <= 0; col++) {
                    readLayer.setCell(0, 0, readMap[0][0]);
                }
            }
        }
        return readLayer;
    }

    public TiledLayer getMapLayer() throws IOException {
        if (mapLayer == null) {
            // Five columns by six rows of 127 by 54 tiles give a layer of 635 by 324, the same
            // size as the background; cells holding 0 are empty and take no part in collisions.
            mapLayer = new TiledLayer(5, 6, loadTilesImage(), 127, 54);
            int[][] mapTiles = {
                {0, 14, 18, 18, 18},
                {0, 18, 18, 18, 18},
                {11, 17, 18, 18, 18},
                {11, 18, 18, 18, 18},
                {14, 18, 18, 18, 18},
                {14, 18, 18, 18, 18},
            };
            for (int row = 0; row < 6; row++) {
                for (int col = 0; col < 5; col++) {
                    // The table is indexed [row][col], while setCell takes (col, row), so
                    // mapTiles[2][0] = 11 lands in column 0, row 2.
                    mapLayer.setCell(col, row, mapTiles[row][col]);
                }
            }
        }
        return mapLayer;
    }

    public void buildLayerManager(LayerManager layerManager) {
        playerSprite.setPosition(5, 92);
        playerSprite.setVisible(true);
        // LayerManager draws earlier-appended layers on top, so the append order here runs front
        // to back: player, map item, read marker, background, and the map layer at the very back.
        layerManager.append(playerSprite);

        mapItemLayer.setPosition(75, 1);
        mapItemLayer.setVisible(true);
        layerManager.append(mapItemLayer);
        
        readLayer.setPosition(38, 11);
        readLayer.setVisible(true);
        layerManager.append(readLayer);

        backgroundLayer.setPosition(0, 0);
        backgroundLayer.setVisible(true);
        layerManager.append(backgroundLayer);

        mapLayer.setPosition(34, 3);
        mapLayer.setVisible(true);
        layerManager.append(mapLayer);
        
       
    }
    
    
}
