/*
 * Single-method contract that reads one event object from a byte input stream.
 */
package com.espertech.esper.eeutil.io;

public interface EventByteDeserializer
{
	public Object deser(FastByteArrayStoreInputStream inputStream);
}
