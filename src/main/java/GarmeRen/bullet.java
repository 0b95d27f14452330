package GarmeRen;

/**
 * <code>bullet</code> class is to store the coordinates of the bullet.
 */
public class bullet
{
	 public int x;
	 public int y;
	 public int is;
	 bullet()		
	 {			
		is=0;			
	 }			
}
