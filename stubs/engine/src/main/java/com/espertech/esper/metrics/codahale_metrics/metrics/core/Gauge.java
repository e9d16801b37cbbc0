// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.metrics.codahale_metrics.metrics.core;

/** A metric whose value is read on demand; the same as the Yammer Metrics 2 gauge it extends. */
public abstract class Gauge<T> extends com.yammer.metrics.core.Gauge<T> {
}
