/*
 * Accepts names ending in lower-case ".jar", ignoring the directory argument.
 */
package com.espertech.esper.server.webapp.util;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filename filter for JAR files.
 */
public class JarFilenameFilter implements FilenameFilter {
    public boolean accept(File dir, String name) {
        return name.endsWith(".jar");
    }
}
