/*
 * Carries display options for a gauge: a caption, a value range, a size, red and yellow bands,
 * tick counts, a click callback string and the point sources feeding it. Every numeric field is a
 * boxed Integer, so an unset option stays null rather than zero, and the class has only the
 * implicit no-arg constructor, so it is filled through setters.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * An eventlet as a gauge.
 */
public class GaugeDetail implements Serializable {

    private String caption;
    /**
     * Nothing here checks that minimum is below maximum or that the red and yellow bands fall
     * inside that range; a gauge set to minimum 0, maximum 100 and redFrom 150 is stored as is.
     */
    private Integer minimum;
    private Integer maximum;
    private Integer size;
    private String clickCallback;
    private Integer redFrom;
    private Integer redTo;
    private Integer yellowFrom;
    private Integer yellowTo;
    private Integer minorTicks;
    private Integer majorTicks;
    /**
     * Stored by reference and not copied; stays null when no point sources were set.
     */
    private PointsourceDetail[] pointsources;

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public Integer getMinimum() {
        return minimum;
    }

    public void setMinimum(Integer minimum) {
        this.minimum = minimum;
    }

    public Integer getMaximum() {
        return maximum;
    }

    public void setMaximum(Integer maximum) {
        this.maximum = maximum;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public String getClickCallback() {
        return clickCallback;
    }

    public void setClickCallback(String clickCallback) {
        this.clickCallback = clickCallback;
    }

    public Integer getRedFrom() {
        return redFrom;
    }

    public void setRedFrom(Integer redFrom) {
        this.redFrom = redFrom;
    }

    public Integer getRedTo() {
        return redTo;
    }

    public void setRedTo(Integer redTo) {
        this.redTo = redTo;
    }

    public Integer getYellowFrom() {
        return yellowFrom;
    }

    public void setYellowFrom(Integer yellowFrom) {
        this.yellowFrom = yellowFrom;
    }

    public Integer getYellowTo() {
        return yellowTo;
    }

    public void setYellowTo(Integer yellowTo) {
        this.yellowTo = yellowTo;
    }

    public Integer getMinorTicks() {
        return minorTicks;
    }

    public void setMinorTicks(Integer minorTicks) {
        this.minorTicks = minorTicks;
    }

    public Integer getMajorTicks() {
        return majorTicks;
    }

    public void setMajorTicks(Integer majorTicks) {
        this.majorTicks = majorTicks;
    }

    public PointsourceDetail[] getPointsources() {
        return pointsources;
    }

    public void setPointsources(PointsourceDetail[] pointsources) {
        this.pointsources = pointsources;
    }
}
