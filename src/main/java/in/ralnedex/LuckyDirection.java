/*
 * Shows the lucky direction that AVNumeroLib computes from one user's birthdate and a chosen day.
 * It uses the same layout as the lucky colour screen: a date bar, the name, the result text and
 * four arrow buttons. The arrow buttons are forwarded to keyPressed. Up and down cycle through the
 * parallel Splash user and birthdate vectors, left opens LuckyNumber for the current user and
 * right shows the form passed as parent again. Softkey commands in actionPerformed change the day,
 * and newCal, today and todaysDate carry the chosen birthdate and day between handlers. The
 * constructor ends by showing the form.
 */
package in.ralnedex;

import av.AVNumeroLib;

import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Font;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.plaf.Style;

import java.util.Calendar;
import java.util.Date;

public class LuckyDirection extends Form implements ActionListener{
	private Calendar newCal;
	private String userName;
	/**
	 * Form returned to by the right-arrow key (-3). Showing it again does not rebuild it, so it
	 * still displays what it showed before.
	 */
	private Form parent;
	private Calendar today;
	private Label additional;
	private TextArea detail;
	private Label header;
	/**
	 * Day that Next Day advances from. Show Today and a picked calendar date both reset it, so
	 * Next Day always continues from the most recent of those.
	 */
	private Date todaysDate = new Date();
	private Form newCalendar; 
	private Command add;
	private Command nextDay;
	private Command showToday;
	
	private Command exit;
	
	private Command settings;
	private Command goToDate;
	/**
	 * Midlet handed on to Settings, LuckyNumber and the exit screen. It is separate from parent,
	 * which is only the form to go back to.
	 */
	private PredictionsS60 parentMidlet;
	private int storedListSize;
	/**
	 * Index of the shown user in the Splash vectors. It starts at 0 even though the constructor
	 * receives a birthdate directly, so the first up press moves to index 1 whatever user was
	 * passed.
	 */
	private int iterator = 0;
	/**
	 * Calendar widget of the date picker. GoTo Date creates it, and the else branch of
	 * actionPerformed reads it when its selection event arrives.
	 */
	com.sun.lwuit.Calendar calTemp;
	/**
	 * Holds the current computation. It is rebuilt whenever the user or the day changes, and its
	 * getLuckyDirection text is copied into detail.
	 */
	AVNumeroLib calcAstro;
	
	Button btnup;
	Button btndwn;
	Button btnLft;
	Button btnRyt;
	
public LuckyDirection(Calendar newCal,String userName,Form parent,PredictionsS60 parentMidlet){
	
	this.newCal = newCal;
	this.userName = userName;
	this.parent = parent;
	this.parentMidlet=parentMidlet;
	this.storedListSize = Splash.storedUsers.size();
	today = Calendar.getInstance();
	today.setTime(new Date());
	calcAstro = new AVNumeroLib(newCal,today);

                    Label lblimg=new Label(ImageVendor.getImage("direction"));
                    lblimg.getStyle().setBgTransparency(0);
                    lblimg.setAlignment(Component.CENTER);
                    this.setTitleComponent(lblimg);
                    // Loading the background image can run out of memory. The error is caught so
                    // the form is still built, only without that background.
                    try{
                    this.getStyle().setBgImage(ImageVendor.getImage("LuckyDirection"));
                     }catch(OutOfMemoryError oome){}
    		Font font = Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    		Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);


    			Date dt = new Date();

    				// Date.toString has the form "EEE MMM dd HH:mm:ss zzz yyyy". The first 11
    				// characters keep weekday, month and day, and the last 4 keep the year.
    				String temp = dt.toString().substring(0, 11);
    					String temp2=dt.toString().substring(dt.toString().length()-4, dt.toString().length());
    			
    			Container collection = new Container();
    			additional= new Label(temp+temp2);
    			additional.getStyle().setFont(font);
    			additional.setWidth(Display.getInstance().getDisplayWidth());
    			additional.getStyle().setBgTransparency(0);
    			additional.getStyle().setFgColor(0);
                            Container dateBar = new Container(new BorderLayout());
                            dateBar.addComponent(BorderLayout.NORTH, additional);
                            dateBar.setFocusable(false);
    			//arrow buttons
    			Style none = new Style();
    				Container LRButtons=new Container(new BorderLayout());
    				btnLft=new Button(ImageVendor.getImage("redarrow"));
    				btnLft.setSelectedStyle(none);
    				btnLft.setUnselectedStyle(none);
    				btnLft.addActionListener(this);

    				btnRyt=new Button(ImageVendor.getImage("bluearror"));
    				btnRyt.setSelectedStyle(none);
    				btnRyt.setUnselectedStyle(none);
    				btnRyt.addActionListener(this);

    				Container UDButtons=new Container(new BorderLayout());
    				btnup=new Button(ImageVendor.getImage("redup"));
    				btnup.setSelectedStyle(none);
    				btnup.setUnselectedStyle(none);
    				btnup.addActionListener(this);
    				btnup.setAlignment(Component.CENTER);

    				btndwn=new Button(ImageVendor.getImage("reddown"));
    				btndwn.setSelectedStyle(none);
    				btndwn.setUnselectedStyle(none);
    				btndwn.addActionListener(this);
    				btndwn.setAlignment(Component.CENTER);

    				btnLft.getStyle().setBgTransparency(0);
    				btnRyt.getStyle().setBgTransparency(0);
    				btnup.getStyle().setBgTransparency(0);
    				btndwn.getStyle().setBgTransparency(0);

    				UDButtons.addComponent(BorderLayout.NORTH, btnup);
    				UDButtons.addComponent(BorderLayout.SOUTH, btndwn);

    				// btnLft goes on the east side and btnRyt on the west, with the up and down
    				// pair between them.
    				LRButtons.addComponent(BorderLayout.EAST, btnLft);
    				LRButtons.addComponent(BorderLayout.WEST, btnRyt);
    				LRButtons.addComponent(BorderLayout.CENTER, UDButtons);

    			
    			
    			//scroll module
    			header = new Label(userName);
    			header.getStyle().setFont(font);
    			
    			header.setWidth(Display.getInstance()
    		            .getDisplayWidth());
                            header.getStyle().setBgTransparency(0);
                            header.getStyle().setFgColor(0);
    			detail = new TextArea(calcAstro.getLuckyDirection());
    		detail.getStyle().setFont(font);
    			detail.setEditable(false);
    			detail.setFocusable(true);
    			detail.setFocusPainted(false);
    			detail.getStyle().setBorder(null);
                        detail.getStyle().setBgTransparency(0);
                        detail.getStyle().setFgColor(0);
    			detail.setWidth(Display.getInstance()
    	            .getDisplayWidth());
    			
    				detail.setPreferredW(Display.getInstance()
    	           .getDisplayWidth());
    			collection.addComponent(header);
    			collection.addComponent(detail);
    			this.setLayout(new BorderLayout());
    			this.addComponent(BorderLayout.NORTH, dateBar);
    			this.addComponent(BorderLayout.CENTER, collection);
    			this.addComponent(BorderLayout.SOUTH,LRButtons);
    						// actionPerformed switches on these ids: 5 is Next Day, 4 Show Today,
    						// 3 GoTo Date, 1 Exit and 7 Settings.
    						nextDay = new Command("Next Day", 5);
    						showToday = new Command("Show Today", 4);
    						goToDate = new Command("GoTo Date", 3);
    						exit = new Command("Exit", 1);
    						
    						settings = new Command("Settings", 7);
    						this.addCommand(nextDay);
    						this.addCommand(exit);
    						this.addCommand(settings);
    						this.addCommand(goToDate);
    						this.addCommand(showToday);
    					 this.setScrollableX(false);
    						this.setScrollableY(true);
    					this.addCommandListener(this);
    			this.show();
   


}
/**
 * While this form is current, arrow buttons are forwarded to keyPressed by source and other events
 * are dispatched by command id. While another form is current, the event is treated as the date
 * picker's selection.
 */
public void actionPerformed(ActionEvent ae)
{
	try
	{
		Command command=ae.getCommand();
		Form current = Display.getInstance().getCurrent();
		
		if(current == this){
				
				// arrow buttons are handled like the matching keys
				if(ae.getSource().equals(btnLft)){
   				  	keyPressed(-4);
   				  }else if(ae.getSource().equals(btnRyt)){
   					  keyPressed(-3);
   				  }else if(ae.getSource().equals(btnup)){
   					  keyPressed(-1);
   				  } else if(ae.getSource().equals(btndwn)){
   					  keyPressed(-2);
   				  } else {
		
		switch (command.getId())
		{
		
			case 1:
                          new VSERV_BCI_CLASS_000(parentMidlet).showAtEnd();
				break;
			
			
			case 7:
				new Settings(this,parentMidlet);
				break;
			case 2:
				parentMidlet.startAstrology(this);
				break;
			case 3:
				// The picker form gets no command listener here, so only the calendar's own action
				// event comes back to this listener, where it lands in the else branch.
				newCalendar = new Form("Select Date");
				calTemp = new com.sun.lwuit.Calendar();
				calTemp.addActionListener(this);
				newCalendar.addComponent(calTemp);
				newCalendar.show();
				break;


				
			case 4:
				todaysDate = new Date();
				Calendar instance = Calendar.getInstance();
				instance.setTime(todaysDate);
				String s = todaysDate.toString().substring(0, 11);
				String temp2=todaysDate.toString().substring(todaysDate.toString().length()-4, todaysDate.toString().length());
			
				// newCal is the birthdate of the user currently chosen with the arrows.
				calcAstro = new AVNumeroLib(newCal,today = instance);
				additional.setText(s+temp2);
				detail.setText(calcAstro.getLuckyDirection());
				break;
			case 5:
				long todayLong = todaysDate.getTime();
				// 86400000 ms is 24 × 60 × 60 × 1000, one day. todaysDate is moved in place, so
				// each press goes one day further than the last date shown.
				long tomo = todayLong+86400000L;
				todaysDate.setTime(tomo);
				Calendar tomorrowAstro = Calendar.getInstance();
				tomorrowAstro.setTime(todaysDate);
				String temp =todaysDate.toString().substring(0, 11);
				String temp21=todaysDate.toString().substring(todaysDate.toString().length()-4, todaysDate.toString().length());
		
				calcAstro = new AVNumeroLib(newCal,today = tomorrowAstro);
				additional.setText(temp+temp21);
				detail.setText(calcAstro.getLuckyDirection());
				break;
			case 6:
				new AboutUs(this);
			  break;
			}
   				  }
	}
		else
		{
			// The chosen date is stored both as todaysDate, for later Next Day presses, and as
			// today, for later user switches. This form is then shown again in place of the
			// picker.
			Date calDate = todaysDate = calTemp.getDate();
			
			Calendar temporaryCal = Calendar.getInstance();
			String temp =calDate.toString();
			String temp2=temp.substring(0, 11);
			String temp1=temp.substring(temp.length()-4, temp.length());
				temporaryCal.setTime(calDate);
			  calcAstro = new AVNumeroLib(newCal, today = temporaryCal );
				additional.setText(temp2+temp1);
				detail.setText(calcAstro.getLuckyDirection());
				this.show();
			
			
		}
	}

	catch(Exception e)
	{
		
	}
}
/**
 * Handles the codes the arrow buttons send. -2 and -1 step backward and forward through the stored
 * users with wrap-around, -4 moves on to LuckyNumber and -3 shows the parent form again. All other
 * codes go to the Form default.
 */
public void keyPressed(int keyCode) {
	System.out.println("Key pressed-----=====-----=====------====-----"+keyCode);
	// Re-read on every key so users added or removed since the last press are counted.
	storedListSize = Splash.storedUsers.size();
	switch(keyCode){
	case(-2):
		try {
			// After users are deleted iterator can be past the end; this moves to the last user.
			if(iterator>storedListSize){
				
				header.setText(userName = (String) Splash.storedUsers.elementAt(iterator = storedListSize - 1));
				header.setWidth(Display.getInstance()
						.getDisplayWidth());
				calcAstro = new AVNumeroLib(
						newCal = (Calendar)Splash.storedBirthdates.elementAt(iterator), today);
				detail.setText(calcAstro.getLuckyDirection());
			}else if(iterator==0){
				
				iterator = storedListSize;
                               
				header.setText(userName = (String) Splash.storedUsers.elementAt(--iterator));
				header.setWidth(Display.getInstance()
	            .getDisplayWidth());
				calcAstro = new AVNumeroLib(
						newCal = (Calendar)Splash.storedBirthdates.elementAt(iterator), today);
				detail.setText(calcAstro.getLuckyDirection());
				
			}
			else{
				header.setText(userName = (String) Splash.storedUsers.elementAt(--iterator));
				header.setWidth(Display.getInstance()
	            .getDisplayWidth());
				calcAstro = new AVNumeroLib(
						newCal = (Calendar)Splash.storedBirthdates.elementAt(iterator), today);
				detail.setText(calcAstro.getLuckyDirection());
			}
		}catch(Exception e){
			
			Command okCommand = new Command("OK");
			
			CommonTransitions transitionSelection = CommonTransitions.createSlide(
					CommonTransitions.SLIDE_VERTICAL, true,
					1000);	
			
			Dialog.show("Error", "No more users to display", okCommand,new Command[] {okCommand},
					Dialog.TYPE_INFO, null, 0, transitionSelection);
		}
		break;
	case(-1):
		try{
			// With 3 users, indexes 0 and 1 step to 1 and 2. Index 2 wraps: iterator becomes -1
			// and the pre-increment selects 0.
			if(iterator<(storedListSize - 1)) {
				
				header.setText(userName = (String) Splash.storedUsers.elementAt(++iterator));
				header.setWidth(Display.getInstance()
						.getDisplayWidth());
				calcAstro = new AVNumeroLib(
						newCal = (Calendar)Splash.storedBirthdates.elementAt(iterator), today);
				detail.setText(calcAstro.getLuckyDirection());
			}
			else {
				iterator = -1;
                                
				header.setText(userName = (String) Splash.storedUsers.elementAt(++iterator));
				header.setWidth(Display.getInstance()
						.getDisplayWidth());
				calcAstro = new AVNumeroLib(
						newCal = (Calendar)Splash.storedBirthdates.elementAt(iterator), today);
				detail.setText(calcAstro.getLuckyDirection());

			}
		} catch (Exception e) {

			Command okCommand = new Command("OK");
			
			CommonTransitions transitionSelection = CommonTransitions.createSlide(
					CommonTransitions.SLIDE_VERTICAL, true,
					1000);	
			
			Dialog.show("Error", "No more users to display", okCommand,new Command[] {okCommand},
					Dialog.TYPE_INFO, null, 0, transitionSelection);
		}
		break;
	case(-4):
		// LuckyNumber receives the current birthdate and name, with this form as its parent.
		new LuckyNumber(newCal, userName, this, parentMidlet);
		break;
	case(-3):
		// The parent form is only re-shown, not updated, so a user or day chosen on this screen
		// does not carry back to it.
		parent.show();
		break;
	default:
		super.keyPressed(keyCode);
	}
	
	
	
	
}
}
