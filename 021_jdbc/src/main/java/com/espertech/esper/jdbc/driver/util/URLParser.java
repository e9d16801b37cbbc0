/*
 * Validates and splits driver URLs of the local and remote forms given in the sample constants.
 * The text is cut at ':' to check the "jdbc:esper" scheme and the local or remote marker. The
 * remaining pieces are rejoined, and parseURLPart separates the prefix, the optional catalog after
 * '/' and the '&' parameters. For remote URLs that prefix must be the port. Any mismatch raises
 * SQLException with a message quoting the expected format.
 */
package com.espertech.esper.jdbc.driver.util;

import com.espertech.esper.jdbc.driver.impl.SQLErrorCode;
import com.espertech.esper.jdbc.driver.impl.SQLExceptionFactory;
import com.espertech.esper.jdbc.driver.impl.SQLStateCode;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class URLParser {

    public static final String SAMPLE_REMOTE_URL = "jdbc:esper:remote:host:port[/optionalCatalog][&parameter=value[&...]]";
    public static final String SAMPLE_LOCAL_URL = "jdbc:esper:local[/optionalCatalog][&parameter=value[&...]]";
    public static final String LOCAL_SIGNAGE = "local";
    public static final String REMOTE_SIGNAGE = "remote";

    /**
     * The cast holds because parse builds a URLDescLocal whenever isRemote is false.
     */
    public static URLDescLocal parseLocal(String url) throws SQLException {
        return (URLDescLocal) parse(url, false);
    }

    public static URLDescRemote parseRemote(String url) throws SQLException {
        return (URLDescRemote) parse(url, true);
    }

    private static URLDescBase parse(String url, boolean isRemote) throws SQLException {
        // Built up front so that each rejection below reports the same expected format.
        String message;
        if (isRemote) {
            message = "Invalid URL '" + url + "', expecting an URL format of " + SAMPLE_REMOTE_URL;
        } else {
            message = "Invalid URL '" + url + "', expecting an URL format of " + SAMPLE_LOCAL_URL;
        }

        String[] parts = url.split(":");
        if (parts.length < 3) {
            throw SQLExceptionFactory.create(message, SQLStateCode.CONNECTION_UNABLE, SQLErrorCode.CONNECTION_UNABLE);
        }
        if (!parts[0].equals("jdbc") || !parts[1].equals("esper")) {
            throw SQLExceptionFactory.create(message, SQLStateCode.CONNECTION_UNABLE, SQLErrorCode.CONNECTION_UNABLE);
        }

        if (isRemote && !parts[2].equals(REMOTE_SIGNAGE)) {
            throw SQLExceptionFactory.create(message, SQLStateCode.CONNECTION_UNABLE, SQLErrorCode.CONNECTION_UNABLE);
        }
        // The local marker shares its piece with the catalog and parameters, e.g. "local/cat&x=1",
        // so it is compared only after parseURLPart has split them off; "jdbc:esper:localhost"
        // fails because its prefix is "localhost".
        if (!isRemote) {
            String restOfString = concatParts(parts, 2);
            ParseResult result = parseURLPart(restOfString);
            if (!result.getPrefix().equals(LOCAL_SIGNAGE)) {
                throw SQLExceptionFactory.create(message, SQLStateCode.CONNECTION_UNABLE, SQLErrorCode.CONNECTION_UNABLE);
            }
            return new URLDescLocal(result.getQualifier(), result.getParameters());
        }

        // Needs the scheme, the marker, the host and at least one more piece for the port. For
        // "jdbc:esper:remote:myhost:7000/cat&a=b" the host is "myhost", and the rest
        // "7000/cat&a=b" yields port 7000, catalog "cat" and a=b.
        if (parts.length < 5) {
            throw SQLExceptionFactory.create(message, SQLStateCode.CONNECTION_UNABLE, SQLErrorCode.CONNECTION_UNABLE);
        }
        String host = parts[3];
        String restOfString = concatParts(parts, 4);
        ParseResult result = parseURLPart(restOfString);
        int port;
        try {
            port = Integer.parseInt(result.getPrefix());
        } catch (Throwable t) {
            // A blank, non-numeric or out-of-int-range port ends here.
            String msg = "Failed to parse port '" + result.getPrefix() + "' as an integer value";
            throw SQLExceptionFactory.create(msg, SQLStateCode.CONNECTION_UNABLE, SQLErrorCode.CONNECTION_UNABLE);
        }

        return new URLDescRemote(result.getQualifier(), result.getParameters(), host, port);
    }

    /**
     * Rejoins the pieces from indexPart onward with ':' so that colons in the catalog or parameter
     * values survive the split: "local&file=c" and "/x" become "local&file=c:/x".
     */
    private static String concatParts(String[] parts, int indexPart) {
        if (parts.length == indexPart + 1) {
            return parts[indexPart];
        }

        StringBuilder builder = new StringBuilder(parts[indexPart]);
        for (int i = indexPart + 1; i < parts.length; i++) {
            builder.append(":");
            builder.append(parts[i]);
        }

        return builder.toString();
    }

    /**
     * Splits "prefix[/qualifier][&params]". The prefix is trimmed only when neither '/' nor '&'
     * occurs.
     */
    private static ParseResult parseURLPart(String text) {
        int indexSlash = text.indexOf("/");
        int indexAnd = text.indexOf("&");

        if (indexSlash == -1 && indexAnd == -1) {
            return new ParseResult(text.trim(), null, new HashMap<String, String>());
        }

        // A '&' before any '/' ends the prefix, so a later '/' belongs to the parameters:
        // "local&file=c:/x" gives prefix "local", no catalog, and file=c:/x.
        if (indexAnd >= 0 && (indexSlash == -1 || indexSlash > indexAnd)) {
            String prefix = text.substring(0, indexAnd);
            String parameters = text.substring(indexAnd + 1);
            Map<String, String> params = parseParameters(parameters);
            return new ParseResult(prefix, null, params);
        }

        // Only '/' is present, so everything after it, further slashes included, is the catalog.
        if (indexSlash >= 0 && indexAnd == -1) {
            String prefix = text.substring(0, indexSlash);
            String qualifier = text.substring(indexSlash + 1);

            return new ParseResult(prefix, qualifier, new HashMap<String, String>());
        }

        // Both are present with '/' first, so the catalog is the text between them.
        String prefix = text.substring(0, indexSlash);
        String qualifier = text.substring(indexSlash + 1, indexAnd);
        String parameters = text.substring(indexAnd + 1);
        Map<String, String> params = parseParameters(parameters);

        return new ParseResult(prefix, qualifier, params);
    }

    /**
     * Splits on '&' and trims each fragment, skipping empty fragments and blank keys. The key runs
     * up to the first '=', so "q=a=b" gives key q and value "a=b". A fragment without '=' or with
     * a blank value maps to null. A repeated key keeps its last value.
     */
    private static Map<String, String> parseParameters(String parameters) {
        Map<String, String> result = new HashMap<String, String>();
        String[] split = parameters.split("&");
        for (int i = 0; i < split.length; i++) {
            String fragment = split[i].trim();
            if (fragment.length() == 0) {
                continue;
            }
            int indexEquals = fragment.indexOf('=');
            String key;
            String value;

            if (indexEquals == -1) {
                key = fragment.trim();
                value = null;
            } else {
                key = fragment.substring(0, indexEquals);
                value = fragment.substring(indexEquals + 1);
            }
            if (key.trim().length() == 0) {
                continue;
            }

            if (value != null && value.trim().length() == 0) {
                value = null;
            }
            result.put(key, value);
        }
        return result;
    }

    /**
     * Read-only result of parseURLPart: the prefix, the catalog or null, and a parameter map that
     * is never null.
     */
    public static class ParseResult {

        private String prefix;
        private String qualifier;
        private Map<String, String> parameters;

        public ParseResult(String prefix, String qualifier, Map<String, String> parameters) {
            this.prefix = prefix;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        public String getPrefix() {
            return prefix;
        }

        public String getQualifier() {
            return qualifier;
        }

        public Map<String, String> getParameters() {
            return parameters;
        }
    }
}
