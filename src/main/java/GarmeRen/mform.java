/*
 * Shows a title and a word-wrapped message on a full-screen canvas, with all text drawn through
 * mfont. setMessage splits the text into lineStr and sets lineCount and endLine. paint draws lines
 * from startLine and stores the first undrawn index in lineEnd. keyPressed compares lineEnd with
 * endLine to decide whether the view can scroll. The command and listener overrides keep their own
 * copies only when the platform call throws; key codes -6 and -7 then send leftCommand or
 * rightCommand to that listener.
 */
package GarmeRen;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class mform extends Canvas
{
	static final int ARRAY_SIZE = 200;
	int menu_node_count=0;
	
	static final int PAINT_WIDTH = 300;
	
	int form_state = 0;
	int tip_rarr_x = 0;
	int tip_larr_x = 0;

	String defaultStr = "No Data ";
	String[] temp_str = null;
	String[] temp_hold = null;
	int up_x = 0;
	int up_y = 0;
	int dn_x=0;
	int dn_y=0;
	main mnu = null;
	int lineCount;
	int startLine;
	int endLine;
	int lineEnd;
	int curIndex;
	int lft_x;
	int rt_x;
	int lft_y;
	 
	 int width;
	 int height;
	 int strHeight;
	int tickerHeight;
	int spaceHeight = 10;
	 int endCount;
	 Font font = Font.getFont(0, 0, Font.SIZE_SMALL);
	 int maxy = getHeight();
	 int maxx = getWidth();
	/**
	 * The field initializers run before the constructor turns on full-screen mode, so maxy and
	 * maxx hold the canvas size at that earlier point.
	 */
	int displacing = maxy/21;
	 
	  
     int hg = font.getHeight();

	
	boolean frm_search;
	boolean up_flag = false;
	boolean down_flag = false;
	boolean lft_flg = false;
	boolean right_flg = false;
	int currentY = 70;
	Command leftCommand;
	Command rightCommand;
	CommandListener parent;
	static Image back;
	Image backImg;
	int id;
	public int form_morex=0;
	public int form_morey=0;
	public int form_moredx=0;
	public int form_moredy=0;
	Image detail_bg;
	Image upArrow;
	Image uponsel;
	Image dnonsel;
	Image downArrow;
	Image bar;
	Image btm_bar;
	Image home;
	Image home_sel;
	Image more;
	Image more_sel;
	Image left_arr;
	Image right_arr;
	Image stupid_img;
	String stupid_str;
	 int Page_cnt=0;
	mfont fstrip;
	String title;
	
	String[] lineStr=null;
	MIDlet mid;

	public mform(String titleString,Image backImg, int focusid, int state) throws IOException
	{
		fstrip = new mfont();

		this.setFullScreenMode(true);
		this.width = getWidth();
		this.height = getHeight();

		title = titleString;
		this.id = focusid;
		this.form_state = state;
		// Vertical step between drawn lines: the font height plus 10 pixels of spacing.
		this.strHeight = (this.font.getHeight() + this.spaceHeight);
			this.backImg = backImg;

		try
		{
			this.up_x = (this.width / 3);
			this.btm_bar = Image.createImage("/base.png");

			this.mnu = new main(mid);
		}
		catch(IOException ex)
		{
		}
	}


public void setTitle(String str)
	{
	
		title = str;
	}

public void paint(Graphics g)
	{
		int lastPara = 20;
		int currentY = 40;
		
		g.setFont(font);
		
		
		if(back == null)
			
			 g.fillRect(0, 0, width,height);
		
		if(bar != null)
		{
		}
		
		if(title != null)
		{
			 // The title starts one sixth of the spare width in from the left, at y 60: a
			 // 240-pixel screen and a 60-pixel title give x = 30.
			 fstrip.drawString(g, title, ((this.width - mfont.stringWidth(title, 0)) / 6), 60, 0,0);
			
		}
		g.setFont(font);

		if(lineCount == 0)
		{
			// The placeholder text is centered across the width, at y = 40 + 5 + 5 = 50.
			fstrip.drawString(g,this.defaultStr,((this.width - mfont.stringWidth(this.defaultStr, 0)) / 2),currentY + this.spaceHeight /2+5, lastPara,0);
		}
		else
		{
			int i = this.startLine;
			// Drawing stops before a line's bottom would pass height - 100. With height 320 and
			// strHeight 24, lines are drawn at y 40, 64, …, 184, which is 7 lines.
			for(; (i < this.lineCount) && (currentY + this.strHeight < this.height-100); i++,currentY += this.strHeight)
			{

				
					g.setColor(0,0,0);
				

				fstrip.drawString(g, this.lineStr[i], 50, currentY, lastPara, 0);
				
			}
			// lineEnd is the first line not drawn; keyPressed uses it to allow scrolling down.
			this.lineEnd = i;
		}

			if((this.startLine > 0) && (this.lineCount >1))
		{
				if(!this.up_flag)
					{
					}
				this.up_y = (this.height - 40 - (this.btm_bar.getHeight() / 3));
			}

		if((this.lineEnd < this.lineCount) && (this.lineCount > 1))
		{
			if(!this.down_flag)
				{
			}
		}
	
		
		this.tip_larr_x = (this.width / 3);
		this.up_x = (this.width / 3);

	
	}


public void removeCommand(Command c)
	{
		try
		{
			super.removeCommand(c);
		}
		catch(Exception e){}

		if(c == this.leftCommand)
		{
			this.leftCommand = null;
		}
		else if(c == this.rightCommand)
		{
			this.rightCommand = null;
		}
	}

	public void addCommand(Command c)
	{
		try
		{
			super.addCommand(c);
		}
		catch(Exception e)
		{
			// Reached only when the platform rejects the command: BACK, EXIT and CANCEL go to the
			// right key slot, and every other type goes to the left.
			int type = c.getCommandType();

			switch(type)
			{
				case Command.BACK:
				case Command.EXIT:
				case Command.CANCEL:
							this.rightCommand = c;
							break;

				default:
							this.leftCommand = c;
			}
		}
	}

	public void setCommandListener(CommandListener c)
	{
		try
		{
			super.setCommandListener(c);
		}
		catch(Exception e)
		{
			this.parent = c;
		}
	}

	/**
	 * Returns the largest of the three values; when m1 equals m2, m1 is taken.
	 */
	public int getbig(int m1,int m2,int m3)
	{
		int big=0;
		if(m1>=m2)
			big=m1;
		else
			big=m2;
		if(m3>big)
			big=m3;
		return big;
	}

	// splits msg into lines that fit the form width
	public void setMessage(String msg)
	{
		int counter = 0;
		int tempWidth = 0;
		String temp = "";
		int curWidth = 0;
		// Usable line width is the screen width minus one 'M' and a 70-pixel margin: 240 - 10 - 70
		// = 160 for a 10-pixel 'M'.
		int stdWidth = this.width-mfont.stringWidth("M",0)-70;

		this.startLine = 0;
		this.lineStr = new String[ARRAY_SIZE];
		this.lineCount = 0;
		// Starting each line as "" keeps the += below from turning a null entry into the text
		// "null".
		this.lineStr[lineCount] = "";
		char[] strData=msg.toCharArray();
		boolean space=false;
		for(int i=0;i<strData.length;i++)
		{
			// tempWidth measures the word being built since the last space or break; curWidth
			// measures the line text already committed.
			tempWidth += fstrip.charWidth(strData[i],0);
			if(strData[i] == '\r' || strData[i] == '\n')
			{
				this.lineStr[lineCount] += new String(strData,counter,i-counter);
				lineCount++;
				checkLength(lineCount);
				this.lineStr[lineCount]="";
				curWidth=0;
				tempWidth=0;
				counter = i+1;
			}
			else if(strData[i] == ' ')
			{
				this.lineStr[lineCount] = this.lineStr[lineCount]+ new String(strData,counter,i-counter)+" ";
				tempWidth = 0;
				curWidth = mfont.stringWidth(this.lineStr[lineCount],0);
				counter = i+1;
				space=true;
			}
			else if((tempWidth+curWidth) > stdWidth)
			{
				if(space)
				{
					lineCount++;
					checkLength(lineCount);
					this.lineStr[lineCount] = new String(strData,counter,i-counter);
					space=false;
				}
				else
				{
					this.lineStr[lineCount] += new String(strData,counter,i-counter);
					lineCount++;
					checkLength(lineCount);
					this.lineStr[lineCount] = "";
				}
				tempWidth = fstrip.charWidth(strData[i],0);
				curWidth = mfont.stringWidth(this.lineStr[lineCount],0);
				// The character that overflowed is not copied yet; it becomes the start of the
				// next chunk.
				counter = i;
			}
		}
		// Adds the text after the last break, then counts that final line, so lineCount and
		// endLine hold the number of lines rather than the last index.
		this.lineStr[lineCount] += new String(strData,counter,strData.length-counter);
		this.lineCount++;
		checkLength(lineCount);
		this.endLine = lineCount;
	}

	/**
	 * When the next index would equal the array length, the array grows by 5 entries, so the
	 * following lineStr[lineCount] write stays in bounds.
	 */
	public void checkLength(int lineCount)
	{
		if(lineCount == this.lineStr.length)
		{
			String[] temp = new String[this.lineStr.length+5];
			System.arraycopy(lineStr,0,temp,0,this.lineStr.length);
			this.lineStr = null;
			this.lineStr = temp;
			System.gc();
		}
	}

	public void keyPressed(int keyCode)
	{

		if(getGameAction(keyCode) == Canvas.DOWN)
		{
			this.up_flag = false;
			this.down_flag = true;
			// Scrolls down only while some lines after lineEnd remain undrawn.
			if(this.endLine > this.lineEnd)
			{
				this.startLine++;
			}
			repaint();
		}
		else if(getGameAction(keyCode) == Canvas.UP)
		{
			this.up_flag = true;
			this.down_flag = false;
			if(this.startLine > 0)
			{
				this.startLine--;
			}
			repaint();
		}
		else if(keyCode == -6)
		{
			if((this.leftCommand != null) && (this.parent != null))
			{
				this.parent.commandAction(this.leftCommand, this);
			}
		}
		else if(keyCode == -7)
		{
			if((this.rightCommand != null) && (this.parent != null))
			{
				
				this.parent.commandAction(this.rightCommand, this);
			}
		}
		
	}

	/**
	 * Returns the index of the first space in msg, or -1 if there is none.
	 */
	int getIndex(String msg)
	{
		for(int i=0;i<msg.length();i++)
		{
			if(msg.charAt(i) == ' ')return i;
		}
		return -1;
	}

	public void set_imgstr(String str, Image img)
	{
		stupid_img = img;
		stupid_str = str;
	}

	public void pointerPressed(int x,int y)
	{
	}



	
}
