/*
 * A bean built whole through the five-argument constructor, or empty and filled through setters.
 * The list of EngineMetricStatementTableRow entries is kept by reference as passed, so the
 * caller's later changes to it show through getRows.
 */
package com.espertech.esper.eeutil.domain.metric;

import java.util.List;

/**
 * The memory of a table: total bytes, row count, column count and, when asked for, the bytes per
 * row (null otherwise).
 */
public class EngineMetricStatementTable {
    private String tableName;
    /**
     * Long objects rather than long, so bytes and numRows may be null. Unboxing a null into a long
     * throws NullPointerException.
     */
    private Long bytes;
    private Long numRows;
    private List<EngineMetricStatementTableRow> rows;
    /**
     * A primitive int, so an instance built empty reports 0 columns rather than null.
     */
    private int numColumns;

    public EngineMetricStatementTable() {
    }

    /**
     * The argument order is tableName, bytes, numRows, rows, numColumns. bytes and numRows share
     * the type Long, so swapping them compiles unnoticed.
     */
    public EngineMetricStatementTable(String tableName, Long bytes, Long numRows, List<EngineMetricStatementTableRow> rows, int numColumns) {
        this.tableName = tableName;
        this.bytes = bytes;
        this.numRows = numRows;
        this.rows = rows;
        this.numColumns = numColumns;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public Long getBytes() {
        return bytes;
    }

    public void setBytes(Long bytes) {
        this.bytes = bytes;
    }

    public Long getNumRows() {
        return numRows;
    }

    public void setNumRows(Long numRows) {
        this.numRows = numRows;
    }

    public List<EngineMetricStatementTableRow> getRows() {
        return rows;
    }

    public void setRows(List<EngineMetricStatementTableRow> rows) {
        this.rows = rows;
    }

    public int getNumColumns() {
        return numColumns;
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }
}
