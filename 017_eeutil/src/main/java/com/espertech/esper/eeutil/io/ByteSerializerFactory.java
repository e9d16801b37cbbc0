/*
 * Registry that picks a ByteSerializer by value type on the write side and finds one by serializer
 * simple class name on the read side. A static initializer fills both maps once, at class load.
 * Each map holds its own instances, and only the toString fallback is shared between them. Types
 * missing from the type map are written by the toString serializer and therefore come back as
 * String.
 */
package com.espertech.esper.eeutil.io;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ByteSerializerFactory
{
	private static Log log = LogFactory.getLog(ByteSerializerFactory.class);

	/**
	 * Single fallback instance, returned for unmapped types and by getObjectToStringSerializer,
	 * and also registered under its simple name for lookup.
	 */
	private static final ByteSerializerObjectToString objectToStringSerializer = new ByteSerializerObjectToString();

	/**
	 * Keyed by exact Class, boxed and primitive alike, so int.class and Integer.class get
	 * different formats: a bare int versus a flagged Integer.
	 */
	private static Map<Class, ByteSerializer> renderers;
	/**
	 * Keyed by serializer simple name, for example "ByteSerializerIntBoxed"; it holds every
	 * serializer in the type map plus the toString fallback, so renaming a serializer class
	 * changes its key.
	 */
	private static Map<String, ByteSerializer> deserializers;

	static {
		renderers = new HashMap<Class, ByteSerializer>();
		renderers.put(Byte.class, new ByteSerializerByteBoxed());
		renderers.put(byte.class, new ByteSerializerBytePrimitive());
		renderers.put(Short.class, new ByteSerializerShortBoxed());
		renderers.put(short.class, new ByteSerializerShortPrimitive());
		renderers.put(Integer.class, new ByteSerializerIntBoxed());
		renderers.put(int.class, new ByteSerializerIntPrimitive());
		renderers.put(Long.class, new ByteSerializerLongBoxed());
		renderers.put(long.class, new ByteSerializerLongPrimitive());
		renderers.put(Double.class, new ByteSerializerDoubleBoxed());
		renderers.put(double.class, new ByteSerializerDoublePrimitive());
        renderers.put(Float.class, new ByteSerializerFloatBoxed());
        renderers.put(float.class, new ByteSerializerFloatPrimitive());
        renderers.put(Character.class, new ByteSerializerCharBoxed());
        renderers.put(char.class, new ByteSerializerCharPrimitive());
		renderers.put(String.class, new ByteSerializerString());
		renderers.put(Boolean.class, new ByteSerializerBooleanBoxed());
		renderers.put(boolean.class, new ByteSerializerBooleanPrimitive());
		renderers.put(BigInteger.class, new ByteSerializerBigInteger());
		renderers.put(BigDecimal.class, new ByteSerializerBigDecimal());
		// Only the exact Calendar.class matches this entry, so a GregorianCalendar value's class
		// misses it and gets the toString serializer in getSerializer.
		renderers.put(Calendar.class, new ByteSerializerCalendar());
		renderers.put(Date.class, new ByteSerializerDate());

		deserializers = new HashMap<String, ByteSerializer>();
		// The fallback is registered for reading only; on the write side getSerializer returns it
		// directly.
		deserializers.put(ByteSerializerObjectToString.class.getSimpleName(), objectToStringSerializer);
		deserializers.put(ByteSerializerByteBoxed.class.getSimpleName(), new ByteSerializerByteBoxed());
		deserializers.put(ByteSerializerBytePrimitive.class.getSimpleName(), new ByteSerializerBytePrimitive());
		deserializers.put(ByteSerializerShortBoxed.class.getSimpleName(), new ByteSerializerShortBoxed());
		deserializers.put(ByteSerializerShortPrimitive.class.getSimpleName(), new ByteSerializerShortPrimitive());
		deserializers.put(ByteSerializerIntBoxed.class.getSimpleName(), new ByteSerializerIntBoxed());
		deserializers.put(ByteSerializerIntPrimitive.class.getSimpleName(), new ByteSerializerIntPrimitive());
		deserializers.put(ByteSerializerLongBoxed.class.getSimpleName(), new ByteSerializerLongBoxed());
		deserializers.put(ByteSerializerLongPrimitive.class.getSimpleName(), new ByteSerializerLongPrimitive());
		deserializers.put(ByteSerializerDoubleBoxed.class.getSimpleName(), new ByteSerializerDoubleBoxed());
		deserializers.put(ByteSerializerDoublePrimitive.class.getSimpleName(), new ByteSerializerDoublePrimitive());
		deserializers.put(ByteSerializerFloatBoxed.class.getSimpleName(), new ByteSerializerFloatBoxed());
		deserializers.put(ByteSerializerFloatPrimitive.class.getSimpleName(), new ByteSerializerFloatPrimitive());
		deserializers.put(ByteSerializerCharBoxed.class.getSimpleName(), new ByteSerializerCharBoxed());
		deserializers.put(ByteSerializerCharPrimitive.class.getSimpleName(), new ByteSerializerCharPrimitive());
		deserializers.put(ByteSerializerString.class.getSimpleName(), new ByteSerializerString());
		deserializers.put(ByteSerializerBooleanBoxed.class.getSimpleName(), new ByteSerializerBooleanBoxed());
		deserializers.put(ByteSerializerBooleanPrimitive.class.getSimpleName(), new ByteSerializerBooleanPrimitive());
		deserializers.put(ByteSerializerBigInteger.class.getSimpleName(), new ByteSerializerBigInteger());
		deserializers.put(ByteSerializerBigDecimal.class.getSimpleName(), new ByteSerializerBigDecimal());
		deserializers.put(ByteSerializerCalendar.class.getSimpleName(), new ByteSerializerCalendar());
		deserializers.put(ByteSerializerDate.class.getSimpleName(), new ByteSerializerDate());
	}

	public static ByteSerializerObjectToString getObjectToStringSerializer()
	{
		return objectToStringSerializer;
	}

	/**
	 * Returns null for a null type, the mapped serializer on an exact key match, and otherwise the
	 * toString fallback, so a non-null type never yields null. For example, java.sql.Timestamp is
	 * not a key, so its values are written as toString text.
	 */
	public static ByteSerializer getSerializer(Class propertyType) {
		if (propertyType == null)
		{
			return null;
		}

		ByteSerializer serializer = renderers.get(propertyType);
		if (serializer != null)
		{
			return serializer;
		}
		return objectToStringSerializer;
	}

	/**
	 * Returns null when the name is not registered; EventByteDeserializerMeta stores the result as
	 * it comes, null included.
	 */
	public static ByteSerializer getDeserializer(String deserializerSimpleClass) {
		return deserializers.get(deserializerSimpleClass);
	}
}
