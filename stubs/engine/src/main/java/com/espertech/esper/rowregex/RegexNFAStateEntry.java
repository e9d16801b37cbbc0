// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.rowregex;

import com.espertech.esper.client.EventBean;

public interface RegexNFAStateEntry {
    RegexNFAState getState();

    EventBean[] getEventsPerStream();

    MultimatchState[] getOptionalMultiMatches();

    long getMatchBeginEventTime();
}
