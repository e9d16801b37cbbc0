// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventType;
import com.espertech.esper.client.hook.VirtualDataWindow;
import com.espertech.esper.client.hook.VirtualDataWindowEventStopWindow;
import com.espertech.esper.client.hook.VirtualDataWindowFactory;
import com.espertech.esper.client.hook.VirtualDataWindowOutStream;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

/**
 * A named window: the events inserted into it, kept up to its length, or a plug-in virtual data window that keeps
 * them elsewhere. What the window adds and removes goes to its statement's listeners and to the statements that
 * select from it.
 */
public class NamedWindow implements Iterable<EventBean>, VirtualDataWindowOutStream {
    private final String name;
    private final EventType eventType;
    private final EPStatementImpl statement;
    private final EPRuntimeImpl runtime;
    private final int maxSize;
    private final Deque<EventBean> contents = new ArrayDeque<EventBean>();
    private VirtualDataWindowFactory factory;
    private VirtualDataWindow virtualDataWindow;

    NamedWindow(String name, EventType eventType, EPStatementImpl statement, EPRuntimeImpl runtime, int maxSize) {
        this.name = name;
        this.eventType = eventType;
        this.statement = statement;
        this.runtime = runtime;
        this.maxSize = maxSize;
    }

    public String getName() { return name; }
    public EventType getEventType() { return eventType; }
    public EPStatementImpl getStatement() { return statement; }
    public VirtualDataWindow getVirtualDataWindow() { return virtualDataWindow; }

    void setVirtual(VirtualDataWindowFactory factory, VirtualDataWindow virtualDataWindow) {
        this.factory = factory;
        this.virtualDataWindow = virtualDataWindow;
    }

    /** Inserts events: a virtual window gets them through update (and posts through the output stream itself). */
    void insert(EventBean[] events) {
        if (virtualDataWindow != null) {
            virtualDataWindow.update(events, null);
            return;
        }
        List<EventBean> removed = new ArrayList<EventBean>();
        synchronized (contents) {
            for (EventBean e : events) {
                contents.addLast(e);
                if (maxSize > 0 && contents.size() > maxSize) {
                    removed.add(contents.removeFirst());
                }
            }
        }
        update(events, removed.isEmpty() ? null : removed.toArray(new EventBean[0]));
    }

    /** Removes events: a virtual window gets them as removed through update; a kept window drops them and posts them as removed. */
    void remove(EventBean[] events) {
        if (virtualDataWindow != null) {
            virtualDataWindow.update(null, events);
            return;
        }
        List<EventBean> removed = new ArrayList<EventBean>();
        synchronized (contents) {
            for (EventBean e : events) {
                if (contents.remove(e)) {
                    removed.add(e);
                }
            }
        }
        if (!removed.isEmpty()) {
            update(null, removed.toArray(new EventBean[0]));
        }
    }

    /** The window's output: inserted and removed events. */
    public void update(EventBean[] newData, EventBean[] oldData) {
        runtime.windowOutput(this, newData, oldData);
    }

    public Iterator<EventBean> iterator() {
        if (virtualDataWindow != null) {
            return virtualDataWindow.iterator();
        }
        synchronized (contents) {
            return new ArrayList<EventBean>(contents).iterator();
        }
    }

    /** Tells a virtual window it stops, then destroys it and its factory's partitions. */
    void destroy() {
        if (virtualDataWindow != null) {
            virtualDataWindow.handleEvent(new VirtualDataWindowEventStopWindow(name));
            virtualDataWindow.destroy();
            factory.destroyAllContextPartitions();
            virtualDataWindow = null;
        }
        synchronized (contents) {
            contents.clear();
        }
    }
}
