// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.util;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class JavaClassHelper {
    private JavaClassHelper() { }

    /** The boxed class for a primitive, else the class itself. */
    public static Class getBoxedType(Class clazz) {
        if (clazz == null || !clazz.isPrimitive()) {
            return clazz;
        }
        if (clazz == boolean.class) return Boolean.class;
        if (clazz == char.class) return Character.class;
        if (clazz == double.class) return Double.class;
        if (clazz == float.class) return Float.class;
        if (clazz == byte.class) return Byte.class;
        if (clazz == short.class) return Short.class;
        if (clazz == int.class) return Integer.class;
        if (clazz == long.class) return Long.class;
        return clazz;
    }

    public static boolean isNumeric(Class clazz) {
        Class boxed = getBoxedType(clazz);
        return boxed != null && (Number.class.isAssignableFrom(boxed));
    }

    public static boolean isFloatingPointClass(Class clazz) {
        Class boxed = getBoxedType(clazz);
        return boxed == Double.class || boxed == Float.class || boxed == BigDecimal.class;
    }

    /** True if the class is, extends or implements the given one. */
    public static boolean isSubclassOrImplementsInterface(Class clazz, Class superClassOrInterface) {
        return clazz != null && superClassOrInterface != null && superClassOrInterface.isAssignableFrom(clazz);
    }

    /** True if the class implements the given interface, directly or through a superclass or superinterface. */
    public static boolean isImplementsInterface(Class clazz, Class interfaceClass) {
        if (clazz == null || interfaceClass == null || !interfaceClass.isInterface()) {
            return false;
        }
        return interfaceClass.isAssignableFrom(clazz);
    }

    /** The class name, with arrays shown as "Type[]". */
    public static String getClassNameFullyQualPretty(Class clazz) {
        if (clazz == null) {
            return "null";
        }
        if (clazz.isArray()) {
            return getClassNameFullyQualPretty(clazz.getComponentType()) + "[]";
        }
        return clazz.getName();
    }

    /**
     * The class for a simple type name, case-insensitive for the built-ins: int, long, string, boolean, ... and their
     * boxed names; else the name as a fully qualified class; null when unknown.
     */
    public static Class getClassForSimpleName(String className) {
        if (className == null) {
            return null;
        }
        String name = className.trim();
        switch (name.toLowerCase()) {
            case "string": case "java.lang.string": case "varchar": return String.class;
            case "int": return int.class;
            case "integer": case "java.lang.integer": return Integer.class;
            case "long": return name.equals("Long") ? Long.class : long.class;
            case "java.lang.long": return Long.class;
            case "double": return name.equals("Double") ? Double.class : double.class;
            case "java.lang.double": return Double.class;
            case "float": return name.equals("Float") ? Float.class : float.class;
            case "java.lang.float": return Float.class;
            case "short": return name.equals("Short") ? Short.class : short.class;
            case "java.lang.short": return Short.class;
            case "byte": return name.equals("Byte") ? Byte.class : byte.class;
            case "java.lang.byte": return Byte.class;
            case "boolean": case "bool": return name.equals("Boolean") ? Boolean.class : boolean.class;
            case "java.lang.boolean": return Boolean.class;
            case "char": return char.class;
            case "character": case "java.lang.character": return Character.class;
            case "bigdecimal": case "java.math.bigdecimal": return BigDecimal.class;
            case "biginteger": case "java.math.biginteger": return BigInteger.class;
            case "object": case "java.lang.object": return Object.class;
            default:
                break;
        }
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            return Class.forName(name, true, cl == null ? JavaClassHelper.class.getClassLoader() : cl);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }
}
