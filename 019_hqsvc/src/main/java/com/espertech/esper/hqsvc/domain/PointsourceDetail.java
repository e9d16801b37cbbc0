/*
 * Binds a point to a source through its sourceId and holds the property names for the x value, the
 * y value and the label.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * A point of a source: which source and which properties give its values.
 */
public class PointsourceDetail implements Serializable {
    private String sourceId;
    private String x;
    private String y;
    private String label;
    /**
     * incremental is a boxed Boolean, so besides true and false it can be null when it was never
     * set.
     */
    private Boolean incremental;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Boolean getIncremental() {
        return incremental;
    }

    public void setIncremental(Boolean incremental) {
        this.incremental = incremental;
    }
}
