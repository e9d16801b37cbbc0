/*
 * Message that carries a type definition and target XML text on top of the shared header. All of
 * its extra fields are fixed at construction.
 */
package com.espertech.esper.eeutil.domain.message;

import com.espertech.esper.eeutil.domain.push.Definition;

public class EventMessageManifest extends EventMessageBase {
    private int definedTypeId;
    private Definition definition;
    private String targetXML;

    /**
     * typeId goes to the base header, while definedTypeId is kept separately and is what getTypeId
     * reports.
     */
    public EventMessageManifest(int typeId, PublisherFormatEnum format, int[] resourceIds, long time, int definedTypeId, Definition definition, String targetXML) {
        super(typeId, format, resourceIds, time);
        this.definedTypeId = definedTypeId;
        this.definition = definition;
        this.targetXML = targetXML;
    }

    /**
     * Overrides the base getter, so even through an EventMessageBase reference this message
     * reports definedTypeId, not the header typeId.
     */
    public int getTypeId() {
        return definedTypeId;
    }

    public Definition getDefinition() {
        return definition;
    }

    public String getTargetXML() {
        return targetXML;
    }
}
