// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.hook;

import java.util.Set;

public interface VirtualDataWindowFactory {
    void initialize(VirtualDataWindowFactoryContext factoryContext);
    VirtualDataWindow create(VirtualDataWindowContext context);
    void destroyAllContextPartitions();
    Set<String> getUniqueKeyPropertyNames();
}
