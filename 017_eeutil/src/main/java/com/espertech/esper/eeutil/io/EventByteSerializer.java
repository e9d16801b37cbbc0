package com.espertech.esper.eeutil.io;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventType;
import com.espertech.esper.eeutil.common.EventAdapterUtil;
import com.espertech.esper.event.EventTypeSPI;

import java.lang.reflect.Array;
import java.util.Map;
import java.util.Stack;

/**
 * Writes events of one type into bytes in the layout EventByteDeserializerTypeBased reads, for
 * the properties EventAdapterUtil describes: simple properties, then indexed ones (length, -1 for
 * null, then the elements), mapped ones (size, -1 for null, then key and value) and nested events
 * (a present flag before each event; indexed ones preceded by their count).
 */
public class EventByteSerializer
{
	private final EventByteDeserializerMeta meta;

	public EventByteSerializer(EventType eventType)
	{
		meta = new EventByteDeserializerMeta(EventAdapterUtil.getProperties((EventTypeSPI) eventType, false), new Stack<EventTypeNamePropertyPair>());
	}

	public byte[] render(EventBean event)
	{
		FastByteArrayStoreOutputStream buf = new FastByteArrayStoreOutputStream();
		write(meta, event, buf);
		return buf.getByteArrayFast();
	}

	private static void write(EventByteDeserializerMeta meta, Object event, FastByteArrayStoreOutputStream buf)
	{
		for (SetterPair pair : meta.getSimpleProperties())
		{
			pair.getSerializer().serialize(get(event, pair.getPropertyName()), buf);
		}
		for (SetterPair pair : meta.getIndexProperties())
		{
			Object array = get(event, pair.getPropertyName());
			int len = array == null ? -1 : Array.getLength(array);
			buf.writeInt(len);
			for (int i = 0; i < len; i++)
			{
				pair.getSerializer().serialize(Array.get(array, i), buf);
			}
		}
		for (SetterPair pair : meta.getMappedProperties())
		{
			Map<?, ?> map = (Map<?, ?>) get(event, pair.getPropertyName());
			buf.writeInt(map == null ? -1 : map.size());
			if (map != null)
			{
				for (Map.Entry<?, ?> entry : map.entrySet())
				{
					buf.writeString(entry.getKey() == null ? null : entry.getKey().toString());
					pair.getSerializer().serialize(entry.getValue(), buf);
				}
			}
		}
		for (NestedSetterPair pair : meta.getNestedProperties())
		{
			Object value = get(event, pair.getPropertyName());
			if (pair.isIndexed())
			{
				int len = value == null ? -1 : Array.getLength(value);
				buf.writeInt(len);
				for (int i = 0; i < len; i++)
				{
					writeNested(pair, Array.get(value, i), buf);
				}
			}
			else
			{
				writeNested(pair, value, buf);
			}
		}
	}

	private static void writeNested(NestedSetterPair pair, Object fragment, FastByteArrayStoreOutputStream buf)
	{
		buf.writeBoolean(fragment != null);
		if (fragment != null)
		{
			write(pair.getFragmentMeta(), fragment, buf);
		}
	}

	/**
	 * The value of a property of an event, or of a map or object held by an event.
	 */
	private static Object get(Object event, String propertyName)
	{
		if (event instanceof EventBean)
		{
			return ((EventBean) event).get(propertyName);
		}
		if (event instanceof Map)
		{
			return ((Map<?, ?>) event).get(propertyName);
		}
		return EventAdapterUtil.getEventAdapterService().adapterForBean(event).get(propertyName);
	}
}
