package com.espertech.esper.eeutil.domain.metric;

/**
 * The bytes held by one table row; an ungrouped table has the single row key 0.
 */
public class EngineMetricStatementTableRow {
    private Object rowKey;
    private Long bytes;

    public EngineMetricStatementTableRow() {
    }

    public EngineMetricStatementTableRow(Object rowKey, Long bytes) {
        this.rowKey = rowKey;
        this.bytes = bytes;
    }

    public Object getRowKey() {
        return rowKey;
    }

    public void setRowKey(Object rowKey) {
        this.rowKey = rowKey;
    }

    public Long getBytes() {
        return bytes;
    }

    public void setBytes(Long bytes) {
        this.bytes = bytes;
    }
}
