/*
 * Holds the server version string that the startup log line and ServerInfo report.
 */
package com.espertech.esper.server;

public class Version {
    public static final String VERSION = "5.4.0";
}
