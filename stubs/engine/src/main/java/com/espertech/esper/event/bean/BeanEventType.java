// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.event.bean;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.event.BaseEventType;
import com.espertech.esper.event.EventBeanCopyMethod;
import com.espertech.esper.event.EventTypeMetadata;
import com.espertech.esper.event.WriteablePropertyDescriptor;
import com.espertech.esper.util.SerializableObjectCopier;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

/** An event type over a Java class: its properties are its public getters (getX, isX) and public fields. */
public class BeanEventType extends BaseEventType {
    private final Class beanClass;

    public BeanEventType(EventTypeMetadata metadata, Class beanClass) {
        super(metadata, beanClass);
        this.beanClass = beanClass;
        for (Method m : beanClass.getMethods()) {
            if (m.getParameterCount() != 0 || m.getReturnType() == void.class || m.getDeclaringClass() == Object.class || Modifier.isStatic(m.getModifiers())) {
                continue;
            }
            String name = m.getName();
            String prop = null;
            if (name.startsWith("get") && name.length() > 3) {
                prop = name.substring(3);
            } else if (name.startsWith("is") && name.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
                prop = name.substring(2);
            }
            if (prop != null) {
                prop = prop.length() > 1 && Character.isUpperCase(prop.charAt(1)) ? prop : Character.toLowerCase(prop.charAt(0)) + prop.substring(1);
                propertyTypes.put(prop, m.getReturnType());
            }
        }
        for (Field f : beanClass.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !propertyTypes.containsKey(f.getName())) {
                propertyTypes.put(f.getName(), f.getType());
            }
        }
    }

    protected Object getSimpleValue(Object underlying, String propertyName) {
        return nestedValue(underlying, propertyName);
    }

    /** The properties that have a public setter, or a public non-final field. */
    public Set<WriteablePropertyDescriptor> getWriteableProperties() {
        Set<WriteablePropertyDescriptor> result = new LinkedHashSet<WriteablePropertyDescriptor>();
        for (Method m : beanClass.getMethods()) {
            if (m.getName().startsWith("set") && m.getName().length() > 3 && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())) {
                String prop = m.getName().substring(3);
                prop = prop.length() > 1 && Character.isUpperCase(prop.charAt(1)) ? prop : Character.toLowerCase(prop.charAt(0)) + prop.substring(1);
                result.add(new WriteablePropertyDescriptor(prop, m.getParameterTypes()[0], m));
            }
        }
        for (Field f : beanClass.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                result.add(new WriteablePropertyDescriptor(f.getName(), f.getType(), null));
            }
        }
        return result;
    }

    public EventBeanCopyMethod getCopyMethod(String[] properties) {
        if (!java.io.Serializable.class.isAssignableFrom(beanClass)) {
            return null;
        }
        return new EventBeanCopyMethod() {
            public EventBean copy(EventBean theEvent) {
                try {
                    return new com.espertech.esper.event.BaseEventBean(SerializableObjectCopier.copy(theEvent.getUnderlying()), BeanEventType.this);
                } catch (Exception e) {
                    throw new IllegalStateException("Failed to copy event: " + e.getMessage(), e);
                }
            }
        };
    }
}
