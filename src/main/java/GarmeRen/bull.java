/*
 * Plain holder of three public ints, x, y and is, which the empty constructor leaves at zero.
 */
package GarmeRen;

public class bull 
	{
		public int x;
		public int y;
		public int is;
		bull()		
		{			 
		}		
	}
