package com.espertech.esper.eeutil.io;

/**
 * The deserializer of one published type, with the text describing its target resource.
 */
public class TypeMapEntry
{
	private final EventByteDeserializer deser;
	private final String targetXML;

	public TypeMapEntry(EventByteDeserializer deser, String targetXML)
	{
		this.deser = deser;
		this.targetXML = targetXML;
	}

	public EventByteDeserializer getDeser()
	{
		return deser;
	}

	public String getTargetXML()
	{
		return targetXML;
	}
}
