// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.named;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The named windows of an engine, by name, in creation order; observers hear of each creation and removal.
 */
public class NamedWindowMgmtService {
    private final Map<String, NamedWindowProcessor> processors = new LinkedHashMap<>();
    private final List<NamedWindowLifecycleObserver> observers = new CopyOnWriteArrayList<>();

    public synchronized String[] getNamedWindows() {
        return processors.keySet().toArray(new String[0]);
    }

    /**
     * @return the processor, or null for an unknown name
     */
    public synchronized NamedWindowProcessor getProcessor(String name) {
        return processors.get(name);
    }

    public void addObserver(NamedWindowLifecycleObserver observer) {
        observers.add(observer);
    }

    public void addProcessor(NamedWindowProcessor processor) {
        synchronized (this) {
            processors.put(processor.getNamedWindowName(), processor);
        }
        notifyObservers(processor, NamedWindowLifecycleEvent.LifecycleEventType.CREATE);
    }

    public void removeProcessor(String name) {
        NamedWindowProcessor processor;
        synchronized (this) {
            processor = processors.remove(name);
        }
        if (processor != null) {
            notifyObservers(processor, NamedWindowLifecycleEvent.LifecycleEventType.DESTROY);
        }
    }

    private void notifyObservers(NamedWindowProcessor processor, NamedWindowLifecycleEvent.LifecycleEventType type) {
        NamedWindowLifecycleEvent event = new NamedWindowLifecycleEvent(processor.getNamedWindowName(), processor, type);
        for (NamedWindowLifecycleObserver observer : observers) {
            observer.observe(event);
        }
    }
}
