/*
 * Fixed negative type ids for a control message and three metrics kinds; getTypeId returns the
 * number given to each constant.
 */
package com.espertech.esper.ceppushsvc.publish;

public enum PublisherTypeEnum {
    TYPE_CONTROL_MSG(-1),
    ENGINE_METRICS(-10),
    FILTER_METRICS(-11),
    DELIVERY_METRICS(-12);

    private final int typeId;

    PublisherTypeEnum(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }
}
