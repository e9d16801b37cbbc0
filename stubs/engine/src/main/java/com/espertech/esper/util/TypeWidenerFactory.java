// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.util;

/** Checks that a value type can be written to a property, and widens it where needed. */
public final class TypeWidenerFactory {
    private TypeWidenerFactory() { }

    /**
     * @param columnName the name of the value, for messages
     * @param columnType the value's class, null for a null value
     * @param writeablePropertyType the property's class
     * @param writeablePropertyName the property name, for messages
     * @return a widener, or null when the value is written unchanged
     * @throws ExprValidationFailure when the value cannot be written to the property
     */
    public static TypeWidener getCheckPropertyAssignType(String columnName, Class columnType, Class writeablePropertyType, String writeablePropertyName)
            throws ExprValidationFailure {
        Class target = JavaClassHelper.getBoxedType(writeablePropertyType);
        if (columnType == null) {
            if (writeablePropertyType != null && writeablePropertyType.isPrimitive()) {
                throw new ExprValidationFailure("Invalid assignment of column '" + columnName + "' of null type to event property '"
                        + writeablePropertyName + "' typed as '" + writeablePropertyType.getName() + "', nullable type mismatch");
            }
            return null;
        }
        Class source = JavaClassHelper.getBoxedType(columnType);
        if (target == null || target.isAssignableFrom(source)) {
            return null;
        }
        if (JavaClassHelper.isNumeric(source) && JavaClassHelper.isNumeric(target)) {
            final SimpleNumberCoercer coercer = SimpleNumberCoercerFactory.getCoercer(source, target);
            return input -> input == null ? null : coercer.coerceBoxed((Number) input);
        }
        throw new ExprValidationFailure("Invalid assignment of column '" + columnName + "' of type '" + JavaClassHelper.getClassNameFullyQualPretty(columnType)
                + "' to event property '" + writeablePropertyName + "' typed as '" + JavaClassHelper.getClassNameFullyQualPretty(writeablePropertyType)
                + "', column and parameter types mismatch");
    }

    /** The type mismatch found by {@link #getCheckPropertyAssignType}. */
    public static class ExprValidationFailure extends Exception {
        public ExprValidationFailure(String message) { super(message); }
    }
}
