/*
 * Contract for writing one value to a byte store, reading it back, and naming the class that is
 * read.
 */
package com.espertech.esper.eeutil.io;

public interface ByteSerializer
{
	public void serialize(Object object, FastByteArrayStoreOutputStream buf);
	public Object deserialize(FastByteArrayStoreInputStream buf);
	public Class getDeserializedClass();
}
