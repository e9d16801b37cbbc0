// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.event;

import com.espertech.esper.client.EPException;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventBeanFactory;
import com.espertech.esper.client.EventType;
import com.espertech.esper.epl.core.EngineImportService;
import com.espertech.esper.event.arr.ObjectArrayEventType;
import com.espertech.esper.event.bean.BeanEventType;
import com.espertech.esper.event.map.MapEventType;
import com.espertech.esper.util.JavaClassHelper;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Registry of bean, Map and object-array event types; wraps underlying objects into events. */
public class EventAdapterServiceImpl implements EventAdapterService {
    private final Map<String, EventType> typesByName = new LinkedHashMap<String, EventType>();
    private final Map<Class, BeanEventType> beanTypesByClass = new LinkedHashMap<Class, BeanEventType>();

    public synchronized EventType[] getAllTypes() { return typesByName.values().toArray(new EventType[0]); }

    public synchronized EventType getExistsTypeByName(String eventTypeName) { return typesByName.get(eventTypeName); }

    public synchronized EventType addBeanType(String eventTypeName, Class clazz, boolean isPreconfiguredStatic, boolean isPreconfigured, boolean isConfigured) {
        EventType existing = typesByName.get(eventTypeName);
        if (existing != null) {
            if (existing.getUnderlyingType() == clazz) {
                return existing;
            }
            throw new EPException("Event type named '" + eventTypeName + "' has already been declared with differing underlying type information");
        }
        BeanEventType type = new BeanEventType(new EventTypeMetadata(eventTypeName, EventTypeMetadata.TypeClass.APPLICATION,
                EventTypeMetadata.ApplicationType.CLASS, isConfigured), clazz);
        typesByName.put(eventTypeName, type);
        beanTypesByClass.putIfAbsent(clazz, type);
        return type;
    }

    public synchronized EventType addNestableMapType(String eventTypeName, Map<String, Object> propertyTypes, boolean isConfigured) {
        return register(eventTypeName, mapType(eventTypeName, propertyTypes, isConfigured));
    }

    /** A Map type; a property defined by a Map holds events of a nested Map type, its fragment type. */
    private static MapEventType mapType(String eventTypeName, Map<String, Object> propertyTypes, boolean isConfigured) {
        MapEventType type = new MapEventType(new EventTypeMetadata(eventTypeName, EventTypeMetadata.TypeClass.APPLICATION,
                EventTypeMetadata.ApplicationType.MAP, isConfigured), toClasses(propertyTypes));
        for (Map.Entry<String, Object> entry : propertyTypes.entrySet()) {
            if (entry.getValue() instanceof Map) {
                type.fragmentTypes.put(entry.getKey(), mapType(eventTypeName + "." + entry.getKey(), (Map<String, Object>) entry.getValue(), isConfigured));
            }
        }
        return type;
    }

    public synchronized EventType addNestableObjectArrayType(String eventTypeName, Map<String, Object> propertyTypes, boolean isConfigured) {
        ObjectArrayEventType type = new ObjectArrayEventType(new EventTypeMetadata(eventTypeName, EventTypeMetadata.TypeClass.APPLICATION,
                EventTypeMetadata.ApplicationType.OBJECTARR, isConfigured), toClasses(propertyTypes));
        return register(eventTypeName, type);
    }

    /** Registers an anonymous or otherwise made type under its name, replacing nothing. */
    public synchronized EventType register(String eventTypeName, EventType type) {
        EventType existing = typesByName.get(eventTypeName);
        if (existing != null) {
            // Only the property names, in order, and the underlying class are compared here, so
            // redeclaring a Map or object-array type with the same names but different property
            // classes returns the old type. In Esper, such a redeclaration is rejected.
            if (java.util.Arrays.equals(existing.getPropertyNames(), type.getPropertyNames()) && existing.getUnderlyingType() == type.getUnderlyingType()) {
                return existing;
            }
            throw new EPException("Event type named '" + eventTypeName + "' has already been declared with differing column name or type information");
        }
        typesByName.put(eventTypeName, type);
        return type;
    }

    private static Map<String, Class> toClasses(Map<String, Object> propertyTypes) {
        Map<String, Class> result = new LinkedHashMap<String, Class>();
        for (Map.Entry<String, Object> entry : propertyTypes.entrySet()) {
            Object t = entry.getValue();
            Class c;
            if (t instanceof Class) {
                c = (Class) t;
            } else if (t instanceof String) {
                String name = (String) t;
                boolean array = name.endsWith("[]");
                c = JavaClassHelper.getClassForSimpleName(array ? name.substring(0, name.length() - 2) : name);
                if (c == null) {
                    throw new EPException("Unknown type '" + name + "' for property '" + entry.getKey() + "'");
                }
                if (array) {
                    c = java.lang.reflect.Array.newInstance(c, 0).getClass();
                }
            } else if (t instanceof Map) {
                c = Map.class;
            } else {
                c = Object.class;
            }
            result.put(entry.getKey(), c);
        }
        return result;
    }

    public synchronized EventType getBeanType(Class clazz) {
        BeanEventType type = beanTypesByClass.get(clazz);
        if (type == null) {
            String name = typesByName.containsKey(clazz.getSimpleName()) ? clazz.getName() : clazz.getSimpleName();
            type = new BeanEventType(new EventTypeMetadata(name, EventTypeMetadata.TypeClass.APPLICATION, EventTypeMetadata.ApplicationType.CLASS, false), clazz);
            beanTypesByClass.put(clazz, type);
            typesByName.putIfAbsent(name, type);
        }
        return type;
    }

    public synchronized boolean removeType(String eventTypeName) {
        EventType removed = typesByName.remove(eventTypeName);
        if (removed instanceof BeanEventType) {
            beanTypesByClass.remove(removed.getUnderlyingType(), removed);
        }
        return removed != null;
    }

    public EventBean adapterForBean(Object theEvent) { return new BaseEventBean(theEvent, getBeanType(theEvent.getClass())); }

    public EventBean adapterForMap(Map<String, Object> theEvent, String eventTypeName) {
        EventType type = getExistsTypeByName(eventTypeName);
        if (type == null) {
            throw new EPException("Event type named '" + eventTypeName + "' has not been defined");
        }
        return adapterForTypedMap(theEvent, type);
    }

    public EventBean adapterForTypedBean(Object bean, EventType eventType) { return new BaseEventBean(bean, eventType); }

    public EventBean adapterForTypedMap(Map<String, Object> properties, EventType eventType) { return new BaseEventBean(properties, eventType); }

    public EventBean adapterForTypedObjectArray(Object[] props, EventType eventType) { return new ObjectArrayEventBean(props, eventType); }

    public EventBean adapterForType(Object underlying, EventType eventType) {
        return underlying instanceof Object[] ? new ObjectArrayEventBean((Object[]) underlying, eventType) : new BaseEventBean(underlying, eventType);
    }

    public EventBeanFactory getEventBeanFactory(final EventType eventType) {
        return new EventBeanFactory() {
            public EventBean wrap(Object underlying) { return adapterForType(underlying, eventType); }
            public Class getUnderlyingType() { return eventType.getUnderlyingType(); }
        };
    }

    public Set<WriteablePropertyDescriptor> getWriteableProperties(EventType eventType, boolean allowAnyType) {
        if (eventType instanceof BeanEventType) {
            return ((BeanEventType) eventType).getWriteableProperties();
        }
        if (eventType instanceof MapEventType || eventType instanceof ObjectArrayEventType) {
            Set<WriteablePropertyDescriptor> result = new LinkedHashSet<WriteablePropertyDescriptor>();
            for (Map.Entry<String, Class> entry : ((BaseEventType) eventType).getPropertyTypeMap().entrySet()) {
                result.add(new WriteablePropertyDescriptor(entry.getKey(), entry.getValue(), null));
            }
            return result;
        }
        return allowAnyType ? Collections.<WriteablePropertyDescriptor>emptySet() : null;
    }

    public EventBeanManufacturer getManufacturer(final EventType eventType, final WriteablePropertyDescriptor[] properties,
                                                 EngineImportService engineImportService, boolean allowAnyType) throws EventBeanManufactureException {
        if (eventType instanceof ObjectArrayEventType) {
            final ObjectArrayEventType oaType = (ObjectArrayEventType) eventType;
            final int[] positions = new int[properties.length];
            for (int i = 0; i < properties.length; i++) {
                positions[i] = oaType.indexOf(properties[i].getPropertyName());
                if (positions[i] < 0) {
                    throw new EventBeanManufactureException("Property '" + properties[i].getPropertyName() + "' is not a property of type '" + eventType.getName() + "'");
                }
            }
            return new EventBeanManufacturer() {
                public Object makeUnderlying(Object[] values) {
                    Object[] row = new Object[oaType.getPropertyNames().length];
                    for (int i = 0; i < positions.length; i++) {
                        row[positions[i]] = values[i];
                    }
                    return row;
                }
                public EventBean make(Object[] values) { return new ObjectArrayEventBean((Object[]) makeUnderlying(values), eventType); }
            };
        }
        if (eventType instanceof MapEventType) {
            return new EventBeanManufacturer() {
                public Object makeUnderlying(Object[] values) {
                    Map<String, Object> map = new LinkedHashMap<String, Object>();
                    for (int i = 0; i < properties.length; i++) {
                        map.put(properties[i].getPropertyName(), values[i]);
                    }
                    return map;
                }
                public EventBean make(Object[] values) { return new BaseEventBean(makeUnderlying(values), eventType); }
            };
        }
        if (eventType instanceof BeanEventType) {
            final Constructor ctor;
            try {
                ctor = eventType.getUnderlyingType().getConstructor();
            } catch (NoSuchMethodException e) {
                throw new EventBeanManufactureException("Class '" + eventType.getUnderlyingType().getName() + "' has no public no-arg constructor", e);
            }
            return new EventBeanManufacturer() {
                public Object makeUnderlying(Object[] values) {
                    try {
                        Object bean = ctor.newInstance();
                        for (int i = 0; i < properties.length; i++) {
                            if (properties[i].getWriteMethod() != null) {
                                properties[i].getWriteMethod().invoke(bean, values[i]);
                            } else {
                                bean.getClass().getField(properties[i].getPropertyName()).set(bean, values[i]);
                            }
                        }
                        return bean;
                    } catch (Exception e) {
                        throw new EPException("Failed to populate event of type '" + eventType.getName() + "': " + e.getMessage(), e);
                    }
                }
                public EventBean make(Object[] values) { return new BaseEventBean(makeUnderlying(values), eventType); }
            };
        }
        throw new EventBeanManufactureException("Event type '" + eventType.getName() + "' cannot be written to");
    }
}
