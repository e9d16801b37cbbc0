package com.espertech.esper.eeutil.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Java serialization of single objects inside the byte format: serialize writes an int length
 * and then the serialized bytes; deserializeDirect reads one serialized object from a stream
 * that holds exactly those bytes.
 */
public class ObjectDeSerializer
{
	public static void serialize(Object object, FastByteArrayStoreOutputStream buf)
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes))
		{
			out.writeObject(object);
		}
		catch (IOException ex)
		{
			throw new RuntimeException("Failed to serialize object of type " + (object == null ? "null" : object.getClass().getName()) + ": " + ex.getMessage(), ex);
		}
		byte[] serialized = bytes.toByteArray();
		buf.writeInt(serialized.length);
		buf.writeFast(serialized);
	}

	public static Object deserializeDirect(final FastByteArrayStoreInputStream buf)
	{
		InputStream in = new InputStream()
		{
			public int read()
			{
				try
				{
					return buf.readByte() & 0xFF;
				}
				catch (IllegalStateException ex)
				{
					return -1;
				}
			}
		};
		try (ObjectInputStream objectIn = new ObjectInputStream(in))
		{
			return objectIn.readObject();
		}
		catch (IOException | ClassNotFoundException ex)
		{
			throw new RuntimeException("Failed to deserialize object: " + ex.getMessage(), ex);
		}
	}
}
