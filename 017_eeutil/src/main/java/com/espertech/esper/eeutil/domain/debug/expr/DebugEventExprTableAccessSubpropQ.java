/*
 * Extends DebugEventExprBaseQ with a table name and a subproperty name, and sends the expression
 * text to the base constructor.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

public class DebugEventExprTableAccessSubpropQ extends DebugEventExprBaseQ {
    private String tableName;
    private String subpropName;

    /**
     * tableName and subpropName are both strings, so passing them in the wrong order still
     * compiles.
     */
    public DebugEventExprTableAccessSubpropQ(String expression, String tableName, String subpropName) {
        super(expression);
        this.tableName = tableName;
        this.subpropName = subpropName;
    }

    public DebugEventExprTableAccessSubpropQ() {
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getSubpropName() {
        return subpropName;
    }

    public void setSubpropName(String subpropName) {
        this.subpropName = subpropName;
    }
}
