/*
 * Links a context partition's numeric id and descriptor string to its metric detail, with a flag
 * marking the partition as not applicable. Each instance is one element of EngineMetricStatement's
 * partitions list.
 */
package com.espertech.esper.eeutil.domain.metric;

public class EngineMetricStatementContextPartition {
    private int id;
    private String descriptor;
    private EngineMetricContextPartition detail;
    /**
     * Defaults to false. The code does not tie it to detail, so a caller may set both or neither.
     */
    private boolean notApplicable;

    public EngineMetricStatementContextPartition() {
    }

    public EngineMetricStatementContextPartition(int id, String descriptor, EngineMetricContextPartition detail, boolean notApplicable) {
        this.id = id;
        this.descriptor = descriptor;
        this.detail = detail;
        this.notApplicable = notApplicable;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescriptor() {
        return descriptor;
    }

    public void setDescriptor(String descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * Null after the no-arg constructor until setDetail is called.
     */
    public EngineMetricContextPartition getDetail() {
        return detail;
    }

    public void setDetail(EngineMetricContextPartition detail) {
        this.detail = detail;
    }

    public boolean isNotApplicable() {
        return notApplicable;
    }

    public void setNotApplicable(boolean notApplicable) {
        this.notApplicable = notApplicable;
    }
}
