/*
 * Holds a ball's position, speed components and direction values as public ints; the constructor
 * starts it at (200,300) with total_speed 16 and angle 0, and reset rederives speed_x and speed_y
 * from those two.
 */
package GarmeRen;

/**
 * <code>ball</code> class maintains the parameters for keeping track
 * of the status of the ball.
 */
public class ball 
{ 
        public int x;
        public int y;    
                        
        public int speed_x;
        public int speed_y;
        public int total_speed;
                   
        public int angle;
        public int direction_v;
        public int direction_h;
        public int is_ball;   
        ball()
        { 
        	
        	total_speed=16;
        	angle=0;  
        	x=200;
        	y=300;
        	speed_x=total_speed*angle/90;
            speed_y=total_speed*(90-angle)/90;
            direction_v=0;
            direction_h=3;
            is_ball=0;
        }                                  	              
         void reset()
        {                                    
           // Splits total_speed linearly by angle in degrees with truncating integer division:
           // angle 30 gives speed_x 480/90 = 5 and speed_y 960/90 = 10. Call it after changing
           // angle or total_speed, since nothing else updates the components.
           speed_x=total_speed*angle/90;
           speed_y=total_speed*(90-angle)/90; 
        }                 
}
