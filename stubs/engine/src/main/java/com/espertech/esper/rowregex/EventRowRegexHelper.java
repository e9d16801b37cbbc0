// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.rowregex;

import com.espertech.esper.view.Viewable;

public class EventRowRegexHelper {
    /**
     * Finds the match-recognize service below a statement's view. The stand-in's statements have no
     * match-recognize views, so there is none to find.
     */
    public static EventRowRegexNFAViewService recursiveFindRegexService(Viewable top) {
        if (top instanceof EventRowRegexNFAViewService) {
            return (EventRowRegexNFAViewService) top;
        }
        return null;
    }
}
