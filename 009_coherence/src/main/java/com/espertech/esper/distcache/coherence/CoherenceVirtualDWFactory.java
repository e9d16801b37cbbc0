/*
 * Builds one CoherenceVirtualDW in initialize and returns that same instance from every create, so
 * all context partitions share one window and one cache. The window's output stream is taken from
 * the first create call that finds it unset.
 */
package com.espertech.esper.distcache.coherence;

import com.espertech.esper.client.hook.VirtualDataWindow;
import com.espertech.esper.client.hook.VirtualDataWindowContext;
import com.espertech.esper.client.hook.VirtualDataWindowFactory;
import com.espertech.esper.client.hook.VirtualDataWindowFactoryContext;

import java.util.Collections;
import java.util.Set;

public class CoherenceVirtualDWFactory implements VirtualDataWindowFactory {

    private CoherenceVirtualDW virtualDW;

    public void initialize(VirtualDataWindowFactoryContext factoryContext) {
        virtualDW = new CoherenceVirtualDW(factoryContext);
    }

    public VirtualDataWindow create(VirtualDataWindowContext virtualDataWindowContext) {
        if (virtualDW.getOutputStream() == null) {
            virtualDW.setOutputStream(virtualDataWindowContext.getOutputStream());
        }
        return virtualDW;
    }

    public void destroyAllContextPartitions() {
        // After this, create and getUniqueKeyPropertyNames throw a NullPointerException until
        // initialize runs again.
        virtualDW = null;
    }

    /**
     * The unique key is the window's optional key property. null is returned when there is none.
     */
    public Set<String> getUniqueKeyPropertyNames() {
        if (virtualDW.getOptionalKeyPropertyName() != null) {
            return Collections.singleton(virtualDW.getOptionalKeyPropertyName());
        }
        return null;
    }
}
