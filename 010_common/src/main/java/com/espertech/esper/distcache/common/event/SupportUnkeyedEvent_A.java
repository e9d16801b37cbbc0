/*
 * Serializable bean event with a string property and an int property, exposed through getters and
 * setters. The no-argument constructor leaves pa0 null and pa1 zero.
 */
package com.espertech.esper.distcache.common.event;

import java.io.Serializable;

public class SupportUnkeyedEvent_A implements Serializable {

    private static final long serialVersionUID = 6427227038300582714L;

    private String pa0;
    private int pa1;

    public SupportUnkeyedEvent_A() {
    }

    public SupportUnkeyedEvent_A(String pa0, int pa1) {
        this.pa0 = pa0;
        this.pa1 = pa1;
    }

    public String getPa0() {
        return pa0;
    }

    public int getPa1() {
        return pa1;
    }

    public void setPa0(String pa0) {
        this.pa0 = pa0;
    }

    public void setPa1(int pa1) {
        this.pa1 = pa1;
    }
}
