// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.util;

import com.espertech.esper.client.EventBean;

public interface XMLEventRenderer {
    String render(String rootElementName, EventBean theEvent);
}
