/*
 * Mutable shard describing one event: a type name, two int identities, a property text and an
 * ordered property map. get_st reports the EVENT tag, so a reader can tell this shard apart from
 * other DebugSharedMarker types. The EVENT summary in DebugShardEnum is built from eventTypeName
 * and props, in that order.
 */
package com.espertech.esper.eeutil.domain.debug.shard;

import java.util.LinkedHashMap;

public class DebugEventDetail implements DebugSharedMarker {
    /**
     * Fixed to EVENT's ordinal when the object is built, so reordering the DebugShardEnum
     * constants changes the tag value.
     */
    private final int _st = DebugShardEnum.EVENT.ordinal();
    private String eventTypeName;
    private int identityEvent;
    private int identityUnd;
    private String props;
    /**
     * Typed as LinkedHashMap, so key insertion order is kept; the constructor and setter store the
     * given reference without copying it.
     */
    private LinkedHashMap<String, Object> properties;

    public DebugEventDetail() {
    }

    public DebugEventDetail(String eventTypeName, int identityEvent, int identityUnd, String props, LinkedHashMap<String, Object> properties) {
        this.eventTypeName = eventTypeName;
        this.identityEvent = identityEvent;
        this.identityUnd = identityUnd;
        this.props = props;
        this.properties = properties;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public int getIdentityEvent() {
        return identityEvent;
    }

    public void setIdentityEvent(int identityEvent) {
        this.identityEvent = identityEvent;
    }

    public int getIdentityUnd() {
        return identityUnd;
    }

    public void setIdentityUnd(int identityUnd) {
        this.identityUnd = identityUnd;
    }

    public String getProps() {
        return props;
    }

    public void setProps(String props) {
        this.props = props;
    }

    public LinkedHashMap<String, Object> getProperties() {
        return properties;
    }

    public void setProperties(LinkedHashMap<String, Object> properties) {
        this.properties = properties;
    }

    @Override
    public int get_st() {
        return _st;
    }
}
