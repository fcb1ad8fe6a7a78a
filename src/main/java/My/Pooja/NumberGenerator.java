package My.Pooja;

import java.util.Random;

public final class NumberGenerator {
    private mrussia midlet;
     private int baseValue;
     private int displayedValue;

    public NumberGenerator(mrussia midlet) {
        this.midlet = midlet;
    }

    public void generateNumber() {
        Random rand = new Random();
    
        // Draw a random value before reseeding the generator
        int randomSeed = rand.nextInt(9832929); 
    
        rand.setSeed(System.currentTimeMillis());
    
        // Calculate the baseValue as a mathematical operation of the random value
        baseValue = randomSeed - 7334234 + 89342;
    
        // Display the calculated number in midlet.textfield2
        displayedValue = baseValue + 7983741;
        midlet.getTextField2().setString(String.valueOf(displayedValue));
        midlet.getStringItem().setText(midlet.getTextField2().getString());
    }
    
 }
