/*
 * Lifecycle stages of a client, changed by the session directory.
 */
package com.espertech.esper.hqsvc.clientconn;

public enum ClientState {
    NEW, OPEN, CLOSED, DELETED
}
