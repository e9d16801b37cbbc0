/*
 * Builds, from PropertyDetail arrays, a tree of setter descriptions for reading event properties
 * from bytes. Each property goes into a simple, indexed, mapped or nested group, paired with the
 * deserializer found by its serializer simple name. Fragment types recurse into new instances, and
 * a caller-supplied stack of type-name and property pairs stops endless recursion. The arrays are
 * fixed after construction.
 */
package com.espertech.esper.eeutil.io;

import com.espertech.esper.eeutil.domain.common.PropertyDetail;

import java.util.ArrayList;
import java.util.Stack;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EventByteDeserializerMeta
{
	private static final Log log = LogFactory.getLog(EventByteDeserializerMeta.class);

	private final SetterPair[] simpleProperties;
	private final SetterPair[] indexProperties;
	private final SetterPair[] mappedProperties;
	private final NestedSetterPair[] nestedProperties;

	/**
	 * The stack must come back unchanged: each push is matched by a pop right after the recursive
	 * build, so sibling properties see the stack the caller passed in.
	 */
	public EventByteDeserializerMeta(PropertyDetail[] properties, Stack<EventTypeNamePropertyPair> stack)
	{
		ArrayList<SetterPair> settersSimple = new ArrayList<SetterPair>();
		ArrayList<SetterPair> settersIndexed = new ArrayList<SetterPair>();
		ArrayList<SetterPair> settersMapped = new ArrayList<SetterPair>();
		ArrayList<NestedSetterPair> settersNested = new ArrayList<NestedSetterPair>();

		// analyze properties, separating into simple, indexed, mapped and nested properties
		for (PropertyDetail desc : properties)
		{
			String propertyName = desc.getPropertyName();
			// May be null when the name is not registered; the pair keeps it as it is.
			ByteSerializer serializer = ByteSerializerFactory.getDeserializer(desc.getSerializerClass());

			if (!desc.isIndexed() && !desc.isMapped() && desc.getFragmentTypeName() == null)
			{
				settersSimple.add(new SetterPair(propertyName, serializer));
			}
			else if (desc.isIndexed() && desc.getFragmentTypeName() == null)
			{
				// A property that is both indexed and mapped lands here, because the indexed test
				// comes first.
				settersIndexed.add(new SetterPair(propertyName, serializer));
			}
			else if (desc.isMapped() && desc.getFragmentTypeName() == null)
			{
				settersMapped.add(new SetterPair(propertyName, serializer));
			}
			else if (desc.getFragmentTypeName() != null)
			{
				// Avoid the same event type causing a stack overflow
				EventTypeNamePropertyPair pair = new EventTypeNamePropertyPair(desc.getFragmentTypeName(), propertyName);
				// Trace: for type A with property child of fragment type A, the pair (A, child) is
				// pushed and the build recurses. If the fragment's properties again hold child of
				// type A, that pair is already on the stack, so the inner child is skipped and
				// recursion stops.
				if (!stack.contains(pair))
				{
					stack.push(pair);
					EventByteDeserializerMeta fragmentMetaData = new EventByteDeserializerMeta(desc.getFragmentProperties(), stack);
					stack.pop();

					settersNested.add(new NestedSetterPair(propertyName, fragmentMetaData, desc.getFragmentIsIndexed()));
				}
			}
		}

		// Compile setter arrays
		simpleProperties = settersSimple.toArray(new SetterPair[settersSimple.size()]);
		indexProperties = settersIndexed.toArray(new SetterPair[settersIndexed.size()]);
		mappedProperties = settersMapped.toArray(new SetterPair[settersMapped.size()]);
		nestedProperties = settersNested.toArray(new NestedSetterPair[settersNested.size()]);
	}

		public SetterPair[] getSimpleProperties()
	{
		return simpleProperties;
	}

	public SetterPair[] getIndexProperties()
	{
		return indexProperties;
	}

	public NestedSetterPair[] getNestedProperties()
	{
		return nestedProperties;
	}

	public SetterPair[] getMappedProperties()
	{
		return mappedProperties;
	}
}
