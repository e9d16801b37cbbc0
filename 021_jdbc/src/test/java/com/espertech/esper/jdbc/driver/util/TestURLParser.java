/*
 * Tests remote URL parsing: URLParser.parseRemote splits a URL into host, port, an optional
 * database name after '/' and '&'-separated properties, which ConnectionConfiguration then reads
 * into typed settings. Malformed URLs, empty ports and a socketTimeout of -1 must each raise
 * SQLException with the exact message checked here.
 */
package com.espertech.esper.jdbc.driver.util;

import org.junit.Test;

import java.sql.SQLException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class TestURLParser {

    @Test
    public void testParseRemote() throws SQLException {
        URLDescRemote desc = URLParser.parseRemote("jdbc:esper:remote:127.0.0.1:8450/engine1&socketTimeout=5&user=u");
        assertEquals("127.0.0.1", desc.getHost());
        assertEquals(8450, desc.getPort());
        assertEquals("engine1", desc.getOptDatabaseName());
        ConnectionConfiguration config = new ConnectionConfiguration();
        config.parse(desc.getProperties());
        assertEquals(5, (int) config.getSocketTimeout());
        assertEquals("u", config.getUser());

        // With no '/' segment the database name is null, and log.debug=true sets the first value
        // of the debug pair.
        desc = URLParser.parseRemote("jdbc:esper:remote:localhost:1&log.debug=true");
        assertNull(desc.getOptDatabaseName());
        assertEquals(true, ConnectionConfiguration.parseDebugParameters(desc.getProperties()).getFirst());
    }

    @Test
    public void testInvalid() {
        // A non-remote prefix, or a missing port, fails the URL format check.
        assertInvalid("jdbc:esper:local:127.0.0.1:8450", "Invalid URL 'jdbc:esper:local:127.0.0.1:8450', expecting an URL format of " + URLParser.SAMPLE_REMOTE_URL);
        assertInvalid("jdbc:esper:remote:127.0.0.1", "Invalid URL 'jdbc:esper:remote:127.0.0.1', expecting an URL format of " + URLParser.SAMPLE_REMOTE_URL);
        // An empty port before '&' or '/' passes the format check but fails integer parsing.
        assertInvalid("jdbc:esper:remote:h:&a=1", "Failed to parse port '' as an integer value");
        assertInvalid("jdbc:esper:remote:h:/cat", "Failed to parse port '' as an integer value");
        try {
            new ConnectionConfiguration().parse(URLParser.parseRemote("jdbc:esper:remote:h:1&socketTimeout=-1").getProperties());
            fail();
        } catch (SQLException ex) {
            assertEquals("Invalid configuration value for socketTimeout, expecting an int-type value", ex.getMessage());
        }
    }

    /**
     * fail() throws AssertionError, not SQLException, so a URL that parses makes the test fail.
     */
    private static void assertInvalid(String url, String message) {
        try {
            URLParser.parseRemote(url);
            fail();
        } catch (SQLException ex) {
            assertEquals(message, ex.getMessage());
        }
    }
}
