/*
 * Draws a nine-row topic menu with an arrow at the end of each row and a red dotted box around the
 * selected row, and opens the chosen topic screen through the midlet. keyPressed moves
 * selectedIndex and asks for a repaint. paint turns the highlight position into one of nine
 * boolean flags. The RIGHT and FIRE keys and the OK command then call the midlet method for
 * whichever flag is set, so a choice reflects the last painted frame, and no flag is set before
 * the first paint. The Map command hands control back through the midlet's map method.
 */
package My.Pooja;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CountryMenu extends Canvas implements CommandListener {
    private mrussia midlet;
    private Command mapCommand = null;
    private Command okCommand = null;
    private Font font;
    private Image arrowImage;
    private int itemWidth; // Stores the width of the longest item
    private int canvasWidth;
    private int rowHeight;
    /**
     * Row index of the highlight, from 0 for Introduction to 8 for Transnational Issues; it starts
     * at 0, and keyPressed clamps it back into 0..8 after every move.
     */
    private int selectedIndex;
    private int highlightY = 0; // Y-coordinate of highlighter
    /**
     * One flag per row; paint sets only the highlighted row's flag true, and the key and command
     * handlers read these flags to choose which midlet screen to show.
     */
    private boolean introSelected = false;
    private boolean geographySelected = false;
    private boolean peopleSelected = false;
    private boolean governmentSelected = false;
    private boolean economySelected = false;
    private boolean communicationsSelected = false;
    private boolean transportationSelected = false;
    private boolean militarySelected = false;
    private boolean transnationalSelected = false; // Initialize to false



    public CountryMenu(mrussia midlet) {
        // All setup shares one try block, so if the arrow image fails to load, the exception is
        // printed and the commands and listener that follow it are never registered.
        try {
            this.midlet = midlet;
            font = Font.getDefaultFont();
            canvasWidth = getWidth();
            // Row height follows the default font, even though paint draws the labels in a bold
            // medium font.
            rowHeight = font.getHeight();
            
            // Every row box is sized from the widest label plus 12 pixels of padding; for example,
            // a label width of 120 gives itemWidth 132.
            itemWidth = font.stringWidth("Transnational Issues") + 12;

           
            arrowImage = Image.createImage("/arrow.png");
            
            // BACK-type command that returns to the map through the midlet; the OK command below
            // has a different type and priority 4.
            mapCommand = new Command("Map", Command.BACK, 1);
            addCommand(mapCommand);
          
            okCommand = new Command("OK", Command.OK, 4);
            addCommand(okCommand); 
            
            setCommandListener(this); 
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public void paint(Graphics graphics) {
        // Calculate the width of the arrow image
        int arrowWidth = arrowImage.getWidth();

        // Each pass fills from the top with a growing height of rowHeight * x, so the last pass,
        // with x = 9, covers all nine rows in the background colour.
        for (int x = 0; x <= 9; x++) {
            graphics.setColor(124, 225, 210); // Same color as menu lines
            graphics.fillRect(canvasWidth / 64, 0, itemWidth + 12 + arrowWidth, rowHeight * x);
        }

        // Draw box lines for each menu item including arrow
        for (int x = 0; x < 9; x++) {
            graphics.setColor(0, 160, 100); // Same color as menu lines
            // Box width is itemWidth + 12 + the arrow width, and the arrow is drawn at itemWidth +
            // 12 from the left edge, so it fills the last arrowWidth pixels of each box; with
            // itemWidth 132 and a 10-pixel arrow, the box is 154 wide and the arrow starts at 144.
            // The left margin canvasWidth / 64 is 3 pixels on a 240-pixel-wide canvas.
            graphics.drawRect(canvasWidth / 64, x * rowHeight, itemWidth + 12 + arrowWidth, rowHeight);
            
            // Draw arrow image after each menu item line
            graphics.drawImage(arrowImage, canvasWidth / 64 + itemWidth + 12, x * rowHeight + rowHeight / 4, Graphics.TOP | Graphics.LEFT);
            
           
        }
        
       
        
        graphics.setFont(font);
        // The second setFont replaces the first, so the labels use the bold medium system font;
        // each label is inset 6 pixels and drawn at the top of its row, at row * rowHeight.
        graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        graphics.setColor(0);
        // Draw menu items
        graphics.drawString("Introduction", canvasWidth / 64 + 6, 0, Graphics.TOP | Graphics.LEFT);
        graphics.drawString("Geography", canvasWidth / 64 + 6, rowHeight, Graphics.TOP | Graphics.LEFT);
        graphics.drawString("People", canvasWidth / 64 + 6, 2 * rowHeight, Graphics.TOP | Graphics.LEFT);
        graphics.drawString("Government", canvasWidth / 64 + 6, 3 * rowHeight, Graphics.TOP | Graphics.LEFT);
        graphics.drawString("Economy", canvasWidth / 64 + 6, 4 * rowHeight, Graphics.TOP | Graphics.LEFT);
        graphics.drawString("Communications", canvasWidth / 64 + 6, 5 * rowHeight, Graphics.TOP | Graphics.LEFT);
        graphics.drawString("Transportation", canvasWidth / 64 + 6, 6 * rowHeight, Graphics.TOP | Graphics.LEFT);
        graphics.drawString("Military", canvasWidth / 64 + 6, 7 * rowHeight, Graphics.TOP | Graphics.LEFT);
        graphics.drawString("Transnational Issues", canvasWidth / 64 + 6, 8 * rowHeight, Graphics.TOP | Graphics.LEFT);

        // Draw the selector (highlight)
        if (selectedIndex >= 0) {
            // Calculate the Y-coordinate based on selectedIndex
            highlightY = selectedIndex * rowHeight;
            // Draw the highlight with a dotted stroke
            graphics.setColor(255, 0, 0); // Highlight color
            // The red box is drawn after the labels and borders, so it lies on top of the row
            // border; highlightY keeps its pixel offset for the flag chain below.
            graphics.setStrokeStyle(Graphics.DOTTED);
            graphics.drawRect(canvasWidth / 64, highlightY, itemWidth + 12 + arrowWidth, rowHeight);
        }
        
        // Maps the pixel offset back to a row: highlightY equals selectedIndex * rowHeight, so
        // with rowHeight 16 and selectedIndex 3 it is 48, which matches rowHeight * 3 and sets
        // only governmentSelected. Each branch also clears the other eight flags.
        if (highlightY == 0) {
            introSelected = true;
            geographySelected = false;
            peopleSelected = false;
            governmentSelected = false;
            economySelected = false;
            communicationsSelected = false;
            transportationSelected = false;
            militarySelected = false;
            transnationalSelected=false;
            
        } else if (highlightY == rowHeight) {
            introSelected = false;
            geographySelected = true;
            peopleSelected = false;
            governmentSelected = false;
            economySelected = false;
            communicationsSelected = false;
            transportationSelected = false;
            militarySelected = false;
            transnationalSelected=false;
        } else if (highlightY == rowHeight * 2) {
            introSelected = false;
            geographySelected = false;
            peopleSelected = true;
            governmentSelected = false;
            economySelected = false;
            communicationsSelected = false;
            transportationSelected = false;
            militarySelected = false;
            transnationalSelected=false;
        } else if (highlightY == rowHeight * 3) {
            introSelected = false;
            geographySelected = false;
            peopleSelected = false;
            governmentSelected = true;
            economySelected = false;
            communicationsSelected = false;
            transportationSelected = false;
            militarySelected = false;
            transnationalSelected=false;
        } else if (highlightY == rowHeight * 4) {
            introSelected = false;
            geographySelected = false;
            peopleSelected = false;
            governmentSelected = false;
            economySelected = true;
            communicationsSelected = false;
            transportationSelected = false;
            militarySelected = false;
            transnationalSelected=false;
        } else if (highlightY == rowHeight * 5) {
            introSelected = false;
            geographySelected = false;
            peopleSelected = false;
            governmentSelected = false;
            economySelected = false;
            communicationsSelected = true;
            transportationSelected = false;
            militarySelected = false;
            transnationalSelected=false;
        } else if (highlightY == rowHeight * 6) {
            introSelected = false;
            geographySelected = false;
            peopleSelected = false;
            governmentSelected = false;
            economySelected = false;
            communicationsSelected = false;
            transportationSelected = true;
            militarySelected = false;
            transnationalSelected=false;
        } else if (highlightY == rowHeight * 7) {
            introSelected = false;
            geographySelected = false;
            peopleSelected = false;
            governmentSelected = false;
            economySelected = false;
            communicationsSelected = false;
            transportationSelected = false;
            militarySelected = true;
            transnationalSelected=false;
        }
        else if (highlightY == rowHeight * 8) {
            introSelected = false;
            geographySelected = false;
            peopleSelected = false;
            governmentSelected = false;
            economySelected = false;
            communicationsSelected = false;
            transportationSelected = false;
            militarySelected = false;
            transnationalSelected=true;
        }
    }

    
    /**
     * Key codes are translated to game actions, so whichever device keys map to up, down, right
     * and fire all reach these cases.
     */
    protected void keyPressed(int keyCode) {
        switch (getGameAction(keyCode)) {
           
            case UP:
                // UP and DOWN only change the index. The clamp below pulls -1 back to 0 and 9 back
                // to 8, so pressing UP on Introduction or DOWN on Transnational Issues leaves the
                // highlight where it is.
                selectedIndex--;             
                break;

            case DOWN:
                selectedIndex++;
                break;

            
            case RIGHT:
            	 // RIGHT opens the topic whose flag the last paint set; the index is not changed,
            	 // and the repaint below runs after the midlet call returns.
            	 if (introSelected) {
                     midlet.showIntroduction();
                 }
                 if (geographySelected) {
                     midlet.showGeography();
                 }
                 if (peopleSelected) {
                     midlet.showPeople();
                 }
                 if (governmentSelected) {
                     midlet.showGovernment();
                 }
                 if (economySelected) {
                     midlet.showEconomy();
                 }
                 if (communicationsSelected) {
                     midlet.showCommunications();
                 }
                 if (transportationSelected) {
                     midlet.showTransportation();
                 }
                 if (militarySelected) {
                     midlet.showMilitary();
                 }
                 if (transnationalSelected) {
                     midlet.showTransnationalIssues();
                 }

                 break;
                
           case FIRE:
            	 // FIRE behaves like RIGHT, checking the same nine flags in the same order.
            	 if (introSelected) {
                     midlet.showIntroduction();
                 }
                 if (geographySelected) {
                     midlet.showGeography();
                 }
                 if (peopleSelected) {
                     midlet.showPeople();
                 }
                 if (governmentSelected) {
                     midlet.showGovernment();
                 }
                 if (economySelected) {
                     midlet.showEconomy();
                 }
                 if (communicationsSelected) {
                     midlet.showCommunications();
                 }
                 if (transportationSelected) {
                     midlet.showTransportation();
                 }
                 if (militarySelected) {
                     midlet.showMilitary();
                 }
                 if (transnationalSelected) {
                     midlet.showTransnationalIssues();
                 }

                 break;

           default:
                 // Any other game action returns here, which skips the clamp and the repaint.
                 return;
        }
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }

        if (selectedIndex > 8) {
            selectedIndex = 8;
        }
        // The repaint recomputes highlightY and the flags for the new index, and the next RIGHT,
        // FIRE or OK reads those flags.
        repaint();
    }

    

    protected void keyReleased(int keyCode) {
    }

    protected void keyRepeated(int keyCode) {
        // Holding a key repeats keyPressed, so a held UP or DOWN keeps stepping, and a held RIGHT
        // or FIRE calls the show method again on every repeat event.
        keyPressed(keyCode);
    }

    /**
     * Pointer input is ignored; selection works only through keys and commands.
     */
    protected void pointerDragged(int x, int y) {
    }

    protected void pointerPressed(int x, int y) {
    }

    protected void pointerReleased(int x, int y) {
    }

    public void commandAction(Command c, Displayable d) {
        // The two command checks are separate ifs rather than else-if, but a command can match
        // only one of them.
        if (c == mapCommand) {
            midlet.map();
        }
        if (c == okCommand) {  
            // OK dispatches on the same flags as RIGHT and FIRE, so it opens the row highlighted
            // in the last paint.
            if (introSelected) {
                midlet.showIntroduction();
            } 
            if (geographySelected) {
                midlet.showGeography();
            }
            if (peopleSelected) {
                midlet.showPeople();
            }
            if (governmentSelected) {
                midlet.showGovernment();
            }
            if (economySelected) {
                midlet.showEconomy();
            }
            if (communicationsSelected) {
                midlet.showCommunications();
            }
            if (transportationSelected) {
                midlet.showTransportation();
            }
            if (militarySelected) {
                midlet.showMilitary();
            }
            if (transnationalSelected) {
                midlet.showTransnationalIssues();
            }
            
            
        }
    }
}
