/*
 * Cursor over a fixed byte array: each read checks with need that enough bytes remain, decodes
 * big-endian values and moves pos past them, so values must be read in the order they were
 * written.
 */
package com.espertech.esper.eeutil.io;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

/**
 * Reads the values FastByteArrayStoreOutputStream wrote, in the same order and layout. Reading
 * past the end throws IllegalStateException.
 */
public class FastByteArrayStoreInputStream
{
	private final byte[] buf;
	/**
	 * Index of the next unread byte; it starts at 0 and only moves forward.
	 */
	private int pos;

	public FastByteArrayStoreInputStream(byte[] buf)
	{
		this.buf = buf;
	}

	private void need(int num)
	{
		// A negative count, such as a corrupt length read by readString, fails here just as a
		// count past the end does.
		if (num < 0 || pos + num > buf.length)
		{
			throw new IllegalStateException("Attempt to read " + num + " bytes at position " + pos + " beyond the end of " + buf.length + " bytes");
		}
	}

	public boolean readBoolean()
	{
		return readByte() != 0;
	}

	public byte readByte()
	{
		need(1);
		return buf[pos++];
	}

	public short readShort()
	{
		need(2);
		// Masking with 0xFF stops sign extension, so bytes 0x12 then 0x34 give 0x1234.
		short value = (short) (((buf[pos] & 0xFF) << 8) | (buf[pos + 1] & 0xFF));
		pos += 2;
		return value;
	}

	public char readChar()
	{
		return (char) readShort();
	}

	public int readInt()
	{
		need(4);
		int value = 0;
		for (int i = 0; i < 4; i++)
		{
			value = (value << 8) | (buf[pos++] & 0xFF);
		}
		return value;
	}

	public long readLong()
	{
		need(8);
		long value = 0;
		for (int i = 0; i < 8; i++)
		{
			value = (value << 8) | (buf[pos++] & 0xFF);
		}
		return value;
	}

	public float readFloat()
	{
		return Float.intBitsToFloat(readInt());
	}

	public double readDouble()
	{
		return Double.longBitsToDouble(readLong());
	}

	public String readString()
	{
		// A true flag stands for null, and then no length or bytes follow.
		if (readBoolean())
		{
			return null;
		}
		int len = readInt();
		need(len);
		String value = new String(buf, pos, len, StandardCharsets.UTF_8);
		pos += len;
		return value;
	}

	public BigInteger readBigInteger()
	{
		// The int prefix sizes the array, and BigInteger reads those bytes as big-endian two's
		// complement.
		byte[] bytes = new byte[readInt()];
		readFast(bytes);
		return new BigInteger(bytes);
	}

	/**
	 * Fills the destination with the next dest.length bytes.
	 */
	public void readFast(byte[] dest)
	{
		need(dest.length);
		System.arraycopy(buf, pos, dest, 0, dest.length);
		pos += dest.length;
	}
}
