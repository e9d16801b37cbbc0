// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.context.mgr;

import java.util.LinkedHashMap;
import java.util.Map;

/** The engine's contexts by name; the stand-in declares none unless one is added. */
public class ContextManagementService {
    private final Map<String, ContextManager> contexts = new LinkedHashMap<String, ContextManager>();

    public synchronized void addContext(String contextName, ContextManager manager) { contexts.put(contextName, manager); }

    public synchronized ContextManager getContextManager(String contextName) { return contexts.get(contextName); }

    public synchronized void destroyedContext(String contextName) { contexts.remove(contextName); }

    public synchronized int getContextCount() { return contexts.size(); }
}
