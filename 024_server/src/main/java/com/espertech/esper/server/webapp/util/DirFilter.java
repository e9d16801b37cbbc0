/*
 * Accepts only files that are directories; getJavaAssetsInDir uses it to find subdirectories for
 * recursion.
 */
package com.espertech.esper.server.webapp.util;

import java.io.File;
import java.io.FileFilter;

/**
 * Filter for directories.
 */
public class DirFilter implements FileFilter {
    public boolean accept(File file) {
        return file.isDirectory();
    }
}
