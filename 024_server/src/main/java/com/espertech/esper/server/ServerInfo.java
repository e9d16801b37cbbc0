/*
 * Prints the server version from Version to standard output.
 */
package com.espertech.esper.server;

public class ServerInfo {
    public static void main(String[] args) throws Exception {

        System.out.println("Version " + Version.VERSION);
    }
}
