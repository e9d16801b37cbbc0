// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.metrics.codahale_metrics.metrics;

import com.espertech.esper.metrics.codahale_metrics.metrics.core.Gauge;
import com.espertech.esper.metrics.codahale_metrics.metrics.core.Histogram;
import com.espertech.esper.metrics.codahale_metrics.metrics.core.Meter;
import com.espertech.esper.metrics.codahale_metrics.metrics.core.MetricName;
import com.yammer.metrics.core.MetricsRegistry;

import java.util.concurrent.TimeUnit;

/** Metrics in the default registry of Yammer Metrics 2. */
public final class Metrics {
    private Metrics() { }

    public static Histogram newHistogram(MetricName metricName) {
        return new Histogram(com.yammer.metrics.Metrics.newHistogram(metricName));
    }

    public static Meter newMeter(MetricName metricName, String eventType, TimeUnit unit) {
        return new Meter(com.yammer.metrics.Metrics.newMeter(metricName, eventType, unit));
    }

    /** Registers the gauge; if one is registered under the name already, that one stays and the given one is returned unregistered. */
    public static <T> Gauge<T> newGauge(MetricName metricName, Gauge<T> metric) {
        com.yammer.metrics.Metrics.newGauge(metricName, metric);
        return metric;
    }

    public static MetricsRegistry defaultRegistry() {
        return com.yammer.metrics.Metrics.defaultRegistry();
    }
}
