package com.espertech.esper.eeutil.io;

/**
 * A property holding events (one, or an array when indexed) with the layout of those events.
 */
public class NestedSetterPair
{
	private final String propertyName;
	private final EventByteDeserializerMeta fragmentMeta;
	private final boolean indexed;

	public NestedSetterPair(String propertyName, EventByteDeserializerMeta fragmentMeta, boolean indexed)
	{
		this.propertyName = propertyName;
		this.fragmentMeta = fragmentMeta;
		this.indexed = indexed;
	}

	public String getPropertyName()
	{
		return propertyName;
	}

	public EventByteDeserializerMeta getFragmentMeta()
	{
		return fragmentMeta;
	}

	public boolean isIndexed()
	{
		return indexed;
	}
}
