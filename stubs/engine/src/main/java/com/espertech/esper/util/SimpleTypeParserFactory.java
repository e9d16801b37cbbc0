// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.util;

import java.math.BigDecimal;
import java.math.BigInteger;

/** Parsers from text for the simple types; null for other types. */
public final class SimpleTypeParserFactory {
    private SimpleTypeParserFactory() { }

    public static SimpleTypeParser getParser(Class clazz) {
        Class type = JavaClassHelper.getBoxedType(clazz);
        if (type == String.class) return text -> text;
        if (type == Character.class) return text -> text.charAt(0);
        // Text other than "true" in any case gives false in this stub; Esper's parser throws
        // IllegalArgumentException for text that is neither true nor false.
        if (type == Boolean.class) return text -> Boolean.valueOf(text.trim());
        if (type == Byte.class) return text -> Byte.decode(text.trim());
        if (type == Short.class) return text -> Short.valueOf(text.trim());
        if (type == Long.class) return text -> Long.valueOf(trimSuffix(text, 'l'));
        if (type == Float.class) return text -> Float.valueOf(trimSuffix(text, 'f'));
        if (type == Double.class) return text -> Double.valueOf(trimSuffix(text, 'd'));
        if (type == Integer.class) return text -> Integer.valueOf(text.trim());
        if (type == BigDecimal.class) return text -> new BigDecimal(text.trim());
        if (type == BigInteger.class) return text -> new BigInteger(text.trim());
        return null;
    }

    private static String trimSuffix(String text, char suffix) {
        String t = text.trim();
        if (t.length() > 1 && Character.toLowerCase(t.charAt(t.length() - 1)) == suffix) {
            return t.substring(0, t.length() - 1);
        }
        return t;
    }
}
