// Stand-in for the WebSphere eXtreme Scale ObjectGrid API (see README: stubs/websphere).
package com.ibm.websphere.objectgrid;

public class UndefinedMapException extends ObjectGridException {

    public UndefinedMapException(String message) {
        super(message);
    }
}
