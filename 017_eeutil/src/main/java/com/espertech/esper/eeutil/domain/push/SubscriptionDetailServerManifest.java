package com.espertech.esper.eeutil.domain.push;

/**
 * What a subscriber needs to read the published events: the type id, the type definition,
 * the target resource and the format.
 */
public class SubscriptionDetailServerManifest {
    private int typeId;
    private Definition definition;
    private TargetResourceRow target;
    private FormatType formatType;

    public SubscriptionDetailServerManifest() {
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public Definition getDefinition() {
        return definition;
    }

    public void setDefinition(Definition definition) {
        this.definition = definition;
    }

    public TargetResourceRow getTarget() {
        return target;
    }

    public void setTarget(TargetResourceRow target) {
        this.target = target;
    }

    public FormatType getFormatType() {
        return formatType;
    }

    public void setFormatType(FormatType formatType) {
        this.formatType = formatType;
    }
}
