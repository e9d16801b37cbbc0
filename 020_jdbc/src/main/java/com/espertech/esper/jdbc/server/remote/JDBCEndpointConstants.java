/*
 * Holds the default TCP port used when no listen port is configured.
 */
package com.espertech.esper.jdbc.server.remote;

public class JDBCEndpointConstants {
    public static int DEFAULT_LISTEN_PORT = 8450;
}
