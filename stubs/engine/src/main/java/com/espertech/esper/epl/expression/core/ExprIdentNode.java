// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.expression.core;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventType;
import com.espertech.esper.epl.core.StreamTypeService;
import com.espertech.esper.epl.variable.VariableReader;
import com.espertech.esper.epl.variable.VariableService;

/**
 * A property of a stream's event or, when no stream has it, a variable.
 */
public class ExprIdentNode extends ExprNodeBase {
    private final String name;
    private int streamNum;
    private VariableReader variableReader;

    public ExprIdentNode(String name) {
        this.name = name;
    }

    public void validate(ExprValidationContext validationContext) throws ExprValidationException {
        StreamTypeService streams = validationContext.getStreamTypeService();
        if (streams != null) {
            EventType[] types = streams.getEventTypes();
            for (int i = 0; i < types.length; i++) {
                if (types[i] != null && types[i].getPropertyType(name) != null) {
                    streamNum = i;
                    return;
                }
            }
        }
        // The fallback to a variable belongs to this stub; in Esper an identifier node resolves
        // only to stream properties, and variables have their own node type.
        VariableService variables = validationContext.getVariableService();
        variableReader = variables == null ? null : variables.getReader(name, -1);
        if (variableReader == null) {
            throw new ExprValidationException("Failed to resolve property '" + name + "' to a stream or variable");
        }
    }

    public Object evaluate(EventBean[] eventsPerStream, boolean isNewData, ExprEvaluatorContext context) {
        if (variableReader != null) {
            return variableReader.getValue();
        }
        if (eventsPerStream == null || streamNum >= eventsPerStream.length || eventsPerStream[streamNum] == null) {
            return null;
        }
        return eventsPerStream[streamNum].get(name);
    }

    public String toString() {
        return name;
    }
}
