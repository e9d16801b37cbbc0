package com.espertech.esper.eeutil.io;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Growable byte buffer that writes values big-endian, in the layout FastByteArrayStoreInputStream
 * reads back. A string is written as a null flag, then an int byte length and its UTF-8 bytes.
 */
public class FastByteArrayStoreOutputStream
{
	private byte[] buf = new byte[256];
	private int count;

	private void ensure(int more)
	{
		if (count + more > buf.length)
		{
			buf = Arrays.copyOf(buf, Math.max(buf.length * 2, count + more));
		}
	}

	public void writeBoolean(boolean value)
	{
		writeByte((byte) (value ? 1 : 0));
	}

	public void writeByte(byte value)
	{
		ensure(1);
		buf[count++] = value;
	}

	public void writeShort(int value)
	{
		ensure(2);
		buf[count++] = (byte) (value >>> 8);
		buf[count++] = (byte) value;
	}

	public void writeChar(char value)
	{
		writeShort(value);
	}

	public void writeInt(int value)
	{
		ensure(4);
		for (int shift = 24; shift >= 0; shift -= 8)
		{
			buf[count++] = (byte) (value >>> shift);
		}
	}

	public void writeLong(long value)
	{
		ensure(8);
		for (int shift = 56; shift >= 0; shift -= 8)
		{
			buf[count++] = (byte) (value >>> shift);
		}
	}

	public void writeFloat(float value)
	{
		writeInt(Float.floatToIntBits(value));
	}

	public void writeDouble(double value)
	{
		writeLong(Double.doubleToLongBits(value));
	}

	public void writeString(String value)
	{
		writeBoolean(value == null);
		if (value != null)
		{
			byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
			writeInt(bytes.length);
			writeFast(bytes);
		}
	}

	public void writeBigInteger(BigInteger value)
	{
		byte[] bytes = value.toByteArray();
		writeInt(bytes.length);
		writeFast(bytes);
	}

	/**
	 * Appends the bytes as they are, without a length.
	 */
	public void writeFast(byte[] bytes)
	{
		ensure(bytes.length);
		System.arraycopy(bytes, 0, buf, count, bytes.length);
		count += bytes.length;
	}

	/**
	 * Returns the bytes written so far.
	 */
	public byte[] getByteArrayFast()
	{
		return Arrays.copyOf(buf, count);
	}
}
