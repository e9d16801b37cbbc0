/*
 * Creates one GigaspacesVirtualDW in initialize and hands that same instance to every create call,
 * so all context partitions share one window and one space connection.
 */
package com.espertech.esper.distcache.gigaspaces;

import com.espertech.esper.client.hook.VirtualDataWindow;
import com.espertech.esper.client.hook.VirtualDataWindowContext;
import com.espertech.esper.client.hook.VirtualDataWindowFactory;
import com.espertech.esper.client.hook.VirtualDataWindowFactoryContext;

import java.util.Collections;
import java.util.Set;

public class GigaspacesVirtualDWFactory implements VirtualDataWindowFactory {

    private GigaspacesVirtualDW virtualDW;

    public void initialize(VirtualDataWindowFactoryContext factoryContext) {
        virtualDW = new GigaspacesVirtualDW(factoryContext);
    }

    public VirtualDataWindow create(VirtualDataWindowContext virtualDataWindowContext) {
        // Only the first context's output stream is attached; later contexts reuse it.
        if (virtualDW.getOutputStream() == null) {
            virtualDW.setOutputStream(virtualDataWindowContext.getOutputStream());
        }
        return virtualDW;
    }

    public void destroyAllContextPartitions() {
        virtualDW = null;
    }

    public Set<String> getUniqueKeyPropertyNames() {
        // Reports the optional key property as the single unique key, or null when none is
        // configured.
        if (virtualDW.getOptionalKeyPropertyName() != null) {
            return Collections.singleton(virtualDW.getOptionalKeyPropertyName());
        }
        return null;
    }

}
