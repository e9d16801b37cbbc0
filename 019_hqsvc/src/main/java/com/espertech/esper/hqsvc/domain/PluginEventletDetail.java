/*
 * Holds the URL, the click callback and the class name of an eventlet shown by a plug-in; each is
 * a plain string that is null until set.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * An eventlet rendered by a plug-in.
 */
public class PluginEventletDetail implements Serializable {
    private String url;
    private String clickCallback;
    private String classname;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getClickCallback() {
        return clickCallback;
    }

    public void setClickCallback(String clickCallback) {
        this.clickCallback = clickCallback;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }
}
