/*
 * Holds a public title and visible flag; the constructor ignores its midlet argument.
 */
package My.Pooja;

public final class TextFlag {
	  public String title;
	  public boolean visible;
	  public TextFlag(mrussia midlet) {
	 }

}
