package com.espertech.esper.eeutil.io;

/**
 * A property name with the byte serializer of its values.
 */
public class SetterPair
{
	private final String propertyName;
	private final ByteSerializer serializer;

	public SetterPair(String propertyName, ByteSerializer serializer)
	{
		this.propertyName = propertyName;
		this.serializer = serializer;
	}

	public String getPropertyName()
	{
		return propertyName;
	}

	public ByteSerializer getSerializer()
	{
		return serializer;
	}
}
