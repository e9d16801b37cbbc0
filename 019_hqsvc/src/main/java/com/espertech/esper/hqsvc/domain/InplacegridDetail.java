/*
 * Holds the click callback and the key names of an in-place grid composition.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * An eventlet as a grid updated in place by key.
 */
public class InplacegridDetail implements Serializable {
    private String clickCallback;
    /**
     * The keys array is stored and returned as the same reference, not as a copy.
     */
    private String[] keys;

    public String getClickCallback() {
        return clickCallback;
    }

    public void setClickCallback(String clickCallback) {
        this.clickCallback = clickCallback;
    }

    public String[] getKeys() {
        return keys;
    }

    public void setKeys(String[] keys) {
        this.keys = keys;
    }
}
