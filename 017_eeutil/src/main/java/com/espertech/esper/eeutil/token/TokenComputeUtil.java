/*
 * Derives a day-bound token hash: Base64 of the MD5 digest of the token's UTF-8 bytes followed by
 * the current GMT date as yyyy-MMM-dd with English month names. A hash therefore matches only when
 * recomputed on the same GMT day it was made.
 */
package com.espertech.esper.eeutil.token;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.restlet.engine.util.Base64;

public class TokenComputeUtil {

    private static SimpleDateFormat dateformat;
    private static MessageDigest md;

    /**
     * Synchronized because the shared MessageDigest and SimpleDateFormat are not thread-safe.
     */
    public synchronized static String computeTokenHash(String token)
    {
        // Both statics are created together on the first call; if the MD5 lookup fails, dateformat
        // stays null and the next call tries again.
        if (dateformat == null) {
            try {
                md = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException("Failed to find MD5 algorithm: " + e.getMessage(), e);
            }
            dateformat = new SimpleDateFormat("yyyy-MMM-dd", Locale.US);
            dateformat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }

        String result = token + dateformat.format(new Date());
        // Clears any state left by a previous call before hashing.
        md.reset();
        try {
            md.update(result.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Unsupported encoding: " + e.getMessage(), e);
        }
        return Base64.encode(md.digest(), false);
    }
}
