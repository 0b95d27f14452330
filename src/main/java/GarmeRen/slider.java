/*
 * is starts false; set with coordinates stores position and type and sets is true, while
 * set(mtype) changes type only.
 */
package GarmeRen;

public class slider
{
	public int x;
	public int y;
	public boolean is;
	public int type;
	public int angle;
	
	slider()
	{
		is=false;
	}
	
	public void set(int xcorr, int ycorr, int mtype, int angle)
	{
		this.x=xcorr;
		this.y=ycorr;	
		is=true;
		this.type=mtype;

		angle=0;
	}	

	public void set(int mtype)
	{
		this.type=mtype;
	}
}
