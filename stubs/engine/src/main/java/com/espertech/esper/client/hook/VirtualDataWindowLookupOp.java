// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.hook;

public enum VirtualDataWindowLookupOp {
    EQUALS("="),
    LESS("<"),
    LESS_OR_EQUAL("<="),
    GREATER(">"),
    GREATER_OR_EQUAL(">="),
    RANGE_OPEN("(,)"),
    RANGE_CLOSED("[,]"),
    RANGE_HALF_OPEN("[,)"),
    RANGE_HALF_CLOSED("(,]"),
    NOT_RANGE_OPEN("-(,)"),
    NOT_RANGE_CLOSED("-[,]"),
    NOT_RANGE_HALF_OPEN("-[,)"),
    NOT_RANGE_HALF_CLOSED("-(,])");

    private final String op;

    VirtualDataWindowLookupOp(String op) { this.op = op; }

    public String getOp() { return op; }

    /** The operator for its text, as in a where-clause ("=", "<", "<=", ">", ">="), or null. */
    public static VirtualDataWindowLookupOp fromOpString(String text) {
        for (VirtualDataWindowLookupOp value : values()) {
            if (value.op.equals(text)) {
                return value;
            }
        }
        return null;
    }
}
