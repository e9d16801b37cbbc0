// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.plugin;

/** A plug-in made and initialised when its engine starts, and destroyed with it. */
public interface PluginLoader {
    void init(PluginLoaderInitContext context);
    void postInitialize();
    void destroy();
}
