/*
 * Accepts a name ending in .epl or .war, compared case-sensitively; the directory argument is
 * ignored, and JAR files are rejected.
 */
package com.espertech.esper.server.webapp.util;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filename filter for EPL files and WAR files.
 */
public class ModuleFilenameFilter implements FilenameFilter {
    public boolean accept(File dir, String name) {

        if (name.endsWith(".epl")) {
            return true;
        }
        if (name.endsWith(".war")) {
            return true;
        }
        return false;
    }
}
