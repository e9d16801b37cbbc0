// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.event;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventPropertyDescriptor;
import com.espertech.esper.client.EventPropertyGetter;
import com.espertech.esper.client.EventType;
import com.espertech.esper.event.bean.BeanEventType;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Common part of the bean, Map and object-array event types: an ordered set of named, typed properties.
 * Property expressions are a name, or names joined by '.' for nested values, with an optional "[index]" on a name.
 * A property that holds events, or an array of them, is a fragment: its getter's fragment wraps them as events.
 */
public abstract class BaseEventType implements EventTypeSPI {
    private final EventTypeMetadata metadata;
    private final Class underlyingType;
    protected final LinkedHashMap<String, Class> propertyTypes = new LinkedHashMap<String, Class>();
    /** The types of the fragments, by property name: given by the maker of the type, or made on first use. */
    protected final Map<String, EventType> fragmentTypes = new ConcurrentHashMap<String, EventType>();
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
            result[i++] = new EventPropertyDescriptor(entry.getKey(), entry.getValue(), getFragmentEventType(entry.getKey()) != null);
        }
        return result;
    }

    /**
     * The event type of a fragment property, else null: a type given for the property, or the bean type of a class
     * (or of an array's elements) that is neither primitive, an enum nor a class of the JDK's modules such as a
     * number, String, Date or Map.
     */
    public EventType getFragmentEventType(String propertyName) {
        Class type = propertyTypes.get(propertyName);
        Class clazz = type != null && type.isArray() ? type.getComponentType() : type;
        if (fragmentTypes.containsKey(propertyName) || clazz == null || clazz.isPrimitive() || clazz.isArray() || clazz.isEnum() || clazz.getModule().isNamed()) {
            return fragmentTypes.get(propertyName);
        }
        return fragmentTypes.computeIfAbsent(propertyName, name -> new BeanEventType(new EventTypeMetadata(clazz.getSimpleName(),
                EventTypeMetadata.TypeClass.APPLICATION, EventTypeMetadata.ApplicationType.CLASS, false), clazz));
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
                EventType fragmentType = getFragmentEventType(propertyExpression);
                if (value == null || value instanceof EventBean || fragmentType == null) {
                    return value instanceof EventBean ? value : null;
                }
                if (!value.getClass().isArray()) {
                    return new BaseEventBean(value, fragmentType);
                }
                EventBean[] events = new EventBean[Array.getLength(value)];
                for (int i = 0; i < events.length; i++) {
                    Object item = Array.get(value, i);
                    events[i] = item == null ? null : new BaseEventBean(item, fragmentType);
                }
                return events;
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
