package javax.microedition.sensor;

/**
 * Stand-in for JSR-256's <code>Data</code>: the values of one channel (axis) of a reading.
 */
public interface Data
{
	double[] getDoubleValues();
}
