// Stands in for Restlet (a small working replacement, see README: stubs/restlet).
package org.restlet.engine.util;

import java.nio.charset.StandardCharsets;

/**
 * Base64 text of bytes, on the JDK's encoder.
 */
public class Base64 {
    /**
     * @param newLine true to break the text into lines of 76 characters
     */
    public static String encode(byte[] bytes, boolean newLine) {
        if (newLine) {
            return java.util.Base64.getMimeEncoder(76, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(bytes);
        }
        return java.util.Base64.getEncoder().encodeToString(bytes);
    }
}
