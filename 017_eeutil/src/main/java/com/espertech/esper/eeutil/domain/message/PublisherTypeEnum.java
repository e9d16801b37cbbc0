/*
 * Fixed set of publisher message types, each tied to a negative integer type id.
 */
package com.espertech.esper.eeutil.domain.message;

public enum PublisherTypeEnum {

    TYPE_CONTROL_MSG(-1),
    ENGINE_METRICS(-10),
    FILTER_METRICS(-11),
    DELIVERY_METRICS(-12);

    private final int typeId;

    PublisherTypeEnum(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Returns the id given in the constant's declaration, for example -10 for ENGINE_METRICS.
     */
    public int getTypeId() {
        return typeId;
    }
}
