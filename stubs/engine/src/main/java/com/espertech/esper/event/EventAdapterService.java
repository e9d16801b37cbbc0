// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.event;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventBeanFactory;
import com.espertech.esper.client.EventType;
import com.espertech.esper.epl.core.EngineImportService;

import java.util.Map;
import java.util.Set;

/** The engine's registry of event types, and the place events are wrapped and made. */
public interface EventAdapterService {
    EventType[] getAllTypes();
    EventType getExistsTypeByName(String eventTypeName);
    EventType addBeanType(String eventTypeName, Class clazz, boolean isPreconfiguredStatic, boolean isPreconfigured, boolean isConfigured);
    EventType addNestableMapType(String eventTypeName, Map<String, Object> propertyTypes, boolean isConfigured);
    EventType addNestableObjectArrayType(String eventTypeName, Map<String, Object> propertyTypes, boolean isConfigured);
    EventType getBeanType(Class clazz);
    EventBean adapterForBean(Object theEvent);
    EventBean adapterForMap(Map<String, Object> theEvent, String eventTypeName);
    EventBean adapterForTypedBean(Object bean, EventType eventType);
    EventBean adapterForTypedMap(Map<String, Object> properties, EventType eventType);
    EventBean adapterForTypedObjectArray(Object[] props, EventType eventType);
    EventBean adapterForType(Object underlying, EventType eventType);
    EventBeanFactory getEventBeanFactory(EventType eventType);
    Set<WriteablePropertyDescriptor> getWriteableProperties(EventType eventType, boolean allowAnyType);
    EventBeanManufacturer getManufacturer(EventType eventType, WriteablePropertyDescriptor[] properties, EngineImportService engineImportService, boolean allowAnyType)
            throws EventBeanManufactureException;
    boolean removeType(String eventTypeName);
}
