package com.espertech.esper.server.webapp.util;

import java.io.File;

/**
 * Resolves the server's files: a relative name is relative to the system property "esperee.base".
 */
public class FileUtil {

    /**
     * Returns the file for a name relative to esperee.base or absolute.
     * @param name file name, or null
     * @return file, or null for a null name
     */
    public static File getFile(String name) {
        if (name == null) {
            return null;
        }
        File file = new File(name);
        if (file.isAbsolute()) {
            return file;
        }
        return new File(System.getProperty("esperee.base"), name);
    }
}
