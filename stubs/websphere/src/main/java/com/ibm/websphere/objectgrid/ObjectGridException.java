// Stand-in for the WebSphere eXtreme Scale ObjectGrid API (see README: stubs/websphere).
package com.ibm.websphere.objectgrid;

public class ObjectGridException extends Exception {

    public ObjectGridException(String message) {
        super(message);
    }
}
