package javax.microedition.sensor;

/**
 * Stand-in for JSR-256's <code>DataListener</code>: receives the readings of a sensor.
 */
public interface DataListener
{
	void dataReceived(SensorConnection sensor, Data[] data, boolean isDataLost);
}
