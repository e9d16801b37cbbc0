// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.pattern;

import java.util.Map;

public interface PatternMatchCallback {
    void matchFound(Map<String, Object> matchEvent);
}
