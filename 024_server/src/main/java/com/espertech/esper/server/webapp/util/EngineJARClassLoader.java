package com.espertech.esper.server.webapp.util;

import java.net.URL;
import java.net.URLClassLoader;

/**
 * Classloaded that can hold any JAR URLs to load each engine.
 */
public class EngineJARClassLoader extends URLClassLoader {
    /**
     * Ctor.
     * @param urls to start with
     * @param parent parent class loader
     * @param classNamesToDelegateToParent class names that should delegate to the parent classloader
     */
    public EngineJARClassLoader(URL[] urls, ClassLoader parent, String... classNamesToDelegateToParent) {
        // Lookups go to the parent loader first, as URLClassLoader does.
        super(urls, parent);
    }

    /**
     * Adds JAR files.
     * @param urls URLs
     */
    public void add(URL[] urls) {
        // addURL is protected in URLClassLoader. JARs added here are searched after those given at
        // construction.
        for (URL url : urls) {
            addURL(url);
        }
    }
}
