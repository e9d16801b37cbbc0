/*
 * Holds optional eventlet settings in boxed fields, so null marks a value as unset, distinct from
 * zero or false.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * Settings for an eventlet.
 */
public class EventletSettingsDetail implements Serializable  {
    /**
     * Auto-unboxing a null retainCount or menu into int or boolean throws NullPointerException, so
     * callers must check for null first.
     */
    private Integer retainCount;
    private String retainUnit;
    private Boolean menu;

    public Integer getRetainCount() {
        return retainCount;
    }

    public void setRetainCount(Integer retainCount) {
        this.retainCount = retainCount;
    }

    public String getRetainUnit() {
        return retainUnit;
    }

    public void setRetainUnit(String retainUnit) {
        this.retainUnit = retainUnit;
    }

    public Boolean getMenu() {
        return menu;
    }

    public void setMenu(Boolean menu) {
        this.menu = menu;
    }
}
