package javax.microedition.sensor;

/**
 * Stand-in for JSR-256's <code>SensorManager</code>: the device has one sensor, the
 * accelerometer, opened at "sensor:acceleration" (see org.microemu.cldc.sensor.Connection).
 */
public final class SensorManager
{
	private SensorManager()
	{
	}

	public static SensorInfo[] findSensors(final String quantity, String contextType)
	{
		if (!"acceleration".equals(quantity))
		{
			return new SensorInfo[0];
		}
		return new SensorInfo[] { new SensorInfo()
		{
			public String getUrl()
			{
				return "sensor:" + quantity;
			}
		} };
	}
}
