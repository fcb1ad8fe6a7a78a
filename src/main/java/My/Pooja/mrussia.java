/*
 * A MIDlet that gates a country-information reader behind a trial and activation flow kept in RMS
 * record stores. The constructor reads the "trialstate" and "activation" stores into rec1 and rec.
 * startMIDlet uses those flags to choose the first screen: the wait screen, the password form, or
 * the game screen via map(). commandAction routes commands from the password form, page form, wait
 * screen and about screen, and a correct password sets ba. Each show method picks a page code in
 * str8 from ba, and showPage opens "/srs/a<code>.idx" and "/srs/b<code>.dat", converts the text
 * markers and appends the result to the page form.
 */
package My.Pooja;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import unnamed.TaskRunner;
import unnamed.WaitScreen;

public class mrussia extends MIDlet implements CommandListener {
	
	/**
	 * Set by pauseApp, so the next startApp calls resumeMIDlet instead of repeating startMIDlet.
	 */
	private boolean paused = false;
	private GameScreen gameScreen; 
	private Thread gameThread;  
	
	public StringBuffer stb;
	public StringBuffer introductionFile,geographyFile,peopleFile,governmentFile,economyFile,communicationsFile,transportationFile,militaryFile,transnationalIssuesFile,trialFile,readFile;

	public StringBuffer pageText;
	public String str1;
	/**
	 * str2 is the key the unique id is stored under in rec2, str5 is the store name given to
	 * PersistentStore, and str8 holds the three-character code of the page about to be shown.
	 */
	public String str2="deviceid", str5="userstore",str6="",str7,str8;
	public PersistentStore rec2;
	public TextFlag rec1;
	public CalcState rec;
	public NumberGenerator pa;
	/**
	 * True once activation is known, either at start when rec.enabled is set or after a correct
	 * password; each show method except showIntroduction and read checks it to choose between its
	 * own page code and "010".
	 */
	public boolean ba=false;

	/**
	 * Opened together by openPageStreams and closed and nulled together by Close, which treats a
	 * null indexStream as "nothing open".
	 */
	private DataInputStream indexStream;
	private DataInputStream textStream;
	private WaitScreen aboutScreen;
	private Form mainForm;
	private TextField passwordField;
	private StringItem idItem;
	private StringItem footerItem;
	private WaitScreen waitScreen;
	private Alert alert;
	private Form pageForm;
	private Command okCommand;
	private Command waitOkCommand;
	private Command trialCommand;
	private Command exitCommand;
	private Command menuCommand;
	private TaskRunner aboutTask;
	private Image aboutImage;
	private Ticker pageTicker;
	private Ticker siteTicker;
	private TaskRunner waitTask;
	private Image waitImage;
	/**
	 * The mrussia constructor.
	 */
	public mrussia() {
	
		 // The helpers are built before the record stores are read because the reads below write
		 // straight into the fields of rec1 and rec.
		 pa=new NumberGenerator(this);
		 rec=new CalcState(this);
		 rec2=new PersistentStore(this, str5);
		 rec1=new TextFlag(this);
		 TextFlag flag=this.rec1;
		 
		 try{
		      RecordStore store;
              RecordEnumeration records;
              // Opens "trialstate", creating it if absent, and looks only at the first record;
              // only the exact text "right" marks the trial as started.
              store=RecordStore.openRecordStore("trialstate",true);
              records=store.enumerateRecords(null,null,false);
             
              if(records.hasNextElement())
              {
                   byte[] record=store.getRecord(records.nextRecordId());
                   flag.title=new String(record);
                   String t1="";
                   t1=new String(record);

                   if(flag.title.equals("right"))
                   {
                         flag.visible=true;

                        }
                  store.closeRecordStore();
                        }
              } 
		 	catch(RecordStoreException e)
		 	{
		       e.printStackTrace();
		 	}

		 CalcState state=this.rec;
		 	try{
			      RecordStore store;
	              RecordEnumeration records;
	              // Same pattern for "activation": only the exact text "yes" sets rec.enabled.
	              store=RecordStore.openRecordStore("activation",true);
	              records=store.enumerateRecords(null,null,false);
	              if(records.hasNextElement())
	              {
	                   byte[] record=store.getRecord(records.nextRecordId());
	                   state.label=new String(record);
	                   String t="";
	                   t=new String(record);

	                   if(state.label.equals("yes"))
	                   {
	                         state.enabled=true;

	                        }
	                  store.closeRecordStore();
	                        }

	              
			 	}
			 	catch(RecordStoreException e)
			 	{
			       e.printStackTrace();
			 	}
			 	
			 	
		   // Built after the flags are read; map() later runs it on its own thread and shows it.
		   gameScreen = new GameScreen(this);
			introductionFile = new StringBuffer("/int.dat");
			geographyFile= new StringBuffer("/geo.dat");
			peopleFile= new StringBuffer("/peo.dat");
			governmentFile= new StringBuffer("/gov.dat");
			economyFile= new StringBuffer("/eco.dat");
			communicationsFile= new StringBuffer("/com.dat");
			transportationFile= new StringBuffer("/trans.dat");
			militaryFile= new StringBuffer("/mili.dat");
			transnationalIssuesFile= new StringBuffer("/ti.dat");
			trialFile= new StringBuffer("/trial.dat");
			readFile= new StringBuffer("/read.dat");

		    
	}

	/**
	 * Start creating and running the mrussia
	 */
	public void startMIDlet() {
		
		// Three cases: enabled false and visible false (first run) shows the wait screen; enabled
		// false and visible true (trial started) shows the password form; enabled true sets ba and
		// goes to map() whatever visible is.
		if(rec.enabled==false && rec1.visible==false)
		{
	    switchDisplayable(null, getWaitScreen());
		}
		else if(rec.enabled==false && rec1.visible==true)
		{
		switchDisplayable(null, getForm());	
		}
		else if(rec.enabled==true)

		{
			ba=true;
			map();

		}
		
	
	}
	public void resumeMIDlet() {

	}
	/**
	 * With a null alert the next screen is shown directly; otherwise the alert is shown first and
	 * nextDisplayable appears after it is dismissed.
	 */
	public void switchDisplayable(Alert alert, Displayable nextDisplayable) {
		Display display = getDisplay();
		if(alert == null)
			display.setCurrent(nextDisplayable);
		else
			display.setCurrent(alert, nextDisplayable);
	}
	
	
	
	/**
	 * Called by the system to indicate to a command has been invoked on a particular displayable.
	 */
	public void commandAction(Command command, Displayable displayable) {
		
		if(displayable == mainForm)
 
		{
	
	    if(command == trialCommand) {
		    	
		    	map();
		    }	
			
		   else if(command == okCommand) {
		    	
					  // computeResult fills rec2.result with the expected password, which is then
					  // compared to the field text; a null field string matches only a null
					  // result.
					  rec2.computeResult();

					  if((getTextField1().getString()==null)?(rec2.result==null):(getTextField1().getString().equals(rec2.result)))
			          {

		                   // On a match the activation is persisted by appending "yes" to
		                   // "activation", so the constructor sets rec.enabled on the next launch;
		                   // ba is set before map() so the show methods use real page codes.
		                   rec.enabled=true;
		                   RecordStore store=null;
						try {
							store = RecordStore.openRecordStore("activation",true);
						} catch (RecordStoreException e) {
							
							e.printStackTrace();
						}
		                   rec.label="yes";
		                   ba=true;
		                   map();
		                   try {
							store.addRecord(rec.label.getBytes(),0,rec.label.length());
						} catch (RecordStoreException e) {
							e.printStackTrace();
						}

			          }
			          else
			          {

			              // A wrong password shows the alert and then returns to the same password
			              // form.
			              switchDisplayable(getAlert(), displayable);
			          }
			 
		      
		    }
		     
		
			}
	
		else if(displayable == pageForm)
		{
		   // Exit closes the page streams, clears the page form, shows the country menu and then
		   // ends the MIDlet.
		   if (command == exitCommand) {

				Close();
				getPageForm().deleteAll();
				pageForm=null;
				showCountryMenu();
				exitMIDlet();
				
			   
		   }
		    
		   
             else if (command == menuCommand) {

				// Menu closes the page streams and drops the page form, so the following
				// getPageForm call builds a fresh, empty one before the country menu is shown.
				Close();
				pageForm=null;
				getPageForm().deleteAll();
				showCountryMenu();
				

		     
            }
	
		}
		else if(displayable == waitScreen)
		{

		    // The wait screen reports its task result as FAILURE_COMMAND or SUCCESS_COMMAND;
		    // failure ends the MIDlet.
		    if (command == WaitScreen.FAILURE_COMMAND) {

				 	exitMIDlet();
				
				}
		    else if(command==WaitScreen.SUCCESS_COMMAND)

			{
		    	// Success starts the trial: visible is set, a number is generated, "right" is
		    	// appended to "trialstate" so later launches open the password form, and the id
		    	// text is saved under str2 in rec2.
		    	rec1.visible=true;
                
		       pa.generateNumber();
		     
		       RecordStore 
		          store=null;
		       		try {
						store= RecordStore.openRecordStore("trialstate",
						       true);
					} catch (RecordStoreException e) {
					
						e.printStackTrace();
					}
			       rec1.title="right";
			
			       		try {
							store.addRecord(rec1.title.getBytes(),0,rec1.title.length());
						} catch (RecordStoreException e) {
							
							e.printStackTrace();
						}
							rec2.put(str2,getStringItem().getText());
							try {
								rec2.save();
							} catch (RecordStoreException e) {
								
								e.printStackTrace();
							}
							switchDisplayable(null, getForm());

			         }
		         else if(command==waitOkCommand)

			         {
							

							// The Ok command performs the same trial start as SUCCESS_COMMAND but
							// shows the password form first.
							switchDisplayable(null, getForm());
   		                    rec1.visible=true;
		                    pa.generateNumber();
		                  	RecordStore 
		                        store=null;
		       		try {
						store= RecordStore.openRecordStore("trialstate",
						       true);
					} catch (RecordStoreException e) {
				
						e.printStackTrace();
					}
			       rec1.title="right";
			   		try {
						store.addRecord(rec1.title.getBytes(),0,rec1.title.length());
					} catch (RecordStoreException e) {
				
						e.printStackTrace();
					}
							rec2.put(str2,getStringItem().getText());
							try {
								rec2.save();
							} catch (RecordStoreException e) {
							
								e.printStackTrace();
							}
				
			       
						    
			            }
				}
		else if(displayable == aboutScreen)

		{
			
			if (command == WaitScreen.FAILURE_COMMAND) {
	
				// Uses the alert field as it stands; if getAlert has never been called it is null
				// and the about screen is simply shown again.
				switchDisplayable(alert, displayable);
			}
			   else if(command==WaitScreen.SUCCESS_COMMAND)

				{
					
				   
				   // Success shows the page form, which showPage has already filled.
				   switchDisplayable(null,getPageForm());

				}

		}
	
	}
	/**
	 * Returns an initiliazed instance of mainForm component.
	 *
	 * @return the initialized component instance
	 */
	public Form getForm() {
		// Each getter builds its component on the first call and returns the same instance
		// afterwards.
		if (mainForm == null) {
			mainForm = new Form("author@mapguide.example", new Item[] {getStringItem(), getTextField1(), getStringItem1()});
			mainForm.addCommand(getOkCommand());
			mainForm.addCommand(getBackCommand1());
			mainForm.setCommandListener(this);
			
		}
		return mainForm;
	
	}
	/**
	 * Returns an initiliazed instance of idItem component.
	 * @return the initialized component instance
	 */
	public StringItem getStringItem() {
		if (idItem == null) {
			// The text is taken from rec2 under str2 once, when the item is first created.
			idItem = new StringItem("UNIQUE ID.\n", rec2.getValue(str2));
			
		}
		return idItem;
	}
	/**
	 * Returns an initiliazed instance of passwordField component.
	 * @return the initialized component instance
	 */
	public TextField getTextField1() {
		if (passwordField == null) {
			// Numeric input of up to 32 characters, starting empty.
			passwordField = new TextField("\nENTER PASSWORD", null, 32, TextField.NUMERIC);
		
		}
		return passwordField;
	}
	/**
	 * Returns an initiliazed instance of okCommand component.
	 * @return the initialized component instance
	 */
	public Command getOkCommand() {
		if (okCommand == null) {
			okCommand = new Command("Activate", Command.OK, 1);
			
		}
		return okCommand;
	}
	/**
	 * Returns an initiliazed instance of waitScreen component.
	 * @return the initialized component instance
	 */
	public WaitScreen getWaitScreen() {
		if (waitScreen == null) {
			// The wait screen runs waitTask, and commandAction handles the commands it sends
			// because this MIDlet is its listener.
			waitScreen = new WaitScreen(getDisplay());
			waitScreen.setTitle("");
			waitScreen.addCommand(getWaitOkCommand());
			waitScreen.setCommandListener(this);
			waitScreen.setFullScreenMode(true);
			waitScreen.setImage(getWaitImage());
			waitScreen.setText("www.mapguide.example");
			waitScreen.setTask(getWaitTask());			
		}
		return waitScreen;
	}
	/**
	 * Returns an initiliazed instance of waitTask component.
	 * @return the initialized component instance
	 */
	public TaskRunner getWaitTask() {
		if (waitTask == null) {
			waitTask = new TaskRunner();
			waitTask.setListener(new PassiveListenerTwo(this));
			
		}
		return waitTask;
	}
	/**
	 * Returns an initiliazed instance of waitOkCommand component.
	 * @return the initialized component instance
	 */
	public Command getWaitOkCommand() {
		if (waitOkCommand == null) {
			waitOkCommand = new Command("Ok", Command.OK, 0);
		
		}
		return waitOkCommand;
	}
	/**
	 * Returns an initiliazed instance of alert component.
	 * @return the initialized component instance
	 */
	public Alert getAlert() {
		if (alert == null) {
			alert = new Alert("author@mapguide.example", "Visit:-www.mapguide.example\nFor 100% Free-Password \n", null, null);
			// FOREVER keeps the alert up until the user dismisses it.
			alert.setTimeout(Alert.FOREVER);
		}
		return alert;
	}
	/**
	 * Returns an initiliazed instance of footerItem component.
	 * @return the initialized component instance
	 */
	public StringItem getStringItem1() {
		if (footerItem == null) {
			footerItem = new StringItem("", "\n FOR FREE PASSWORD VISIT www.mapguide.example");
			
		}
		return footerItem;
	}
	/**
	 * Returns an initiliazed instance of trialCommand component.
	 * @return the initialized component instance
	 */
	public Command getBackCommand1() {
		if (trialCommand == null) {
			// Although typed as BACK, commandAction treats this command as the trial choice and
			// calls map().
			trialCommand = new Command("Trial", Command.BACK, 0);
		}
		return trialCommand;
	}
	/**
	 * Returns an initiliazed instance of pageForm component.
	 * @return the initialized component instance
	 */
	public Form getPageForm() {
		if (pageForm == null) {
			// Menu and Exit on this form are handled in the pageForm branch of commandAction,
			// which also clears it.
			pageForm = new Form("www.mapguide.example");
			pageForm.setTicker(getPageTicker());
			pageForm.addCommand(getMenuCommand());
			pageForm.addCommand(getExitCommand());
			pageForm.setCommandListener(this);

			}
		return pageForm;
	}
	/**
	 * Returns an initiliazed instance of menuCommand component.
	 * @return the initialized component instance
	 */
	public Command getMenuCommand() {
		if (menuCommand == null) {
			menuCommand = new Command("Menu", Command.OK, 0);
		
		}
		return menuCommand;
	}
	/**
	 * Returns an initiliazed instance of exitCommand component.
	 * @return the initialized component instance
	 */
	public Command getExitCommand() {
		if (exitCommand == null) {
			exitCommand = new Command("Exit", Command.EXIT, 0);
			
		}
		return exitCommand;
	}
	/**
	 * Returns an initiliazed instance of pageTicker component.
	 * @return the initialized component instance
	 */
	public Ticker getPageTicker() {
		if (pageTicker == null) {
			pageTicker = new Ticker("Sam Carter (author@mapguide.example)");
			
		}
		return pageTicker;
	}
	/**
	 * Returns an initiliazed instance of aboutScreen component.
	 * @return the initialized component instance
	 */
	public WaitScreen getAboutScreen() {
		if (aboutScreen == null) {
			aboutScreen = new WaitScreen(getDisplay());
			aboutScreen.setTitle("Sam Carter");
			aboutScreen.setTicker(getSiteTicker());
			aboutScreen.setCommandListener(this);
			aboutScreen.setImage(getAboutImage());
			aboutScreen.setText("");
			aboutScreen.setTask(getAboutTask());
		}
		return aboutScreen;
	}
	/**
	 * Returns an initiliazed instance of aboutTask component.
	 * @return the initialized component instance
	 */
	public TaskRunner getAboutTask() {
		if (aboutTask == null) {
			aboutTask = new TaskRunner();
			aboutTask.setListener(new PassiveListener(this));
		}
		return aboutTask;
	}
	/**
	 * Returns an initiliazed instance of aboutImage component.
	 * @return the initialized component instance
	 */
	public Image getAboutImage() {
		if (aboutImage == null) {
			try {
				// On IOException the image stays null, so the next call tries to load it again.
				aboutImage = Image.createImage("/logo.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return aboutImage;
	}
	/**
	 * Returns an initiliazed instance of siteTicker component.
	 * @return the initialized component instance
	 */
	public Ticker getSiteTicker() {
		if (siteTicker == null) {
			siteTicker = new Ticker("www.mapguide.example");
		}
		return siteTicker;
	}
	/**
	 * Returns an initiliazed instance of waitImage component.
	 * @return the initialized component instance
	 */
	public Image getWaitImage() {
		if (waitImage == null) {
			try {
				waitImage = Image.createImage("/logo.png");
				
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return waitImage;
	}
	/**
	 * Returns a display instance.
	 * @return the display instance.
	 */
	public Display getDisplay () {
		return Display.getDisplay(this);
	}
	/**
	 * Exits MIDlet.
	 */
	public void exitMIDlet() {
		// Clears the display, then runs destroyApp and notifies the platform of destruction.
		switchDisplayable (null, null);
		destroyApp(true);
		notifyDestroyed();
	}
	/**
	 * Called when MIDlet is started.
	 * Checks whether the MIDlet have been already started and initialize/starts or resumes the MIDlet.
	 */
	public void startApp() {
		// The first call starts the MIDlet; a call after pauseApp resumes it instead.
		if (paused)
			resumeMIDlet();
		else
			startMIDlet();
		paused = false;
	}
	/**
	 * Called when MIDlet is paused.
	 */
	public void pauseApp() {
		paused = true;
	}
	/**
	 * Called to signal the MIDlet to terminate.
	 * @param unconditional if true, then the MIDlet has to be unconditionally terminated and all resources has to be released.
	 */
	public void destroyApp(boolean unconditional) {
		switchDisplayable (null, null);
		notifyDestroyed();
	}
	

    public void showIntroduction()
	{
	
		 
		    showAboutScreen();
		    // Uses code "000" whatever ba is; showPage reads str8 only after it is set, so showing
		    // the about screen first is harmless.
		    str8="000".toLowerCase().trim();
		    showPage();
		 
	}
	
    public void read()
    {
    	 // Like showIntroduction, uses a fixed code, "009", without checking ba.
    	 str8="009".toLowerCase().trim();
    	 showAboutScreen();
 	     showPage();
    }
	
    public void showGeography()
	{
		 // With ba true the code is "001"; otherwise the shared code "010" is used.
		 if(ba)
		 {
			       
			 str8="001".toLowerCase().trim();
		 }
		 else if(ba==false)
		 {
			 
			 str8="010".toLowerCase().trim();
		 }
		  showAboutScreen();
		  showPage();
	}
		
	public void showPeople() {
	    if(ba)
	    {
	    	
		 str8="002".toLowerCase().trim();
	    }
	    else if(ba==false)
		 {
			
			 str8="010".toLowerCase().trim();
		 }
		  showAboutScreen();
		  showPage();

	}
	public void showGovernment() {
	    if(ba)
	    {

		 str8="003".toLowerCase().trim();
	    }
	    else if(ba==false)
		 {
		   
			 str8="010".toLowerCase().trim();
		 } 
		  // Unlike the other show methods this switches straight to the page form instead of the
		  // about screen.
		  switchDisplayable(null,getPageForm());
		  showPage();

	}
	public void showEconomy() {
		 if(ba)
		 {
			      
		 str8="004".toLowerCase().trim();
		 }
		 else if(ba==false)
			 {
			
				 str8="010".toLowerCase().trim();
			 }
		  showAboutScreen();
		 showPage();

	}
	public void showCommunications() {
		 if(ba)
		 {
			     
			 str8="005".toLowerCase().trim();
		 }
		 else if(ba==false)
			 {
				 
				 str8="010".toLowerCase().trim();
			 }
		  showAboutScreen();
		 showPage();

	}
	public void showTransportation() {
		 if(ba)
		 {
			  
		 str8="006".toLowerCase().trim();
		 }
		 else if(ba==false)
			 {
				  
				 str8="010".toLowerCase().trim();
			 }
		  showAboutScreen();
		  showPage();
			
	}
	public void showMilitary() {
		 if(ba)
		 {
			                      
		 str8="007".toLowerCase().trim();
		 }
		 else if(ba==false)
			 {
				
				 str8="010".toLowerCase().trim();
			 } 
		   showAboutScreen();
		   showPage();
      	
	}
	public void showTransnationalIssues() {
		 if(ba)
		 {
			 // trim removes the trailing space, so the code becomes "008".
			 str8="008 ".toLowerCase().trim();
		 }
		 else if(ba==false)
			 {
				  
				 str8="010".toLowerCase().trim();
			 } 
		  showAboutScreen();
		  showPage();

	}
	public void showCountryMenu()
	{
		// A new CountryMenu is built on each call.
		switchDisplayable(null, new CountryMenu(this));
		 
	}
public TextField textField2;
/**
 * Returns an initiliazed instance of textField2 component.
 * @return the initialized component instance
 */
public TextField getTextField2() {
	if (textField2 == null) {
		// Read-only field showing the id stored in rec2 under str2.
		textField2 = new TextField("YOUR USERNAME", rec2.getValue(str2), 32, TextField.UNEDITABLE);
		textField2.setLayout(Item.LAYOUT_DEFAULT);
	
	}
	return textField2;
}
public void loadUserId() {
	// Copies the stored id into str6.
	str6= rec2.getValue(str2);		
}

public void map(){
		
		// Each call starts a new thread running gameScreen, then shows that screen.
		gameThread = new Thread(gameScreen);
		gameThread.start();    	
		switchDisplayable(null,gameScreen);
		
		
	}
/**
 * Reads the page text and turns every pair of backticks into a blank line.
 */
public StringBuffer readParagraphs()
{         pageText=new StringBuffer(readStream());
          // Example: "a``b" finds the pair at i=1, which becomes "\n\n", giving "a\n\nb"; the loop
          // goes on at i=2, a newline, so the inserted text is never scanned as backticks again.
          for(int i=0;i<pageText.length();i++)
          {
               	 char first= pageText.charAt(i);
				 if(first== '`' )
					 {
						 char second = pageText.charAt(i+1);
						 if(second == '`')
						 {
							 pageText.delete(i,i+2);
						     pageText.insert(i,"\n\n");

						 }
					 
					 }
				
          }
    return pageText;

    }

	/**
	 * Like readParagraphs(), and additionally turns every "]]" into a line break.
	 */
	public StringBuffer readPageText()
	{
		// Runs after the backtick pass; for example "x]]y" becomes "x\ny".
		StringBuffer buffer =new StringBuffer(readParagraphs().toString());
		for(int i=0;i<buffer.length();i++)
        {
			char first = buffer.charAt(i);
			if(first==']')
			{
				char second = buffer.charAt(i+1);
				if(second==']')
				{
					buffer.delete(i,i+2);
					buffer.insert(i, "\n");
				}
			}
        }
		return buffer;

	}
    /**
     * Opens the two resource streams of the page whose three-character code is in str8.
     */
    private boolean openPageStreams() {
	try {
	    // The code is uppercased and its first three characters name both resources, so "001"
	    // opens "/srs/a001.idx" and "/srs/b001.dat"; any exception, such as a code shorter than
	    // three characters, makes the method return false.
	    String pageNr = str8.toUpperCase();

	    // Streams from an earlier page are closed first, so only one pair is ever open.
	    if (indexStream != null) {
		Close();
	    }

	    indexStream = new DataInputStream(getClass().getResourceAsStream(
			    "/srs/a" + pageNr.charAt(0) + pageNr.charAt(1) + pageNr.charAt(2)+".idx"));

	   
	    textStream = new DataInputStream(getClass().getResourceAsStream(
		    "/srs/b" + pageNr.charAt(0) + pageNr.charAt(1) + pageNr.charAt(2)+".dat"));
	    return true;
	} catch (Exception ex) {
	}
	return false;
    }
    public void Close() {

	try {
	    // Returns early when no streams are open.
	    if (indexStream == null) {
		return;
	    }
	    indexStream.close();
	    textStream.close();
	
	    // Nulling both fields lets openPageStreams skip Close on the next call.
	    indexStream = null;
	    textStream = null;

	} catch (IOException ex) {
		ex.printStackTrace();
	}
    }
    private void showPage()
    {
	// The text is appended to whatever the page form already holds, which is cleared only by Menu
	// or Exit; when the streams cannot be opened nothing is appended.
	if (openPageStreams())
	    {
		
		getPageForm().append(readPageText().toString());
	    } 
    }
    private String readStream()
    {
    
	String text = null;

	try {

	   
		StringBuffer textBuffer = new StringBuffer();

		int ch;
		// Reads byte by byte until -1 and casts each byte to a char, so bytes 0 to 255 map
		// directly to the same character values; any exception makes the method return null.
		while ((ch = textStream.read()) != -1) {
		    textBuffer.append((char) ch);
		}
		
		    text = textBuffer.toString();
		

	} 
	catch (Exception ex)
	{
		text=null;

	}
        return text;

    }
    public void showAboutScreen()
{
	   // Shows the about screen, whose task result comes back through commandAction.
	   switchDisplayable(null, getAboutScreen());

}

}
