package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * For describing the chart data.
 */
public class ChartDataDetail implements Serializable {
    /**
     * Null until set; the array is stored and returned by reference, not copied.
     */
    private ChartSeriesDetail[] series;

    /**
     * Returns the series.
     * @return series
     */
    public ChartSeriesDetail[] getSeries() {
        return series;
    }

    /**
     * Sets the series
     * @param series to set
     */
    public void setSeries(ChartSeriesDetail[] series) {
        this.series = series;
    }
}
