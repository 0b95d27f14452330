package org.microemu.cldc.sensor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.SensorConnection;

import org.microemu.cldc.ClosedConnection;

/**
 * Stand-in accelerometer that MicroEmulator's Connector opens for a "sensor:" URL.
 * It reads its readings from the program's standard input, one line "x y z" (in g)
 * each, and hands each to the registered listener as three Data, one per axis.
 */
public class Connection implements ClosedConnection, SensorConnection, Runnable
{
	private DataListener listener;
	private Thread reader;

	public javax.microedition.io.Connection open(String name) throws IOException
	{
		return this;
	}

	public synchronized void setDataListener(DataListener listener, int bufferSize)
	{
		this.listener = listener;
		if (reader == null)
		{
			reader = new Thread(this, "accelerometer");
			reader.setDaemon(true);
			reader.start();
		}
	}

	public synchronized void close()
	{
		listener = null;
	}

	public void run()
	{
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		try
		{
			String line;
			while ((line = in.readLine()) != null)
			{
				StringTokenizer axes = new StringTokenizer(line);
				if (axes.countTokens() != 3)
				{
					continue;
				}
				Data[] data = new Data[3];
				try
				{
					for (int i = 0; i < 3; i++)
					{
						data[i] = axis(Double.parseDouble(axes.nextToken()));
					}
				}
				catch (NumberFormatException e)
				{
					continue;
				}
				DataListener current;
				synchronized (this)
				{
					current = listener;
				}
				if (current != null)
				{
					current.dataReceived(this, data, false);
				}
			}
		}
		catch (IOException e)
		{
		}
	}

	private static Data axis(final double value)
	{
		return new Data()
		{
			public double[] getDoubleValues()
			{
				return new double[] { value };
			}
		};
	}
}
