/*
 * Pairs a fragment type name with a property name and compares instances by both strings, so they
 * can be found in collections.
 */
package com.espertech.esper.eeutil.io;

/**
 * A fragment event type name with the property that holds it; equal pairs mark a recursion.
 */
public class EventTypeNamePropertyPair
{
	private final String fragmentTypeName;
	private final String propertyName;

	public EventTypeNamePropertyPair(String fragmentTypeName, String propertyName)
	{
		this.fragmentTypeName = fragmentTypeName;
		this.propertyName = propertyName;
	}

	public String getFragmentTypeName()
	{
		return fragmentTypeName;
	}

	public String getPropertyName()
	{
		return propertyName;
	}

	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}
		EventTypeNamePropertyPair that = (EventTypeNamePropertyPair) o;
		// Both names must match, so the same fragment type reached through a different property is
		// a different pair.
		return fragmentTypeName.equals(that.fragmentTypeName) && propertyName.equals(that.propertyName);
	}

	public int hashCode()
	{
		// Combines the same two strings that equals compares, so equal pairs share a hash code.
		return 31 * fragmentTypeName.hashCode() + propertyName.hashCode();
	}
}
