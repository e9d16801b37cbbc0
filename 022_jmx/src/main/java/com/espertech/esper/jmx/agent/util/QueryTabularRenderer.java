package com.espertech.esper.jmx.agent.util;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventPropertyGetter;
import com.espertech.esper.client.EventType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.OpenDataException;
import javax.management.openmbean.OpenType;
import javax.management.openmbean.SimpleType;
import javax.management.openmbean.TabularData;
import javax.management.openmbean.TabularDataSupport;
import javax.management.openmbean.TabularType;

/**
 * Renders events as JMX tabular data: one row per event, one item per property plus the row
 * number item that indexes the table. Values of types that have no open type are rendered by
 * toString.
 */
public class QueryTabularRenderer
{
	/** Name of the item that numbers the rows. */
	public static final String ROW_ITEM = "(row)";

	private static final Map<Class<?>, SimpleType<?>> SIMPLE_TYPES = new HashMap<Class<?>, SimpleType<?>>();
	static
	{
		SIMPLE_TYPES.put(String.class, SimpleType.STRING);
		SIMPLE_TYPES.put(Boolean.class, SimpleType.BOOLEAN);
		SIMPLE_TYPES.put(Character.class, SimpleType.CHARACTER);
		SIMPLE_TYPES.put(Byte.class, SimpleType.BYTE);
		SIMPLE_TYPES.put(Short.class, SimpleType.SHORT);
		SIMPLE_TYPES.put(Integer.class, SimpleType.INTEGER);
		SIMPLE_TYPES.put(Long.class, SimpleType.LONG);
		SIMPLE_TYPES.put(Float.class, SimpleType.FLOAT);
		SIMPLE_TYPES.put(Double.class, SimpleType.DOUBLE);
		SIMPLE_TYPES.put(BigDecimal.class, SimpleType.BIGDECIMAL);
		SIMPLE_TYPES.put(BigInteger.class, SimpleType.BIGINTEGER);
		SIMPLE_TYPES.put(Date.class, SimpleType.DATE);
	}

	/**
	 * Renders the events.
	 * @param eventType type of the events
	 * @param events events to render
	 * @param getters a getter per property name of the type
	 * @param maxRows maximum number of rows, negative for all
	 * @return tabular data
	 */
	public static TabularData renderTable(EventType eventType, EventBean[] events, EventPropertyGetter[] getters, int maxRows)
	{
		try
		{
			String[] names = eventType.getPropertyNames();
			String[] items = new String[names.length + 1];
			OpenType<?>[] types = new OpenType<?>[names.length + 1];
			items[0] = ROW_ITEM;
			types[0] = SimpleType.INTEGER;
			for (int i = 0; i < names.length; i++)
			{
				items[i + 1] = names[i];
				types[i + 1] = openType(eventType.getPropertyType(names[i]));
			}
			String typeName = eventType.getName() == null ? "anonymous" : eventType.getName();
			CompositeType rowType = new CompositeType(typeName, "Event of type " + typeName, items, items, types);
			TabularDataSupport table = new TabularDataSupport(new TabularType(typeName, "Events of type " + typeName, rowType, new String[] {ROW_ITEM}));
			for (int row = 0; events != null && row < events.length && (maxRows < 0 || row < maxRows); row++)
			{
				Object[] values = new Object[items.length];
				values[0] = row;
				for (int i = 0; i < getters.length; i++)
				{
					Object value = getters[i].get(events[row]);
					values[i + 1] = (value == null || types[i + 1] != SimpleType.STRING) ? value : value.toString();
				}
				table.put(new CompositeDataSupport(rowType, items, values));
			}
			return table;
		}
		catch (OpenDataException ex)
		{
			throw new RuntimeException("Failed to render tabular data: " + ex.getMessage(), ex);
		}
	}

	private static OpenType<?> openType(Class<?> type)
	{
		if (type != null && type.isPrimitive())
		{
			type = java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0).getClass();
		}
		SimpleType<?> simple = SIMPLE_TYPES.get(type);
		return simple == null ? SimpleType.STRING : simple;
	}
}
