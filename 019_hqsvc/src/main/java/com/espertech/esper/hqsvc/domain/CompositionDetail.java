package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * Describes how the eventlets for this activation are composed.
 */
public class CompositionDetail implements Serializable {
    /**
     * There is one field per eventlet kind. Nothing here limits how many are set at once, so
     * readers should test each for null.
     */
    private ChartDetail chart;
    private AppendgridDetail appendgrid;
    private InplacegridDetail inplacegrid;
    private TimelineDetail timeline;
    private GaugeDetail gauge;
    private CompositeGridDetail compositegrid;
    /**
     * The plugin eventlet sits beside the built-in kinds as one more optional field.
     */
    private PluginEventletDetail plugin;

    /**
     * The bean property is compositegrid with a lower-case g, following the field name.
     */
    public CompositeGridDetail getCompositegrid() {
        return compositegrid;
    }

    /**
     * Stores the reference as given, and passing null clears it.
     */
    public void setCompositegrid(CompositeGridDetail compositegrid) {
        this.compositegrid = compositegrid;
    }

    /**
     * Returns chart
     * @return chart
     */
    public ChartDetail getChart() {
        return chart;
    }

    /**
     * Set chart
     * @param chart to set
     */
    public void setChart(ChartDetail chart) {
        this.chart = chart;
    }

    /**
     * returns appending grid.
     * @return grid
     */
    public AppendgridDetail getAppendgrid() {
        return appendgrid;
    }

    /**
     * set appending grid.
     * @param appendgrid to set
     */
    public void setAppendgrid(AppendgridDetail appendgrid) {
        this.appendgrid = appendgrid;
    }

    /**
     * Returns in-place grid.
     * @return grid
     */
    public InplacegridDetail getInplacegrid() {
        return inplacegrid;
    }

    /**
     * Sets in-place grid.
     * @param inplacegrid to set
     */
    public void setInplacegrid(InplacegridDetail inplacegrid) {
        this.inplacegrid = inplacegrid;
    }

    /**
     * Returns the timeline.
     * @return timeline
     */
    public TimelineDetail getTimeline() {
        return timeline;
    }

    /**
     * Sets timeline.
     * @param timeline to set
     */
    public void setTimeline(TimelineDetail timeline) {
        this.timeline = timeline;
    }

    /**
     * Returns gauge
     * @return gauge
     */
    public GaugeDetail getGauge() {
        return gauge;
    }

    /**
     * Sets gauge
     * @param gauge to set
     */
    public void setGauge(GaugeDetail gauge) {
        this.gauge = gauge;
    }

    /**
     * Returns plugin.
     * @return plugin definition
     */
    public PluginEventletDetail getPlugin() {
        return plugin;
    }

    /**
     * Sets plugin.
     * @param plugin to set
     */
    public void setPlugin(PluginEventletDetail plugin) {
        this.plugin = plugin;
    }

}
