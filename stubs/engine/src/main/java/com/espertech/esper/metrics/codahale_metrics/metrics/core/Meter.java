// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.metrics.codahale_metrics.metrics.core;

import java.util.concurrent.TimeUnit;

/** A meter, handing on to a Yammer Metrics 2 meter. */
public class Meter {
    private final com.yammer.metrics.core.Meter meter;

    public Meter(com.yammer.metrics.core.Meter meter) { this.meter = meter; }

    public void mark() { meter.mark(); }
    public void mark(long n) { meter.mark(n); }
    public long count() { return meter.count(); }
    public TimeUnit rateUnit() { return meter.rateUnit(); }
    public String eventType() { return meter.eventType(); }
    public double meanRate() { return meter.meanRate(); }
    public double oneMinuteRate() { return meter.oneMinuteRate(); }
    public double fiveMinuteRate() { return meter.fiveMinuteRate(); }
    public double fifteenMinuteRate() { return meter.fifteenMinuteRate(); }
    public void stop() { meter.stop(); }
}
