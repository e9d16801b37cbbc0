/*
 * Creates one TerracottaVirtualDW in initialize and returns that same instance from every create
 * call. It sets the output stream from the first context that supplies one, and later contexts
 * leave it unchanged. initialize must run before create or getUniqueKeyPropertyNames, and again
 * after destroyAllContextPartitions clears the window.
 */
package com.espertech.esper.distcache.terracotta;

import com.espertech.esper.client.hook.VirtualDataWindow;
import com.espertech.esper.client.hook.VirtualDataWindowContext;
import com.espertech.esper.client.hook.VirtualDataWindowFactory;
import com.espertech.esper.client.hook.VirtualDataWindowFactoryContext;

import java.util.Collections;
import java.util.Set;

/**
 * Factory for Terracotta virtual data windows.
 */
public class TerracottaVirtualDWFactory implements VirtualDataWindowFactory {

    private TerracottaVirtualDW virtualDW;

    public void initialize(VirtualDataWindowFactoryContext factoryContext) {
        virtualDW = new TerracottaVirtualDW(factoryContext);
    }

    public VirtualDataWindow create(VirtualDataWindowContext virtualDataWindowContext) {
        // The single shared window holds one output stream, so only the first is set.
        if (virtualDW.getOutputStream() == null) {
            virtualDW.setOutputStream(virtualDataWindowContext.getOutputStream());
        }
        return virtualDW;
    }

    public void destroyAllContextPartitions() {
        virtualDW = null;
    }

    public Set<String> getUniqueKeyPropertyNames() {
        // Reports the window's optional key property as its only unique key, or null when there is
        // none.
        if (virtualDW.getOptionalKeyPropertyName() != null) {
            return Collections.singleton(virtualDW.getOptionalKeyPropertyName());
        }
        return null;
    }
}
