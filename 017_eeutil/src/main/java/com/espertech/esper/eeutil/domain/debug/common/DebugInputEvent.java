/*
 * Mutable record of one input event: two int values named as identity hash codes, an event type
 * name, and an input event id.
 */
package com.espertech.esper.eeutil.domain.debug.common;

public class DebugInputEvent {
    /**
     * Stored as given, since this class never computes it; a no-arg instance reports 0.
     */
    private int identityHashCodeEventBean;
    private String eventTypeName;
    private int identityHashCodeUnderlying;

    /**
     * The three-argument constructor does not set this, so it stays null until setInputEventId is
     * called.
     */
    private String inputEventId;

    public DebugInputEvent() {
    }

    /**
     * The type name sits between the two ints in the parameter list, so swapping the int arguments
     * still compiles without error.
     */
    public DebugInputEvent(int identityHashCodeEventBean, String eventTypeName, int identityHashCodeUnderlying) {
        this.identityHashCodeEventBean = identityHashCodeEventBean;
        this.eventTypeName = eventTypeName;
        this.identityHashCodeUnderlying = identityHashCodeUnderlying;
    }

    public int getIdentityHashCodeEventBean() {
        return identityHashCodeEventBean;
    }

    public void setIdentityHashCodeEventBean(int identityHashCodeEventBean) {
        this.identityHashCodeEventBean = identityHashCodeEventBean;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public int getIdentityHashCodeUnderlying() {
        return identityHashCodeUnderlying;
    }

    public void setIdentityHashCodeUnderlying(int identityHashCodeUnderlying) {
        this.identityHashCodeUnderlying = identityHashCodeUnderlying;
    }

    public String getInputEventId() {
        return inputEventId;
    }

    public void setInputEventId(String inputEventId) {
        this.inputEventId = inputEventId;
    }
}
