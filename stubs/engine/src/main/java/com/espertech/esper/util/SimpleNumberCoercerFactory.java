// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.util;

import java.math.BigDecimal;
import java.math.BigInteger;

/** Coerces numbers to a target number class. */
public final class SimpleNumberCoercerFactory {
    private SimpleNumberCoercerFactory() { }

    /**
     * The fromType argument is ignored here, so the conversion depends only on each value's
     * runtime class. Esper's factory uses fromType, for example to choose its BigDecimal and
     * BigInteger conversions.
     */
    public static SimpleNumberCoercer getCoercer(Class fromType, final Class resultBoxedType) {
        final Class target = JavaClassHelper.getBoxedType(resultBoxedType);
        if (target == null || !Number.class.isAssignableFrom(target)) {
            throw new IllegalArgumentException("Cannot coerce to type " + resultBoxedType);
        }
        return new SimpleNumberCoercer() {
            public Number coerceBoxed(Number n) { return coerce(n, target); }
            public Class getReturnType() { return target; }
        };
    }

    static Number coerce(Number n, Class target) {
        if (n == null || target.isInstance(n)) {
            return n;
        }
        if (target == Double.class) return n.doubleValue();
        if (target == Float.class) return n.floatValue();
        if (target == Long.class) return n.longValue();
        if (target == Integer.class) return n.intValue();
        if (target == Short.class) return n.shortValue();
        if (target == Byte.class) return n.byteValue();
        if (target == BigDecimal.class) {
            return (n instanceof BigInteger) ? new BigDecimal((BigInteger) n) : new BigDecimal(n.toString());
        }
        if (target == BigInteger.class) {
            return (n instanceof BigDecimal) ? ((BigDecimal) n).toBigInteger() : BigInteger.valueOf(n.longValue());
        }
        return n;
    }
}
