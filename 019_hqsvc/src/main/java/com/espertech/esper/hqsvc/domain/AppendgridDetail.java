package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * Describes an appending grid control.
 */
public class AppendgridDetail implements Serializable {
    /**
     * This is a primitive flag, so it is false until setDummy is called.
     */
    private boolean dummy;
    /**
     * Stays null unless set, and nothing here checks its form as a URL.
     */
    private String clickCallback;

    /**
     * Returns true to indicate there is content
     * @return dummy flag
     */
    public boolean isDummy() {
        return dummy;
    }

    /**
     * Set dummy flag
     * @param dummy to set
     */
    public void setDummy(boolean dummy) {
        this.dummy = dummy;
    }

    /**
     * Returns click event url
     * @return click event url
     */
    public String getClickCallback() {
        return clickCallback;
    }

    /**
     * Set click event url
     * @param clickCallback to set
     */
    public void setClickCallback(String clickCallback) {
        this.clickCallback = clickCallback;
    }
}
