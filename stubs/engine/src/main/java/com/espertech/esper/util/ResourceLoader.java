// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.util;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public final class ResourceLoader {
    private ResourceLoader() { }

    /**
     * Finds a resource: as a file if it exists, else on the context or this class's class path.
     * @param resourceName what the resource is, for the message
     * @param path the file or class-path name
     * @return its URL
     * @throws RuntimeException when it cannot be found
     */
    public static URL getClasspathResourceAsURL(String resourceName, String path) {
        File file = new File(path);
        if (file.exists()) {
            try {
                return file.toURI().toURL();
            } catch (MalformedURLException e) {
                throw new RuntimeException("Failed to read " + resourceName + " from '" + path + "': " + e.getMessage(), e);
            }
        }
        String stripped = path.startsWith("/") ? path.substring(1) : path;
        URL url = null;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl != null) {
            url = cl.getResource(stripped);
        }
        if (url == null) {
            url = ResourceLoader.class.getClassLoader().getResource(stripped);
        }
        if (url == null) {
            throw new RuntimeException("Failed to find " + resourceName + " resource '" + path + "' on the file system or class path");
        }
        return url;
    }
}
