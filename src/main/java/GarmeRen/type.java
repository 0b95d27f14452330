/*
 * is starts false; set stores position, type, m and n together and sets is true.
 */
package GarmeRen;

public class type 
{
	public int x;
	public int y;
	public boolean is;
	public int type;
	public int m;
	public int n;		
	type()
	{
		is=false;
	}	
	public void set(int xcorr, int ycorr, int mtype, int mm, int nn)
	{
		this.x=xcorr;
		this.y=ycorr;		
		is=true;
		this.type=mtype;
		m=mm;
		n=nn;
	}	
}
