// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.pattern;

import java.util.Collections;

public class EvalFilterFactoryNode extends EvalNodeFactoryBase {
    private final String eventAsName;

    /**
     * @param eventAsName the tag of the matching event, or null
     */
    public EvalFilterFactoryNode(String epl, String eventAsName) {
        super(epl, Collections.<EvalFactoryNode>emptyList());
        this.eventAsName = eventAsName;
    }

    public String getEventAsName() {
        return eventAsName;
    }
}
