/*
 * Creates one GemfireVirtualDW in initialize and hands that same instance to every create call.
 * The output stream comes from the first context that finds none set, and later contexts' streams
 * are not used. initialize must run before create or getUniqueKeyPropertyNames, and again after
 * destroyAllContextPartitions clears the field.
 */
package com.espertech.esper.distcache.gemfire;

import com.espertech.esper.client.hook.VirtualDataWindow;
import com.espertech.esper.client.hook.VirtualDataWindowContext;
import com.espertech.esper.client.hook.VirtualDataWindowFactory;
import com.espertech.esper.client.hook.VirtualDataWindowFactoryContext;

import java.util.Collections;
import java.util.Set;

public class GemfireVirtualDWFactory implements VirtualDataWindowFactory {

    private GemfireVirtualDW virtualDW;

    public void initialize(VirtualDataWindowFactoryContext factoryContext) {
        virtualDW = new GemfireVirtualDW(factoryContext);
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
        // Returns a one-element set holding the configured key property, or null when no key
        // property is set.
        if (virtualDW.getOptionalKeyPropertyName() != null) {
            return Collections.singleton(virtualDW.getOptionalKeyPropertyName());
        }
        return null;
    }
}
