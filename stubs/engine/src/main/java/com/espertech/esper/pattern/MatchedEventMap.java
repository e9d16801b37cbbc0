// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.pattern;

public interface MatchedEventMap {
    MatchedEventMapMeta getMeta();

    /**
     * @return an EventBean, an EventBean[] or null
     */
    Object getMatchingEventAsObject(int tagIndex);

    Object[] getMatchingEvents();
}
