package GarmeRen;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the Vserv ad SDK's <code>VservManager</code>: it shows no ad.
 * At start it hands on to the MIDlet's game at once; at the end it ends the MIDlet.
 */
public class VservManager
{
	public static boolean startMainApp;
	private final MIDlet midlet;

	public VservManager(MIDlet midlet, Hashtable config)
	{
		this.midlet = midlet;
	}

	public void showAtStart()
	{
		startMainApp = true;
		((GarmeRen_2) midlet).startMainApp();
	}

	public void showAtEnd()
	{
		midlet.notifyDestroyed();
	}
}
