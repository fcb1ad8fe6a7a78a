/*
 * Calls the midlet's loadUserId, then parses its str6 field as an integer, XORs it with 2 and
 * subtracts 45298, keeping all three stages in fields.
 */
package My.Pooja;

public final class CalcState {
	public mrussia midlet;
	public String label;
	int parsedValue;
	int xorValue;
	int adjustedValue;
	public boolean enabled;
	
	  public CalcState(mrussia midlet){
	            this.midlet = midlet;
	        }
	  public void evaluate(){
	        midlet.loadUserId();
        	parsedValue = Integer.parseInt(midlet.str6);
	        xorValue = parsedValue^2;
	        adjustedValue = xorValue - 45298;
	    }

}
