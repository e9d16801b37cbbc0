// Stand-in for the GigaSpaces space API (see README: stubs/gigaspaces): reads, takes and writes
// on an in-process space. A template matches entries of its class (or a subclass) whose bean
// properties equal every non-null property of the template.
package org.openspaces.core;

import com.j_spaces.core.IJSpace;
import com.j_spaces.core.client.SQLQuery;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class GigaSpace {

    private final IJSpace space;

    public GigaSpace(IJSpace space) {
        this.space = space;
    }

    public String getName() {
        return space.getName();
    }

    public void write(Object entry) {
        space.write(entry);
    }

    public Object[] readMultiple(SQLQuery query) {
        return space.select(query, false, Integer.MAX_VALUE).toArray();
    }

    public Object[] readMultiple(Object template) {
        return space.select(matcher(template), false, Integer.MAX_VALUE).toArray();
    }

    public Object[] takeMultiple(SQLQuery query) {
        return space.select(query, true, Integer.MAX_VALUE).toArray();
    }

    public Object takeIfExists(Object template) {
        List<Object> taken = space.select(matcher(template), true, 1);
        return taken.isEmpty() ? null : taken.get(0);
    }

    private static Predicate<Object> matcher(Object template) {
        if (template instanceof SQLQuery) {
            return (SQLQuery) template;
        }
        return entry -> {
            if (!template.getClass().isInstance(entry)) {
                return false;
            }
            try {
                for (PropertyDescriptor desc : Introspector.getBeanInfo(template.getClass(), Object.class).getPropertyDescriptors()) {
                    Object expected = desc.getReadMethod() == null ? null : desc.getReadMethod().invoke(template);
                    if (expected != null && !Objects.equals(expected, desc.getReadMethod().invoke(entry))) {
                        return false;
                    }
                }
            } catch (Exception e) {
                throw new IllegalArgumentException("Failed to match template " + template + ": " + e.getMessage(), e);
            }
            return true;
        };
    }

    public String toString() {
        return "GigaSpace[" + space.getName() + "]";
    }
}
