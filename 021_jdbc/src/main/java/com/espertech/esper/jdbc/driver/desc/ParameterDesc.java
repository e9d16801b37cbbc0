/*
 * Holds the metadata of one statement parameter: its nullability, signedness, precision, scale,
 * type code and name, class name and mode. All fields are final and are set only in the
 * constructor, so an instance cannot change after it is built. Unlike the column descriptor,
 * nullability is kept as an int code rather than a boolean.
 */
package com.espertech.esper.jdbc.driver.desc;

public class ParameterDesc implements Descriptor {
    private static final long serialVersionUID = 1L;

    /**
     * An int code, not a flag, so the caller can express more than two states of nullability.
     */
    private final int nullable;
    private final boolean signed;
    private final int precision;
    private final int scale;
    private final int parameterType;
    private final String parameterTypeName;
    private final String paramaterClassName;
    private final int parameterMode;

    public ParameterDesc(int nullable, boolean signed, int precision, int scale, int parameterType, String parameterTypeName,
                         String paramaterClassName, int parameterMode) {
        this.nullable = nullable;
        this.signed = signed;
        this.precision = precision;
        this.scale = scale;
        this.parameterType = parameterType;
        this.parameterTypeName = parameterTypeName;
        this.paramaterClassName = paramaterClassName;
        this.parameterMode = parameterMode;
    }

    public int getNullable() {
        return nullable;
    }

    public boolean isSigned() {
        return signed;
    }

    public int getPrecision() {
        return precision;
    }

    public int getScale() {
        return scale;
    }

    public int getParameterType() {
        return parameterType;
    }

    public String getParameterTypeName() {
        return parameterTypeName;
    }

    /**
     * Returns the field spelled paramaterClassName; only the getter name differs from the field
     * name.
     */
    public String getParameterClassName() {
        return paramaterClassName;
    }

    public int getParameterMode() {
        return parameterMode;
    }
}
