/*
 * Serializable holder for an array of PointsourceDetail values, stored and returned as the same
 * array without copying.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

public class TimelineSeriesDetail implements Serializable {
    private PointsourceDetail[] pointsources;

    public PointsourceDetail[] getPointsources() {
        return pointsources;
    }

    public void setPointsources(PointsourceDetail[] pointsources) {
        this.pointsources = pointsources;
    }
}
