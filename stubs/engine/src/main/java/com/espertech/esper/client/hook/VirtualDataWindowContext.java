// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.hook;

import com.espertech.esper.client.EventType;

public class VirtualDataWindowContext {
    private final VirtualDataWindowFactoryContext factoryContext;
    private final VirtualDataWindowOutStream outputStream;

    public VirtualDataWindowContext(VirtualDataWindowFactoryContext factoryContext, VirtualDataWindowOutStream outputStream) {
        this.factoryContext = factoryContext;
        this.outputStream = outputStream;
    }

    public VirtualDataWindowFactoryContext getFactoryContext() { return factoryContext; }
    public EventType getEventType() { return factoryContext.getEventType(); }
    public String getNamedWindowName() { return factoryContext.getNamedWindowName(); }
    public VirtualDataWindowOutStream getOutputStream() { return outputStream; }
}
