/*
 * Turns a byte stream back into a LinkedHashMap event, using a per-type EventByteDeserializerMeta
 * built once from the property details. Each call walks the four property groups in a fixed order.
 * That order must match the writer exactly, because nothing in the stream marks where a property
 * starts.
 */
package com.espertech.esper.eeutil.io;

import com.espertech.esper.eeutil.domain.common.PropertyDetail;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Reads an event that EventByteSerializer wrote into a map of property name and value: simple
 * properties, then indexed ones (an array, length -1 for null), mapped ones (a map, size -1 for
 * null) and nested events (a map, or an array of maps when indexed).
 */
public class EventByteDeserializerTypeBased implements EventByteDeserializer
{
	private final EventByteDeserializerMeta meta;

	public EventByteDeserializerTypeBased(PropertyDetail[] properties)
	{
		meta = new EventByteDeserializerMeta(properties, new Stack<EventTypeNamePropertyPair>());
	}

	public Object deser(FastByteArrayStoreInputStream inputStream)
	{
		return read(meta, inputStream);
	}

	private static Map<String, Object> read(EventByteDeserializerMeta meta, FastByteArrayStoreInputStream in)
	{
		// LinkedHashMap keeps properties in the order they are read: simple, indexed, mapped, then
		// nested.
		Map<String, Object> event = new LinkedHashMap<String, Object>();
		for (SetterPair pair : meta.getSimpleProperties())
		{
			event.put(pair.getPropertyName(), pair.getSerializer().deserialize(in));
		}
		for (SetterPair pair : meta.getIndexProperties())
		{
			int len = in.readInt();
			Object[] values = null;
			// Any negative length gives null, not only -1. For example, length 2 reads two values
			// and length 0 gives an empty array.
			if (len >= 0)
			{
				values = new Object[len];
				for (int i = 0; i < len; i++)
				{
					values[i] = pair.getSerializer().deserialize(in);
				}
			}
			event.put(pair.getPropertyName(), values);
		}
		for (SetterPair pair : meta.getMappedProperties())
		{
			int len = in.readInt();
			Map<String, Object> values = null;
			if (len >= 0)
			{
				values = new LinkedHashMap<String, Object>();
				for (int i = 0; i < len; i++)
				{
					// Each map entry is a key string followed by its value; if a key repeats, the
					// later value wins.
					String key = in.readString();
					values.put(key, pair.getSerializer().deserialize(in));
				}
			}
			event.put(pair.getPropertyName(), values);
		}
		for (NestedSetterPair pair : meta.getNestedProperties())
		{
			Object value = null;
			if (pair.isIndexed())
			{
				int len = in.readInt();
				if (len >= 0)
				{
					Object[] fragments = new Object[len];
					for (int i = 0; i < len; i++)
					{
						// Each array element has its own presence flag; false gives a null element
						// and no fragment is read.
						fragments[i] = in.readBoolean() ? read(pair.getFragmentMeta(), in) : null;
					}
					value = fragments;
				}
			}
			else if (in.readBoolean())
			{
				// Recursion uses the nested type's own meta, so the depth of recursion follows the
				// nesting of the type.
				value = read(pair.getFragmentMeta(), in);
			}
			event.put(pair.getPropertyName(), value);
		}
		return event;
	}
}
