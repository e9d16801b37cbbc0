package com.espertech.esper.eeutil.io;

/**
 * Writes an int array as its length followed by the elements; a null array has length -1.
 */
public class IntArrayDeSerializer
{
	public static void write(int[] values, FastByteArrayStoreOutputStream buf)
	{
		if (values == null)
		{
			buf.writeInt(-1);
			return;
		}
		buf.writeInt(values.length);
		for (int value : values)
		{
			buf.writeInt(value);
		}
	}

	public static int[] read(FastByteArrayStoreInputStream buf)
	{
		int len = buf.readInt();
		if (len < 0)
		{
			return null;
		}
		int[] values = new int[len];
		for (int i = 0; i < len; i++)
		{
			values[i] = buf.readInt();
		}
		return values;
	}
}
