/*
 * Shows a full-screen form with the lucky colour that AVNumeroLib computes from one user's
 * birthdate and a chosen day, and lets the user change both. The arrow buttons feed into
 * keyPressed, which walks the parallel Splash.storedUsers and Splash.storedBirthdates vectors by
 * one shared index. The softkey commands in actionPerformed change the day instead. The fields
 * newCal, today and todaysDate carry the current birthdate and day between these handlers, so each
 * recomputation pairs whichever user and day were chosen last. The form shows itself at the end of
 * its constructor, so creating it is enough to display it.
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

public class LuckyColor extends Form implements ActionListener{
	/**
	 * Day that Next Day advances from. Show Today and a date picked in the calendar both reset it,
	 * so repeated Next Day presses step forward from whichever of those came last.
	 */
	Date todaysDate = new Date();
	Calendar newCal;
	String userName;
	TextArea detail;
	Label header;
	/**
	 * Day given to every AVNumeroLib built when the user changes, so switching users with the
	 * arrows keeps the day already on screen.
	 */
	Calendar today;
	Form newCalendar;
	private PredictionsS60 parent;
	/**
	 * Index into both Splash vectors for the user now shown. It starts at 0 whatever user the
	 * constructor was given.
	 */
	private int iterator = 0;
	/**
	 * Cached size of Splash.storedUsers. keyPressed re-reads it on every key, so users added or
	 * removed elsewhere are seen.
	 */
	private int storedListSize;
	Command add;
	Command nextDay;
	Command showToday;
	Command exit;
	Command settings;
	Command goToDate;
	AVNumeroLib newUser;
	Label additional;

	Button btnup;
	Button btndwn;
	Button btnLft;
	Button btnRyt;

	public LuckyColor(Calendar newCal,String userName,PredictionsS60 parent){
		try {
			this.parent=parent;
                        System.out.println("Inside Lucky Color...."+userName);
			this.newCal = newCal;
			this.storedListSize = Splash.storedUsers.size();
			this.userName = userName;
			today = Calendar.getInstance();
			today.setTime(new Date());
			// Result for the passed birthdate and the current moment; its getLuckyColor text fills
			// the detail area built below.
			newUser = new AVNumeroLib(newCal,today);
			Font font = Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
			Font.createSystemFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
		    Date dt = new Date();
		    
			// Date.toString has the form "EEE MMM dd HH:mm:ss zzz yyyy". The first 11 characters
			// give weekday, month, day and a trailing space, and the last 4 give the year, so the
			// time and zone are dropped from the date bar.
			String temp = dt.toString().substring(0, 11);
			String temp2=dt.toString().substring(dt.toString().length()-4, dt.toString().length());
                    
                    Label lblimg=new Label(ImageVendor.getImage("colour"));
                    lblimg.getStyle().setBgTransparency(0);
                    lblimg.setAlignment(Component.CENTER);
                    this.setTitleComponent(lblimg);
                    this.getStyle().setBgImage(ImageVendor.getImage("LuckyColour"));

                    Container collection = new Container();
			additional= new Label(temp+temp2);
                        additional.setWidth(Display.getInstance().getDisplayWidth());
			additional.getStyle().setFont(font);
                        additional.setGap(0);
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

				// btnLft sits on the east side and btnRyt on the west, with the up and down pair
				// stacked between them.
				LRButtons.addComponent(BorderLayout.EAST, btnLft);
				LRButtons.addComponent(BorderLayout.WEST, btnRyt);
				LRButtons.addComponent(BorderLayout.CENTER, UDButtons);

			
			
			
			//scroll module
			header = new Label(userName);
			header.getStyle().setFont(font);
			header.setWidth(Display.getInstance().getDisplayWidth());
			header.getStyle().setBgTransparency(0);
			header.getStyle().setFgColor(0);	
			detail = new TextArea(newUser.getLuckyColor());
			detail.getStyle().setFont(font);
			detail.setEditable(false);
			detail.setFocusable(true);
			detail.setFocusPainted(false);
			detail.getStyle().setBorder(null);
			detail.getStyle().setBgTransparency(0);
			detail.getStyle().setFgColor(0);
			detail.setWidth(Display.getInstance().getDisplayWidth());
			detail.setPreferredW(Display.getInstance().getDisplayWidth());
			
			collection.addComponent(header);
			collection.addComponent(detail);
			this.setLayout(new BorderLayout());
			this.addComponent(BorderLayout.NORTH, dateBar);
			this.addComponent(BorderLayout.CENTER, collection);
			this.addComponent(BorderLayout.SOUTH, LRButtons);
			
			// These ids are what actionPerformed switches on: 5 is Next Day, 4 Show Today, 3 GoTo
			// Date, 1 Exit and 7 Settings.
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
			// The arrow buttons also report to this same listener, so actionPerformed must tell
			// button events from command events by their source.
			this.addCommandListener(this);
			this.show();
		} catch (Exception e) {
			System.out.println(e);
		}
}
	/**
	 * Handles events from this form and from the date picker. When this form is current, an arrow
	 * button is forwarded to keyPressed and any other event is dispatched by its command id. When
	 * another form is current, the event is taken as a date choice from calTemp.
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
                                    new VSERV_BCI_CLASS_000(parent).showAtEnd();
                                  		break;
				
				case 7:                    
                                new Settings(this,parent);
					break;
				case 2:
					parent.startAstrology(this);
					break;
				case 3:
					// Opens a separate form holding an LWUIT calendar. While it is current, both
					// the calendar's selection and the picker form's commands reach this listener
					// and fall into the else branch below.
					newCalendar = new Form("Select Date");
					calTemp = new com.sun.lwuit.Calendar();
					calTemp.addActionListener(this);
					newCalendar.addComponent(calTemp);
					newCalendar.addCommandListener(this);
					newCalendar.show();
					break;

	
					
				case 4:
					todaysDate = new Date();
					Calendar instance = Calendar.getInstance();
					instance.setTime(todaysDate);
					String s = todaysDate.toString().substring(0, 11);
					String temp2=todaysDate.toString().substring(todaysDate.toString().length()-4, todaysDate.toString().length());
				
					// Shows today's figure for the user now shown: the arrows update newCal.
					newUser = new AVNumeroLib(newCal,today = instance);
					additional.setText(s+temp2);
					detail.setText(newUser.getLuckyColor());
					break;
				case 5:
					// 86400000 ms is 24 × 60 × 60 × 1000, one day. todaysDate is changed in place,
					// so each press moves one more day past the last date shown.
					long todayLong = todaysDate.getTime();
					long tomo = todayLong+86400000L;
					todaysDate.setTime(tomo);
					Calendar tomorrowAstro = Calendar.getInstance();
					tomorrowAstro.setTime(todaysDate);
					String temp =todaysDate.toString().substring(0, 11);
					String temp21=todaysDate.toString().substring(todaysDate.toString().length()-4, todaysDate.toString().length());
			
					newUser = new AVNumeroLib(newCal,today = tomorrowAstro);
					additional.setText(temp+temp21);
					detail.setText(newUser.getLuckyColor());
					break;
				case 6:
					new AboutUs(this);
				  break;
				}
   				  }
		}
			else
			{
				// Runs while the picker form is current. The chosen date becomes todaysDate, so
				// Next Day continues from it, and today, so user switches keep it. This form is
				// then shown again.
				Date calDate = todaysDate = calTemp.getDate();
				
				Calendar temporaryCal = Calendar.getInstance();
				String temp =calDate.toString();
				String temp2=temp.substring(0, 11);
				String temp1=temp.substring(temp.length()-4, temp.length());
					temporaryCal.setTime(calDate);
				  newUser = new AVNumeroLib(newCal, today = temporaryCal);
					additional.setText(temp2+temp1);
					detail.setText(newUser.getLuckyColor());
					this.show();
			}
		}
	
		catch(Exception e)
		{
			
		}
	}

	com.sun.lwuit.Calendar calTemp;

	/**
	 * Handles the codes the arrow buttons send. -1 steps to the next stored user and -2 to the
	 * previous one, both wrapping around, and -4 opens the lucky direction screen. Every other
	 * code, including -3, goes to the Form default.
	 */
	public void keyPressed(int keyCode) {
		System.out.println("Key pressed--------"+keyCode);
		storedListSize = Splash.storedUsers.size();
		switch(keyCode){
		case(-1):
			try{
				// With 3 users, indexes 0 and 1 step to 1 and 2. Index 2 fails this test and
				// wraps: iterator becomes -1 and the pre-increment below selects 0.
				if(iterator<(storedListSize - 1)) {

					header.setText(userName = (String) Splash.storedUsers.elementAt(++iterator));
					newUser = new AVNumeroLib(
							newCal = (Calendar)Splash.storedBirthdates.elementAt(iterator), today);
					detail.setText(newUser.getLuckyColor());
				}
				else {
					iterator = -1;

					header.setText(userName = (String) Splash.storedUsers.elementAt(++iterator));
					newUser = new AVNumeroLib(
							newCal = (Calendar)Splash.storedBirthdates.elementAt(iterator), today);
					detail.setText(newUser.getLuckyColor());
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
		case(-2):
			try {
				// After users are deleted iterator can be past the end; this moves to the last user.
				if(iterator>storedListSize){

					header.setText(userName = (String) Splash.storedUsers.elementAt(iterator = storedListSize - 1));
					header.setWidth(Display.getInstance()
							.getDisplayWidth());
					newUser = new AVNumeroLib(
							newCal = (Calendar)Splash.storedBirthdates.elementAt(iterator), today);
					detail.setText(newUser.getLuckyColor());
				}else if(iterator==0){

					iterator = storedListSize;

					header.setText(userName = (String) Splash.storedUsers.elementAt(--iterator));
					header.setWidth(Display.getInstance()
		            .getDisplayWidth());

					newUser = new AVNumeroLib(
							newCal = (Calendar)Splash.storedBirthdates.elementAt(iterator), today);


					detail.setText(newUser.getLuckyColor());

				}
				else{
					header.setText(userName = (String) Splash.storedUsers.elementAt(--iterator));
					header.setWidth(Display.getInstance()
		            .getDisplayWidth());
					newUser = new AVNumeroLib(
							newCal = (Calendar)Splash.storedBirthdates.elementAt(iterator), today);
					detail.setText(newUser.getLuckyColor());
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
		case(-4):
      	// LuckyDirection receives the current user's birthdate and name, and this form as the
      	// screen its right arrow returns to. It shows itself when constructed.
      	new LuckyDirection(newCal, userName, this,this.parent);
      		break;	
		default:
			super.keyPressed(keyCode);
		}
	}


}
