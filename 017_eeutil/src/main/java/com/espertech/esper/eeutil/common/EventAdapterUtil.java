package com.espertech.esper.eeutil.common;

import com.espertech.esper.client.EventPropertyDescriptor;
import com.espertech.esper.client.EventType;
import com.espertech.esper.eeutil.domain.common.PropertyDetail;
import com.espertech.esper.eeutil.io.ByteSerializerFactory;
import com.espertech.esper.event.EventAdapterService;
import com.espertech.esper.event.EventAdapterServiceImpl;
import com.espertech.esper.event.EventTypeSPI;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A process-wide event adapter service, independent of any engine, and descriptions of event
 * type properties.
 */
public class EventAdapterUtil
{
    private final static EventAdapterService eventAdapterService = new EventAdapterServiceImpl();

    public static EventAdapterService getEventAdapterService()
    {
        return eventAdapterService;
    }

    /**
     * Describes the properties of the event type. An array property is indexed and a map
     * property mapped, with the serializer of the element or value type; a property holding
     * events of a class (or an array of them) is a fragment described by that class's properties.
     * With includeUnderlying the fragment's underlying class is given as well.
     */
    public static PropertyDetail[] getProperties(EventTypeSPI eventType, boolean includeUnderlying)
    {
        return getProperties(eventType, includeUnderlying, new HashSet<Class>());
    }

    public static PropertyDetail[] getProperties(Class<?> beanClass, boolean includeUnderlying)
    {
        return getProperties(eventAdapterService.getBeanType(beanClass), includeUnderlying, new HashSet<Class>());
    }

    private static PropertyDetail[] getProperties(EventType eventType, boolean includeUnderlying, Set<Class> describing)
    {
        List<PropertyDetail> details = new ArrayList<PropertyDetail>();
        for (EventPropertyDescriptor desc : eventType.getPropertyDescriptors())
        {
            Class type = desc.getPropertyType() == null ? Object.class : desc.getPropertyType();
            PropertyDetail detail = new PropertyDetail();
            detail.setPropertyName(desc.getPropertyName());
            detail.setPropertyType(type.getSimpleName());
            Class valueType = type;
            if (type.isArray())
            {
                valueType = type.getComponentType();
            }
            else if (Map.class.isAssignableFrom(type))
            {
                valueType = Object.class;
            }
            // a class that is being described already would recurse: it travels as text instead
            if (desc.isFragment() && !Map.class.isAssignableFrom(valueType) && !describing.contains(valueType))
            {
                describing.add(valueType);
                detail.setFragmentTypeName(valueType.getSimpleName());
                detail.setFragmentIsIndexed(type.isArray());
                detail.setFragmentProperties(getProperties(eventAdapterService.getBeanType(valueType), includeUnderlying, describing));
                if (includeUnderlying)
                {
                    detail.setFragmentTypeUnd(valueType.getName());
                }
                describing.remove(valueType);
            }
            else
            {
                detail.setIndexed(type.isArray());
                detail.setMapped(Map.class.isAssignableFrom(type));
            }
            detail.setSerializerClass(ByteSerializerFactory.getSerializer(valueType).getClass().getSimpleName());
            details.add(detail);
        }
        return details.toArray(new PropertyDetail[details.size()]);
    }
}
