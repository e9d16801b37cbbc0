// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.named;

public class NamedWindowLifecycleEvent {
    public enum LifecycleEventType {
        CREATE,
        DESTROY
    }

    private final String name;
    private final NamedWindowProcessor processor;
    private final LifecycleEventType eventType;

    /**
     * Unlike Esper's lifecycle event, this one carries no extra params array.
     */
    public NamedWindowLifecycleEvent(String name, NamedWindowProcessor processor, LifecycleEventType eventType) {
        this.name = name;
        this.processor = processor;
        this.eventType = eventType;
    }

    public String getName() {
        return name;
    }

    public NamedWindowProcessor getProcessor() {
        return processor;
    }

    public LifecycleEventType getEventType() {
        return eventType;
    }
}
