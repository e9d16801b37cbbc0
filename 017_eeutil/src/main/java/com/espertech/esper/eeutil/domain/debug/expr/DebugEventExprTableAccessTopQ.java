/*
 * Adds a table name to the expression text kept by DebugEventExprBaseQ. It is built whole through
 * the two-argument constructor, or empty and filled through setTableName.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

public class DebugEventExprTableAccessTopQ extends DebugEventExprBaseQ {
    private String tableName;

    public DebugEventExprTableAccessTopQ(String expression, String tableName) {
        super(expression);
        this.tableName = tableName;
    }

    public DebugEventExprTableAccessTopQ() {
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
