package GarmeRen;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * <code>MainClosure</code> is an empty canvas bound to the game.
 */
final class MainClosure extends Canvas 
{
	private final main owner;
	MainClosure(main game)
	{
		owner = game;
	}
		
	protected void paint(Graphics g){}
}
