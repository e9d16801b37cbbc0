// Stand-in for the WebSphere eXtreme Scale ObjectGrid API (see README: stubs/websphere).
package com.ibm.websphere.objectgrid;

public class TransactionException extends ObjectGridException {

    public TransactionException(String message) {
        super(message);
    }
}
