/*
 * Holds how one chart series is drawn, namely its type, marker, colours, opacity and stroke,
 * together with the point sources that supply its values.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * For describing a chart series.
 */
public class ChartSeriesDetail implements Serializable {
    private String label;
    private String type;
    private String markerType;
    private String fillColor;
    /**
     * Opacity and strokeWeight are boxed, so they stay null until set instead of defaulting to
     * zero.
     */
    private Double opacity;
    private String strokeColor;
    private Integer strokeWeight;
    /**
     * The getter and setter pass this array itself without copying, so changes made through either
     * reference show up in both.
     */
    private PointsourceDetail[] pointsources;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMarkerType() {
        return markerType;
    }

    public void setMarkerType(String markerType) {
        this.markerType = markerType;
    }

    public String getFillColor() {
        return fillColor;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public Double getOpacity() {
        return opacity;
    }

    public void setOpacity(Double opacity) {
        this.opacity = opacity;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public Integer getStrokeWeight() {
        return strokeWeight;
    }

    public void setStrokeWeight(Integer strokeWeight) {
        this.strokeWeight = strokeWeight;
    }

    public PointsourceDetail[] getPointsources() {
        return pointsources;
    }

    public void setPointsources(PointsourceDetail[] pointsources) {
        this.pointsources = pointsources;
    }
}
