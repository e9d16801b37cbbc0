/*
 * Builds an event of an existing engine event type from a name-to-value map. Each entry is matched
 * to a writable property of the type, given a value converter, and collected in insertion order.
 * The values and descriptors are then laid out in parallel arrays and passed to a manufacturer
 * that the event adapter service creates for the type. A lookup, conversion or manufacture failure
 * surfaces as a RuntimeException.
 */
package com.espertech.esper.eeutil.scenario.parser;

import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventType;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.event.EventBeanManufactureException;
import com.espertech.esper.event.EventBeanManufacturer;
import com.espertech.esper.event.WriteablePropertyDescriptor;
import com.espertech.esper.util.JavaClassHelper;
import com.espertech.esper.util.SimpleNumberCoercer;
import com.espertech.esper.util.SimpleNumberCoercerFactory;
import com.espertech.esper.util.TypeWidener;
import com.espertech.esper.util.TypeWidenerFactory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Factory for creating event beans from DSL-text event property settings.
 */
public class InstructionSendableFactory
{
    /**
     * The engine must implement EPServiceProviderSPI. The type is only looked up, never created,
     * so an unknown name is an error.
     */
    public static EventBean getSendable(EPServiceProvider engine, String typeName, Map<String, Object> props)
    {
        EPServiceProviderSPI spi = (EPServiceProviderSPI) engine;

        // get existing type
        EventType eventType = spi.getEventAdapterService().getExistsTypeByName(typeName);
        if (eventType == null)
        {
            throw new RuntimeException("Failed to find event type '" + typeName + "'");
        }

        Set<WriteablePropertyDescriptor> writableProperties = spi.getEventAdapterService().getWriteableProperties(eventType, false);
        // Insertion-ordered, so the arrays built below follow the iteration order of props.
        LinkedHashMap<String, PropertyDesc> writtenProperties = new LinkedHashMap<String, PropertyDesc>();

        for (Map.Entry<String, Object> property : props.entrySet())
        {
            // match property
            if (writtenProperties.containsKey(property.getKey()))
            {
                continue;
            }

            // An exact name match wins; otherwise a single case-insensitive match is used, and no
            // match rejects the property.
            WriteablePropertyDescriptor writeable = findWritable(eventType.getName(), writableProperties, property.getKey());
            if (writeable == null)
            {
                throw new RuntimeException("Writable property by name '" + property.getKey() + "' not found for event type '" + typeName + "'");
            }

            final Object propertyValue = property.getValue();

            TypeWidener widener;
            try
            {
                // A Number going into a numeric property passes through a coercer to the boxed
                // target type; for example, an Integer 5 into a double property becomes the Double
                // 5.0. The widener ignores its argument and coerces the captured value, which is
                // the same value it is later called with.
                if (propertyValue instanceof Number && JavaClassHelper.isNumeric(writeable.getType()))
                {
                    final SimpleNumberCoercer coercer = SimpleNumberCoercerFactory.getCoercer(property.getValue().getClass(), JavaClassHelper.getBoxedType(writeable.getType()));
                    widener = new TypeWidener()
                    {
                        public Object widen(Object o)
                        {
                            return coercer.coerceBoxed((Number) propertyValue);
                        }
                    };
                }
                else
                {
                    // Otherwise the factory checks that the value's class, or null for a null
                    // value, can be assigned to the property type.
                    widener = TypeWidenerFactory.getCheckPropertyAssignType(property.getKey(), property.getValue() == null ? null : property.getValue().getClass(), writeable.getType(), writeable.getPropertyName());
                }
            }
            catch (Exception ex)
            {
                throw new RuntimeException("Property by name '" + property.getKey() + "' cannot accept the assigned value: " + ex.getMessage(), ex);
            }
            writtenProperties.put(property.getKey(), new PropertyDesc(property.getValue(), writeable, widener));
        }

        // values[i] belongs to descriptors[i]; the manufacturer relies on this pairing.
        Object[] values = new Object[writtenProperties.size()];
        WriteablePropertyDescriptor[] descriptors = new WriteablePropertyDescriptor[writtenProperties.size()];

        int count = 0;
        for (Map.Entry<String, PropertyDesc> pair : writtenProperties.entrySet())
        {
            descriptors[count] = pair.getValue().getDescriptor();
            Object value = pair.getValue().getAssignedValue();
            // A null widener leaves the value unchanged. Null values skip widening and reach the
            // manufacturer as null.
            if (pair.getValue().getWidener() != null && value != null)
            {
                value = pair.getValue().getWidener().widen(value);
            }
            values[count] = value;
            count++;
        }

        EventBeanManufacturer maker;
        try
        {
            // A manufacturer is created on each call for exactly this set of descriptors.
            maker = spi.getEventAdapterService().getManufacturer(eventType, descriptors, spi.getEngineImportService(), false);
        }
        catch (EventBeanManufactureException e)
        {
            throw new RuntimeException("Event type '" + typeName + "' could not be instantiated: " + e.getMessage(), e);
        }

        return maker.make(values);
    }

    /**
     * Works in two passes. The first returns an exact-case match; only when there is none does the
     * second look case-insensitively, throwing if more than one property matches, for example 'ID'
     * against properties 'id' and 'Id'. Returns null when nothing matches.
     */
    private static WriteablePropertyDescriptor findWritable(String eventTypeName, Set<WriteablePropertyDescriptor> writableProperties, String propertyName)
    {
        for (WriteablePropertyDescriptor desc : writableProperties)
        {
            if (desc.getPropertyName().equals(propertyName))
            {
                return desc;
            }
        }

        WriteablePropertyDescriptor found = null;
        for (WriteablePropertyDescriptor desc : writableProperties)
        {
            if (desc.getPropertyName().equalsIgnoreCase(propertyName))
            {
                if (found != null)
                {
                    throw new RuntimeException("Property '" + propertyName + "' for event type '" + eventTypeName + "' is ambiguous");
                }
                found = desc;
            }
        }

        return found;
    }

    /**
     * Per-property result of matching: the raw value, the target descriptor, and the widener,
     * which may be null.
     */
    private static class PropertyDesc
    {
        private final Object assignedValue;
        private final WriteablePropertyDescriptor descriptor;
        private final TypeWidener widener;

        private PropertyDesc(Object assignedValue, WriteablePropertyDescriptor descriptor, TypeWidener widener)
        {
            this.assignedValue = assignedValue;
            this.descriptor = descriptor;
            this.widener = widener;
        }

        public Object getAssignedValue()
        {
            return assignedValue;
        }

        public WriteablePropertyDescriptor getDescriptor()
        {
            return descriptor;
        }

        public TypeWidener getWidener()
        {
            return widener;
        }
    }
}
