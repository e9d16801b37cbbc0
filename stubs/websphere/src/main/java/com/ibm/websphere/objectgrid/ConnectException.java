// Stand-in for the WebSphere eXtreme Scale ObjectGrid API (see README: stubs/websphere).
package com.ibm.websphere.objectgrid;

public class ConnectException extends ObjectGridException {

    public ConnectException(String message) {
        super(message);
    }
}
