/*
 * Carries timeline display options: a click callback string, a detail string and one
 * TimelineSeriesDetail.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * An eventlet as a timeline.
 */
public class TimelineDetail implements Serializable {
    /**
     * All three start null under the implicit no-arg constructor and are stored as given; nothing
     * here checks them.
     */
    private String clickCallback;
    private String detail;
    private TimelineSeriesDetail timelineSeries;

    public String getClickCallback() {
        return clickCallback;
    }

    public void setClickCallback(String clickCallback) {
        this.clickCallback = clickCallback;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public TimelineSeriesDetail getTimelineSeries() {
        return timelineSeries;
    }

    public void setTimelineSeries(TimelineSeriesDetail timelineSeries) {
        this.timelineSeries = timelineSeries;
    }
}
