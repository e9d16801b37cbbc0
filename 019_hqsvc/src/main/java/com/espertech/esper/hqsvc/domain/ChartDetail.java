package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * For describing a chart.
 */
public class ChartDetail implements Serializable {
    /**
     * Type and legend placement are free strings, and nothing here restricts their values.
     */
    private String type;
    private String legendPlacement;
    /**
     * Both axes use the same detail type and are set independently, so either may be null.
     */
    private ChartAxisDetail xaxis;
    private ChartAxisDetail yaxis;
    private ChartDataDetail data;
    /**
     * Null unless set, and its form is not checked.
     */
    private String clickCallback;
    /**
     * Stack and opacity are wrapper types, so they stay null when never set, which differs from
     * false or 0.0.
     */
    private Boolean stack;
    /**
     * No range is enforced on opacity here.
     */
    private Double opacity;

    /**
     * Returns the type of chart, one of line, bars...
     * @return type
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the type
     * @param type to set
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the settings for the X-axis
     * @return x-axis settings
     */
    public ChartAxisDetail getXaxis() {
        return xaxis;
    }

    /**
     * Set x-axis settings
     * @param xaxis to set
     */
    public void setXaxis(ChartAxisDetail xaxis) {
        this.xaxis = xaxis;
    }

    /**
     * Returns the Y-axis settings
     * @return y-axis settings
     */
    public ChartAxisDetail getYaxis() {
        return yaxis;
    }

    /**
     * Sets the Y-axis
     * @param yaxis to set
     */
    public void setYaxis(ChartAxisDetail yaxis) {
        this.yaxis = yaxis;
    }

    /**
     * Returns the data definition
     * @return data
     */
    public ChartDataDetail getData() {
        return data;
    }

    /**
     * Sets the data
     * @param data to set
     */
    public void setData(ChartDataDetail data) {
        this.data = data;
    }

    /**
     * Returns legend placement instructions
     * @return placement
     */
    public String getLegendPlacement() {
        return legendPlacement;
    }

    /**
     * Set legend placement.
     * @param legendPlacement to set
     */
    public void setLegendPlacement(String legendPlacement) {
        this.legendPlacement = legendPlacement;
    }

    public String getClickCallback() {
        return clickCallback;
    }

    public void setClickCallback(String clickCallback) {
        this.clickCallback = clickCallback;
    }

    public Boolean getStack() {
        return stack;
    }

    public void setStack(Boolean stack) {
        this.stack = stack;
    }

    public Double getOpacity() {
        return opacity;
    }

    public void setOpacity(Double opacity) {
        this.opacity = opacity;
    }
}
