package javax.microedition.sensor;

/**
 * Stand-in for JSR-256's <code>SensorInfo</code>: where a sensor is opened.
 */
public interface SensorInfo
{
	String getUrl();
}
