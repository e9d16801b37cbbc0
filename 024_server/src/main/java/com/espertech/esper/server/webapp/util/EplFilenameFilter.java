/*
 * Accepts a file name only when it ends with the exact, case-sensitive suffix .epl; the directory
 * argument is ignored.
 */
package com.espertech.esper.server.webapp.util;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filename filter for EPL files.
 */
public class EplFilenameFilter implements FilenameFilter {
    public boolean accept(File dir, String name) {
        if (name.endsWith(".epl")) {
            return true;
        }
        return false;
    }
}
