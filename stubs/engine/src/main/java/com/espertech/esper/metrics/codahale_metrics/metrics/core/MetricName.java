// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.metrics.codahale_metrics.metrics.core;

/** A metric's name; the same as the Yammer Metrics 2 name it extends. */
public class MetricName extends com.yammer.metrics.core.MetricName {
    public MetricName(Class<?> klass, String name) { super(klass, name); }
    public MetricName(String group, String type, String name) { super(group, type, name); }
    public MetricName(Class<?> klass, String name, String scope) { super(klass, name, scope); }
    public MetricName(String group, String type, String name, String scope) { super(group, type, name, scope); }
    public MetricName(String group, String type, String name, String scope, String mBeanName) { super(group, type, name, scope, mBeanName); }
}
