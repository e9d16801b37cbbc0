// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.util;

import com.espertech.esper.client.EventType;

public interface EventRenderer {
    JSONEventRenderer getJSONRenderer(EventType eventType);
    XMLEventRenderer getXMLRenderer(EventType eventType);
    String renderJSON(String title, com.espertech.esper.client.EventBean theEvent);
    String renderXML(String rootElementName, com.espertech.esper.client.EventBean theEvent);
}
