package com.espertech.esper.jmx.agent.util;

import com.espertech.esper.client.EventType;
import com.espertech.esper.event.EventTypeMetadata;
import com.espertech.esper.event.EventTypeSPI;
import com.espertech.esper.jmx.agent.xml.EventTypeDesc;
import com.espertech.esper.jmx.agent.xml.PropertyCollection;
import com.espertech.esper.jmx.agent.xml.PropertyDesc;
import com.espertech.esper.jmx.agent.xml.SupertypeDesc;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders event types for the mbeans: property names and types, descriptors and supertypes.
 */
public class EventTypeRenderer
{
	/**
	 * Returns a row {name, type name} per property.
	 * @param eventType type to render
	 * @return names and types
	 */
	public static String[][] getPropertyNamesAndTypes(EventType eventType)
	{
		String[] names = eventType.getPropertyNames();
		String[][] result = new String[names.length][];
		for (int i = 0; i < names.length; i++)
		{
			result[i] = new String[] {names[i], typeName(eventType.getPropertyType(names[i]))};
		}
		return result;
	}

	public static PropertyCollection getPropertyNamesAndTypesColl(EventType eventType)
	{
		List<PropertyDesc> properties = new ArrayList<PropertyDesc>();
		for (String[] nameAndType : getPropertyNamesAndTypes(eventType))
		{
			properties.add(new PropertyDesc(nameAndType[0], nameAndType[1], false, false, false, false, null, null, null));
		}
		return new PropertyCollection(properties);
	}

	/**
	 * Returns the descriptor, or null for a type without metadata or name.
	 * @param eventType type to render
	 * @return descriptor or null
	 */
	public static EventTypeDesc getTypeDesc(EventType eventType)
	{
		if (!(eventType instanceof EventTypeSPI) || eventType.getName() == null)
		{
			return null;
		}
		EventTypeMetadata metadata = ((EventTypeSPI) eventType).getMetadata();
		if (metadata == null)
		{
			return null;
		}
		Object applicationType = metadata.getOptionalApplicationType();
		return new EventTypeDesc(eventType.getName(), String.valueOf(metadata.getTypeClass()), metadata.isApplicationConfigured(),
				applicationType == null ? null : applicationType.toString());
	}

	public static List<SupertypeDesc> getSupertypeAliases(EventType eventType)
	{
		List<SupertypeDesc> result = new ArrayList<SupertypeDesc>();
		if (eventType.getSuperTypes() != null)
		{
			for (EventType superType : eventType.getSuperTypes())
			{
				result.add(new SupertypeDesc(superType.getName()));
			}
		}
		return result;
	}

	private static String typeName(Class<?> type)
	{
		return type == null ? null : type.getName();
	}
}
