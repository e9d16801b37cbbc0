/*
 * Checked exception that carries only a message.
 */
package com.espertech.esper.hqsvc.conn;

public class SessionRefreshSessionNotFoundException extends Exception
{
    public SessionRefreshSessionNotFoundException(String s) {
        super(s);
    }
}
