// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.metrics.codahale_metrics.metrics.core;

/** A histogram, handing on to a Yammer Metrics 2 histogram. */
public class Histogram {
    private final com.yammer.metrics.core.Histogram histogram;

    public Histogram(com.yammer.metrics.core.Histogram histogram) { this.histogram = histogram; }

    public void update(int value) { histogram.update(value); }
    public void update(long value) { histogram.update(value); }
    public void clear() { histogram.clear(); }
    public long count() { return histogram.count(); }
    public double max() { return histogram.max(); }
    public double min() { return histogram.min(); }
    public double mean() { return histogram.mean(); }
    public double stdDev() { return histogram.stdDev(); }
    public double sum() { return histogram.sum(); }
}
