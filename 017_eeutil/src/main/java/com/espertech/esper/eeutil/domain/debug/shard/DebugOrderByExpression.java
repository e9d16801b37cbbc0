/*
 * Holds an expression text, a direction string and an ascending flag, and reports a fixed kind
 * number by overriding DebugSharedMarker's get_st.
 */
package com.espertech.esper.eeutil.domain.debug.shard;

/**
 * One order-by element: its expression text and direction ("asc" or "desc").
 */
public class DebugOrderByExpression implements DebugSharedMarker {
    /**
     * Set at declaration from the ORDEREXPR constant's ordinal, so both constructors get it.
     * Reordering DebugShardEnum's constants changes this number.
     */
    private final int _st = DebugShardEnum.ORDEREXPR.ordinal();
    private String expression;
    private String direction;
    /**
     * Independent of direction: each setter changes only its own field, and nothing checks that
     * the two agree.
     */
    private boolean ascending;

    public DebugOrderByExpression(String expression, String direction, boolean ascending) {
        this.expression = expression;
        this.direction = direction;
        this.ascending = ascending;
    }

    public DebugOrderByExpression() {
    }

    @Override
    public int get_st() {
        return _st;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public boolean isAscending() {
        return ascending;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }
}
