package javax.microedition.sensor;

import javax.microedition.io.Connection;

/**
 * Stand-in for JSR-256's <code>SensorConnection</code>: an open sensor that hands its readings to a listener.
 */
public interface SensorConnection extends Connection
{
	void setDataListener(DataListener listener, int bufferSize);
}
