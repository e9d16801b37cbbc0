/*
 * Holds an expression text, an event-as name and a DebugEventDetail in a DebugEventQ bean. It is
 * built through the three-argument constructor, or empty and filled through setters.
 */
package com.espertech.esper.eeutil.domain.debug.pattern;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;

public class DebugEventPatternFilterMatchQ implements DebugEventQ {
    private String expression;
    private String eventAsName;
    /**
     * Kept by reference, and null in an instance built empty.
     */
    private DebugEventDetail event;

    /**
     * Both leading arguments are strings, so expression and eventAsName given in the wrong order
     * compile unnoticed.
     */
    public DebugEventPatternFilterMatchQ(String expression, String eventAsName, DebugEventDetail event) {
        this.expression = expression;
        this.eventAsName = eventAsName;
        this.event = event;
    }

    public DebugEventPatternFilterMatchQ() {
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getEventAsName() {
        return eventAsName;
    }

    public void setEventAsName(String eventAsName) {
        this.eventAsName = eventAsName;
    }

    public DebugEventDetail getEvent() {
        return event;
    }

    public void setEvent(DebugEventDetail event) {
        this.event = event;
    }
}
