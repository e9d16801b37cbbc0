/*
 * Builds one HazelcastVirtualDW in initialize and returns that same instance from every create
 * call, so all context partitions share one window and one map. The output stream is taken only
 * from the first create context. initialize must precede create; after destroyAllContextPartitions
 * the field is null, and create or getUniqueKeyPropertyNames would then throw
 * NullPointerException.
 */
package com.espertech.esper.distcache.hazelcast;

import com.espertech.esper.client.hook.VirtualDataWindow;
import com.espertech.esper.client.hook.VirtualDataWindowContext;
import com.espertech.esper.client.hook.VirtualDataWindowFactory;
import com.espertech.esper.client.hook.VirtualDataWindowFactoryContext;

import java.util.Collections;
import java.util.Set;

public class HazelcastVirtualDWFactory implements VirtualDataWindowFactory {

    private HazelcastVirtualDW virtualDW;

    public void initialize(VirtualDataWindowFactoryContext factoryContext) {
        virtualDW = new HazelcastVirtualDW(factoryContext);
    }

    public VirtualDataWindow create(VirtualDataWindowContext virtualDataWindowContext) {
        // Later contexts keep the first stream because the window already has one.
        if (virtualDW.getOutputStream() == null) {
            virtualDW.setOutputStream(virtualDataWindowContext.getOutputStream());
        }
        return virtualDW;
    }

    public void destroyAllContextPartitions() {
        virtualDW = null;
    }

    public Set<String> getUniqueKeyPropertyNames() {
        // Returns null when no key property is configured, otherwise a one-element set.
        if (virtualDW.getOptionalKeyPropertyName() != null) {
            return Collections.singleton(virtualDW.getOptionalKeyPropertyName());
        }
        return null;
    }
}
