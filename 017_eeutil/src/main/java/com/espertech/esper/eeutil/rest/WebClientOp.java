/*
 * Lists the four HTTP operations, flagging POST and PUT as carrying a JSON body and GET and DELETE
 * as not; each validate method throws IllegalArgumentException for the wrong group.
 */
package com.espertech.esper.eeutil.rest;

public enum WebClientOp {
    GET(false), DELETE(false), POST(true), PUT(true);

    private final boolean passJsonRequest;

    WebClientOp(boolean passJsonRequest) {
        this.passJsonRequest = passJsonRequest;
    }

    public void validatePostOrPut() {
        if (!passJsonRequest) {
            throw new IllegalArgumentException("Invalid operation: " + name());
        }
    }

    public void validateGetOrDelete() {
        if (passJsonRequest) {
            throw new IllegalArgumentException("Invalid operation: " + name());
        }
    }
}
