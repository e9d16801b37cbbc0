/*
 * Extends DebugEventExprBaseQ with three strings: a table name, a subproperty name and an
 * aggregation expression text. Only the expression argument is passed up to the base constructor.
 */
package com.espertech.esper.eeutil.domain.debug.expr;

public class DebugEventExprTableAccessSubpropAccessorQ extends DebugEventExprBaseQ {
    private String tableName;
    private String subpropName;
    private String aggregationExpression;

    /**
     * The argument order is expression, tableName, subpropName, aggregationExpression. All are
     * strings, so swapped arguments compile without error.
     */
    public DebugEventExprTableAccessSubpropAccessorQ(String expression, String tableName, String subpropName, String aggregationExpression) {
        super(expression);
        this.tableName = tableName;
        this.subpropName = subpropName;
        this.aggregationExpression = aggregationExpression;
    }

    /**
     * Leaves all three fields null until their setters run.
     */
    public DebugEventExprTableAccessSubpropAccessorQ() {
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

    public String getAggregationExpression() {
        return aggregationExpression;
    }

    public void setAggregationExpression(String aggregationExpression) {
        this.aggregationExpression = aggregationExpression;
    }
}
