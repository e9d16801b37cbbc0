/*
 * Records, as a DebugEventQ, the event type name, subselect number and expression text of a
 * subselect filter activation, with one getter and one setter for each.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventFilterActivationSubselectQ implements DebugEventQ {
    private String eventTypeName;
    /**
     * A plain int with no range check; an instance built without arguments reports 0 here.
     */
    private int subselectNumber;
    private String expression;

    public DebugEventFilterActivationSubselectQ(String eventTypeName, int subselectNumber, String expression) {
        this.eventTypeName = eventTypeName;
        this.subselectNumber = subselectNumber;
        this.expression = expression;
    }

    /**
     * Both string fields are null until their setters are called.
     */
    public DebugEventFilterActivationSubselectQ() {

    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public int getSubselectNumber() {
        return subselectNumber;
    }

    public void setSubselectNumber(int subselectNumber) {
        this.subselectNumber = subselectNumber;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }
}
