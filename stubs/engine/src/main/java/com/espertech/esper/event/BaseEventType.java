// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.event;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventPropertyDescriptor;
import com.espertech.esper.client.EventPropertyGetter;
import com.espertech.esper.client.EventType;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Common part of the bean, Map and object-array event types: an ordered set of named, typed properties.
 * Property expressions are a name, or names joined by '.' for nested values, with an optional "[index]" on a name.
 */
public abstract class BaseEventType implements EventTypeSPI {
    private final EventTypeMetadata metadata;
    private final Class underlyingType;
    protected final LinkedHashMap<String, Class> propertyTypes = new LinkedHashMap<String, Class>();
    private EventType[] superTypes = new EventType[0];

    protected BaseEventType(EventTypeMetadata metadata, Class underlyingType) {
        this.metadata = metadata;
        this.underlyingType = underlyingType;
    }

    /** The value of a top-level property of an underlying object of this type. */
    protected abstract Object getSimpleValue(Object underlying, String propertyName);

    public String getName() { return metadata.getPublicName(); }
    public EventTypeMetadata getMetadata() { return metadata; }
    public Class getUnderlyingType() { return underlyingType; }
    public EventType[] getSuperTypes() { return superTypes; }
    public void setSuperTypes(EventType[] superTypes) { this.superTypes = superTypes; }
    public Map<String, Class> getPropertyTypeMap() { return propertyTypes; }

    public String[] getPropertyNames() { return propertyTypes.keySet().toArray(new String[0]); }

    public EventPropertyDescriptor[] getPropertyDescriptors() {
        EventPropertyDescriptor[] result = new EventPropertyDescriptor[propertyTypes.size()];
        int i = 0;
        for (Map.Entry<String, Class> entry : propertyTypes.entrySet()) {
            result[i++] = new EventPropertyDescriptor(entry.getKey(), entry.getValue(), false);
        }
        return result;
    }

    public boolean isProperty(String propertyExpression) { return getPropertyType(propertyExpression) != null; }

    public Class getPropertyType(String propertyExpression) {
        String[] parts = propertyExpression.split("\\.");
        String first = stripIndex(parts[0]);
        if (!propertyTypes.containsKey(first)) {
            return null;
        }
        Class type = propertyTypes.get(first);
        if (parts[0].endsWith("]") && type != null && type.isArray()) {
            type = type.getComponentType();
        }
        for (int i = 1; i < parts.length && type != null; i++) {
            type = beanPropertyType(type, stripIndex(parts[i]));
        }
        return type == null ? Object.class : type;
    }

    public EventPropertyGetter getGetter(final String propertyExpression) {
        if (getPropertyType(propertyExpression) == null) {
            return null;
        }
        return new EventPropertyGetter() {
            public Object get(EventBean eventBean) { return getValue(eventBean.getUnderlying(), propertyExpression); }
            public Object getFragment(EventBean eventBean) {
                Object value = get(eventBean);
                return value instanceof EventBean ? value : null;
            }
        };
    }

    /** The value of a property expression on an underlying object of this type. */
    public Object getValue(Object underlying, String propertyExpression) {
        String[] parts = propertyExpression.split("\\.");
        Object value = null;
        for (int i = 0; i < parts.length; i++) {
            String name = stripIndex(parts[i]);
            value = i == 0 ? getSimpleValue(underlying, name) : nestedValue(value, name);
            if (parts[i].endsWith("]")) {
                value = index(value, Integer.parseInt(parts[i].substring(parts[i].indexOf('[') + 1, parts[i].length() - 1).trim()));
            }
            if (value == null) {
                return null;
            }
        }
        return value;
    }

    public EventBeanCopyMethod getCopyMethod(String[] properties) { return null; }

    private static String stripIndex(String name) {
        int idx = name.indexOf('[');
        return idx < 0 ? name.trim() : name.substring(0, idx).trim();
    }

    private static Object index(Object value, int index) {
        if (value == null) return null;
        if (value.getClass().isArray()) return index < Array.getLength(value) ? Array.get(value, index) : null;
        if (value instanceof java.util.List) return index < ((java.util.List) value).size() ? ((java.util.List) value).get(index) : null;
        return null;
    }

    /** Reads a property of a nested value: a Map entry, an event's property, a getter or a public field. */
    public static Object nestedValue(Object value, String name) {
        if (value == null) {
            return null;
        }
        if (value instanceof Map) {
            return ((Map) value).get(name);
        }
        if (value instanceof EventBean) {
            return ((EventBean) value).get(name);
        }
        Method getter = findGetter(value.getClass(), name);
        try {
            if (getter != null) {
                return getter.invoke(value);
            }
            java.lang.reflect.Field field = value.getClass().getField(name);
            return field.get(value);
        } catch (NoSuchFieldException e) {
            return null;
        } catch (Exception e) {
            throw new IllegalStateException("Failed to read property '" + name + "' of " + value.getClass().getName() + ": " + e.getMessage(), e);
        }
    }

    private static Class beanPropertyType(Class clazz, String name) {
        if (Map.class.isAssignableFrom(clazz) || clazz == Object.class) {
            return Object.class;
        }
        Method getter = findGetter(clazz, name);
        if (getter != null) {
            return getter.getReturnType();
        }
        try {
            return clazz.getField(name).getType();
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /** The public no-arg getX or isX method for a property, or a public no-arg method of the property's name. */
    public static Method findGetter(Class clazz, String name) {
        if (name.isEmpty()) {
            return null;
        }
        String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String candidate : new String[] {"get" + cap, "is" + cap, name}) {
            try {
                Method m = clazz.getMethod(candidate);
                if (m.getReturnType() != void.class) {
                    m.setAccessible(true);
                    return m;
                }
            } catch (NoSuchMethodException | RuntimeException e) {
                // try the next form
            }
        }
        return null;
    }

    public String toString() { return getClass().getSimpleName() + " name=" + getName() + " properties=" + propertyTypes; }
}
