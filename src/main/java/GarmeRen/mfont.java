/*
 * Draws text as bitmap glyphs cut from two image strips: a small font with letters, digits and
 * punctuation, and a big font with digits only. Each glyph is found by a linear search of a
 * character table. The matching index also picks the glyph's x offset and width from the parallel
 * position and width arrays, so those three tables must stay in the same order. drawString blits
 * one glyph at a time and advances a pen position. stringWidth and charWidth add up the same
 * widths to measure text without drawing it.
 */
package GarmeRen;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class mfont 
{

	// MAIN FONTS
	static final int[] SMALL_FONT_CHARACTER =	{
		'A','B','C','D','E','F','G','H','I','J','K','L','M','N','O','P','Q','R','S','T','U','V','W','X','Y','Z',
		'a','b','c','d','e','f','g','h','i','j','k','l','m','n','o','p','q','r','s','t','u','v','w','x','y','z',
		'!','(',')',',','.','-','\'','"','|','\\','/','=',	'%','#','$','~','+','<','>','?',':',';','[',']','{','}','@','^','_','0','1','2','3','4','5','6','7','8','9'	};

	static final int[] SMALL_FONT_WIDTH = 		{
		5,  4,4,4,4,4,4,4,5,3,4,4,5,4,4,4,5,4,4,5,4,5,4,5,5,5,5,
		4,4,4,4,4,4,4,3,3,4,4,5,4,4,4,4,4,4,4,4,4,4,5,4,4,
		1,3,3,2,2,3,2,3,1,5,5,5,5,5,4,5,4,4,4,4,2,2,3,3,3,3,5,4,5,4,5,4,4,5,3,4,4,4,4	};

	// x offsets of each character in the small font strip, in SMALL_FONT_CHARACTER order
	static final int[] SMALL_FONT_POSITION = 		{
		0, 7,14,20, 27,34, 41, 48, 54, 62, 68, 75, 82, 88, 95, 102,109,116,122,129,136,143,150,156,163,170,177,
		184,190,197,204,211,218, 224,231,238,245,252,258, 264,272,279,286,292,299,306,313,320, 326,333,340,347,356,
	  362, 368,375,382,389,395,402,410,414,422,428,435,443,450,457,464,470,477,484,492,499,506,512, 519,526,532,538,545,552,559,566,573,579,587,593,601,606, 613	};	

	/**
	 * Big glyph j sits at 10*j in its strip and is 10 pixels wide, so '7' covers pixels 70 to 79.
	 */
	static final int[] BIG_FONT_CHARACTER =		{'0','1','2','3','4','5','6','7','8','9'};

	static final int[] BIG_FONT_POSITION =			{0,10,20,30,40,50,60,70,80,90};

	static final int[] BIG_FONT_WIDTH = 			{10, 10, 10, 10, 10, 10, 10, 10, 10, 10};

	/**
	 * Loaded once in the constructor; a strip whose load throws is left null.
	 */
	Image SMALL_FONT_STRIP;
	Image BIG_FONT_STRIP;

	public mfont()
	{
		try
		{
			this.SMALL_FONT_STRIP = Image.createImage("/Font-strip.png");
			this.BIG_FONT_STRIP = Image.createImage("/big-font.png");
		}
		catch(Exception  ex){}
	}

	/**
	 * font_style 0 uses the small strip and 1 the big strip; any other value draws nothing. A
	 * character missing from the chosen table is skipped without moving the pen.
	 */
	public void drawString(Graphics g, String string, int x, int y, int anchor, int font_style)
	{
		// Parsing the String And Drawing Accordingly

		int startingLoc = x;

		if (font_style == 0)
		{
			for(int i=0;i<string.length();i++)
			{
				// A space has no glyph, so it only moves the pen 4 pixels; the table search that
				// follows finds no match.
				if(string.charAt(i) == 32) startingLoc = startingLoc + 4;

				for(int j=0;j<SMALL_FONT_CHARACTER.length;j++)
				{
					if (SMALL_FONT_CHARACTER[j] == string.charAt(i))
					{
						// ':' is matched but not drawn
						if(string.charAt(i) != ':')
						{
							// To print : Image, xPosition, yPosition, width, height, anchor
							g.drawRegion(SMALL_FONT_STRIP, SMALL_FONT_POSITION[j], 0, SMALL_FONT_WIDTH[j]+2, SMALL_FONT_STRIP.getHeight(), 0, startingLoc, y, 0);
							// The advance equals the drawn region width, glyph width plus 2, so
							// 'A' (width 5) moves the pen 7 pixels.
							startingLoc = startingLoc + SMALL_FONT_WIDTH[j] + 2;
						}

						break;
					}
				}
			}
		}

		if (font_style == 1)
		{
			for(int i=0;i<string.length();i++)
			{
				for(int j=0;j<BIG_FONT_CHARACTER.length;j++)
				{
					if (BIG_FONT_CHARACTER[j] == string.charAt(i))
					{
						// To print : Image, xPosition, yPosition, width, height, anchor
						g.drawRegion(BIG_FONT_STRIP, BIG_FONT_POSITION[j], 0, BIG_FONT_WIDTH[j], BIG_FONT_STRIP.getHeight(), 0, startingLoc, y, 0);
						// The big font advances by the exact width with no gap, and a space here
						// neither draws nor moves the pen.
						startingLoc = startingLoc + BIG_FONT_WIDTH[j];

						break;
					}
				}
			}
		}
	}
	/**
	 * Static, so it needs no loaded strips. It adds width plus 2 per matched glyph and 4 per space
	 * in both fonts; "AB" in font 0 gives (5+2)+(4+2) = 13.
	 */
	public static int stringWidth(String string, int fontType)
	{
		int length = 0;

		if (fontType == 0)
		{
			for(int i=0;i<string.length();i++)
			{
				if(string.charAt(i) == 32) length = length + 4;

				for(int j=0;j<SMALL_FONT_CHARACTER.length;j++)
				{
					if (SMALL_FONT_CHARACTER[j] == string.charAt(i))
					{
						length = length + SMALL_FONT_WIDTH[j] + 2;

						break;
					}
				}
			}
		}

		if (fontType == 1)
		{
			for(int i=0;i<string.length();i++)
			{
				if(string.charAt(i) == 32) length = length + 4;

				for(int j=0;j<BIG_FONT_CHARACTER.length;j++)
				{
					if (BIG_FONT_CHARACTER[j] == string.charAt(i))
					{
						length = length + BIG_FONT_WIDTH[j] + 2;
						break;
					}
				}
			}
		}

		return length;
	}

	/**
	 * One-character form of stringWidth's loop; returns 0 for a fontType other than 0 or 1, or for
	 * a character found in neither table.
	 */
	public int charWidth(char ch, int fontType)
	{
		int length = 0;

		if (fontType == 0)
		{
			if(ch == 32) length = length + 4;

			for(int j=0;j<SMALL_FONT_CHARACTER.length;j++)
			{
				if (SMALL_FONT_CHARACTER[j] == ch)
				{
					length = length + SMALL_FONT_WIDTH[j] + 2;

					break;
				}
			}
		}

		if (fontType == 1)
		{
			if(ch == 32) length = length + 4;

			for(int j=0;j<BIG_FONT_CHARACTER.length;j++)
			{
				if (BIG_FONT_CHARACTER[j] == ch)
				{
					length = length + BIG_FONT_WIDTH[j] + 2;
					break;
				}
			}
		}

		return length;
	}
}
