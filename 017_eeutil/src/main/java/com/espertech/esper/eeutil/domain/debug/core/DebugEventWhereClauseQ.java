/*
 * Records one where-clause pass: the expression text, the insert and remove event arrays, and a
 * count for each array. The constructor derives both counts from the arrays. The no-argument
 * constructor and the setters let the fields be filled one at a time, and each count field is set
 * independently of its array.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventWhereClauseQ implements DebugEventQ {

    private String expression;
    private DebugEventDetail[] insertStream;
    private DebugEventDetail[] removeStream;
    /**
     * The counts are plain fields, not live lengths, so setInsertStream or setRemoveStream leaves
     * them as they were until the matching count setter is called.
     */
    private int numInsertStream;
    private int numRemoveStream;

    public DebugEventWhereClauseQ(String expression, DebugEventDetail[] newData, DebugEventDetail[] oldData) {
        this.expression = expression;
        this.insertStream = newData;
        this.removeStream = oldData;
        // A null array is counted as 0 rather than failing, so a call with newData null and
        // oldData of length 3 stores counts 0 and 3.
        this.numInsertStream = newData == null ? 0 : newData.length;
        this.numRemoveStream = oldData == null ? 0 : oldData.length;
    }

    public DebugEventWhereClauseQ() {
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public DebugEventDetail[] getInsertStream() {
        return insertStream;
    }

    public void setInsertStream(DebugEventDetail[] insertStream) {
        this.insertStream = insertStream;
    }

    public DebugEventDetail[] getRemoveStream() {
        return removeStream;
    }

    public void setRemoveStream(DebugEventDetail[] removeStream) {
        this.removeStream = removeStream;
    }

    public int getNumInsertStream() {
        return numInsertStream;
    }

    public void setNumInsertStream(int numInsertStream) {
        this.numInsertStream = numInsertStream;
    }

    public int getNumRemoveStream() {
        return numRemoveStream;
    }

    public void setNumRemoveStream(int numRemoveStream) {
        this.numRemoveStream = numRemoveStream;
    }
}
