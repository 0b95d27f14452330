/*
 * Runs the game as a MIDlet: startApp either launches the game or, until VservManager.startMainApp
 * is true, builds an ad configuration once and hands it to VservManager. startMainApp creates the
 * main canvas only on its first call, makes it current and runs it on its own thread; later calls
 * skip that step. pauseApp stops the game's three sound players, but only in the game state.
 */
package GarmeRen;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GarmeRen_2 extends MIDlet {
	main g;
	protected boolean started;
	static Hashtable configHashTable;
	static boolean isStartInstanceRunning;
	//This code run,when application is started and main screen start
	public void startMainApp()
	{
		// This is scheduled on every call, before the started check, so each call adds another
		// timer: first flash after 4000 ms, then every 20000 ms.
		new Timer().schedule(new AnimateTimerTask(this, Display.getDisplay(this)),4000,20000);
		if(!started)
		{
			try{
				g = new main(this);
				Display.getDisplay(this).setCurrent(g);
				new Thread(g).start();
				}
				catch(IOException ex)
				{
					
				}
				// Set even when the main constructor threw, so a later call takes the else branch.
				started = true;
		}else{
			
			
			if(g.app_state == main.APP_GAME)
			{
				g.app_state = main.APP_GAME;
				
			}
			
		
		}
		
	}

	/**
	 * Periodically flashes the display backlight.
	 */
	static class AnimateTimerTask extends TimerTask
	{
		Display dp;
		public AnimateTimerTask(GarmeRen_2 child, Display dp) {

			this.dp=dp;
		}

		public final void run()
		{		
			dp.flashBacklight(1);
		}
	}
	

	////A partir de aqui seria para parar la aplicacion
	public void pauseMainApp()
	{
		// Reached only through pauseApp, which calls this when VservManager.startMainApp is true.
		if(g.app_state == main.APP_GAME)
		{
			try{
				g.paused = true;
				g.soundplay[0].stop();
				g.soundplay[1].stop();
				g.soundplay[2].stop();
				}
				catch(Exception e){}
		}
	}
	public void destroyApp(boolean b){}
	public void pauseApp()
		{
			
			if(VservManager.startMainApp==true)
			pauseMainApp();
		}

	public void constructorMainApp()
	{}
	protected void startApp()
		{
			
				{
					if(VservManager.startMainApp)
					{
						startMainApp();
						
					}
					else
					{
						
						// Repeated startApp calls do nothing, so only one configuration and one
						// VservManager are ever built here.
						if(isStartInstanceRunning)
						{
							return;
						}
						isStartInstanceRunning = true;
						
						configHashTable = new Hashtable();
						configHashTable.put("staticAdOnlyOnFailure", "false");
						configHashTable.put("staticAdTemplate", "staticAd_start.txt");
						configHashTable.put("zoneId", "YOUR_ZONE_ID");
						configHashTable.put("viewMandatory", "true");
						configHashTable.put("staticAdPosition", "0");
						configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
						configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
						configHashTable.put("showAds", "true");
						
					
						// This path never calls startMainApp itself.
						new VservManager(this, configHashTable).showAtStart();
				}

		}
}
}
