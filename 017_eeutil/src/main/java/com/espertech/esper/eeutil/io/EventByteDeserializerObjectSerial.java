/*
 * Event deserializer that hands the whole input stream to ObjectDeSerializer.deserializeDirect and
 * returns its result unchanged, keeping no state of its own.
 */
package com.espertech.esper.eeutil.io;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EventByteDeserializerObjectSerial implements EventByteDeserializer
{
	private static final Log log = LogFactory.getLog(EventByteDeserializerObjectSerial.class);

	public EventByteDeserializerObjectSerial()
	{
	}
	
	public Object deser(FastByteArrayStoreInputStream inputStream)
	{
		return ObjectDeSerializer.deserializeDirect(inputStream);
	}
}
