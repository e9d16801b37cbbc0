/*
 * Engine-facing factory for the Infinispan window: initialize builds one InfinispanVirtualDW, and
 * every create call returns that same instance, so all context partitions share it. The first
 * create sets the output stream and later calls keep it. destroyAllContextPartitions drops the
 * reference, so create and getUniqueKeyPropertyNames need another initialize after it.
 */
package com.espertech.esper.distcache.infinispan;

import com.espertech.esper.client.hook.VirtualDataWindow;
import com.espertech.esper.client.hook.VirtualDataWindowContext;
import com.espertech.esper.client.hook.VirtualDataWindowFactory;
import com.espertech.esper.client.hook.VirtualDataWindowFactoryContext;

import java.util.Collections;
import java.util.Set;

public class InfinispanVirtualDWFactory implements VirtualDataWindowFactory {

    private InfinispanVirtualDW virtualDW;

    public void initialize(VirtualDataWindowFactoryContext factoryContext) {
        virtualDW = new InfinispanVirtualDW(factoryContext);
    }

    public VirtualDataWindow create(VirtualDataWindowContext virtualDataWindowContext) {
        if (virtualDW.getOutputStream() == null) {
            virtualDW.setOutputStream(virtualDataWindowContext.getOutputStream());
        }
        return virtualDW;
    }

    public void destroyAllContextPartitions() {
        virtualDW = null;
    }

    /**
     * A configured key property is reported as the only unique key; without one, null is returned.
     */
    public Set<String> getUniqueKeyPropertyNames() {
        if (virtualDW.getOptionalKeyPropertyName() != null) {
            return Collections.singleton(virtualDW.getOptionalKeyPropertyName());
        }
        return null;
    }
}
