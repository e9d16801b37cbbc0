/*
 * Creates one WebsphereVirtualDW in initialize and returns that same instance from every create
 * call, so all context partitions share it, and only the first create supplies its output stream.
 * initialize must run before create or getUniqueKeyPropertyNames, and again after
 * destroyAllContextPartitions clears the instance. With no optional key property, no unique key
 * names are reported.
 */
package com.espertech.esper.distcache.websphere;

import com.espertech.esper.client.hook.VirtualDataWindow;
import com.espertech.esper.client.hook.VirtualDataWindowContext;
import com.espertech.esper.client.hook.VirtualDataWindowFactory;
import com.espertech.esper.client.hook.VirtualDataWindowFactoryContext;

import java.util.Collections;
import java.util.Set;

public class WebsphereVirtualDWFactory implements VirtualDataWindowFactory {

    private WebsphereVirtualDW virtualDW;

    public void initialize(VirtualDataWindowFactoryContext factoryContext) {
        virtualDW = new WebsphereVirtualDW(factoryContext);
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

    public Set<String> getUniqueKeyPropertyNames() {
        if (virtualDW.getOptionalKeyPropertyName() != null) {
            return Collections.singleton(virtualDW.getOptionalKeyPropertyName());
        }
        return null;
    }
}
