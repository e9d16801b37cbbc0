// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.util;

/** Casts values to a target type: numbers are converted, other values kept if they are of the type. */
public final class SimpleTypeCasterFactory {
    private SimpleTypeCasterFactory() { }

    public static SimpleTypeCaster getCaster(Class fromType, Class targetType) {
        final Class target = JavaClassHelper.getBoxedType(targetType);
        if (target == Character.class) {
            return new SimpleTypeCaster() {
                public Object cast(Object object) {
                    if (object == null || object instanceof Character) return object;
                    String text = object.toString();
                    return text.isEmpty() ? null : text.charAt(0);
                }
            };
        }
        if (target == String.class) {
            return new SimpleTypeCaster() {
                public Object cast(Object object) { return object == null ? null : object.toString(); }
            };
        }
        if (target != null && Number.class.isAssignableFrom(target)) {
            return new SimpleTypeCaster() {
                public Object cast(Object object) {
                    if (object instanceof Number) return SimpleNumberCoercerFactory.coerce((Number) object, target);
                    if (object instanceof String) return SimpleNumberCoercerFactory.coerce(new java.math.BigDecimal(((String) object).trim()), target);
                    return object == null ? null : (target.isInstance(object) ? object : null);
                }
            };
        }
        return new SimpleTypeCaster() {
            public Object cast(Object object) { return object == null || target == null || target.isInstance(object) ? object : null; }
        };
    }
}
