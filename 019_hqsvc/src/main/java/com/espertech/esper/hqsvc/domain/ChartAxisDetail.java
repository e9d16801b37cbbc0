/*
 * Holds one chart axis as a bean: its type, label and placement, and optional lower and upper
 * bounds.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * For describing a chart axis.
 */
public class ChartAxisDetail implements Serializable {
    private String type;
    /**
     * Minimum and maximum are boxed Doubles, so either can be left null, which a primitive double
     * cannot hold.
     */
    private Double minimum;
    private Double maximum;
    private String label;
    private String placement;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Double getMinimum() {
        return minimum;
    }

    public void setMinimum(Double minimum) {
        this.minimum = minimum;
    }

    public Double getMaximum() {
        return maximum;
    }

    public void setMaximum(Double maximum) {
        this.maximum = maximum;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }
}
