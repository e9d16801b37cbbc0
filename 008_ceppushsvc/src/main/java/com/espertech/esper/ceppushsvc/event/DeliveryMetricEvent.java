/*
 * Serializable holder pairing an engine URI with a map of names to long counts, readable and
 * replaceable through getters and setters.
 */
package com.espertech.esper.ceppushsvc.event;

import java.io.Serializable;
import java.util.Map;

public class DeliveryMetricEvent implements Serializable
{
    public String engineURI;
    public Map<String, Long> entries;

    /**
     * Keeps the given map itself rather than a copy, so later changes by the caller show through
     * getEntries.
     */
    public DeliveryMetricEvent(String engineURI, Map<String, Long> entries)
    {
        this.engineURI = engineURI;
        this.entries = entries;
    }

    public Map<String, Long> getEntries() {
        return entries;
    }

    public String getEngineURI() {
        return engineURI;
    }

    public void setEngineURI(String engineURI) {
        this.engineURI = engineURI;
    }

    public void setEntries(Map<String, Long> entries) {
        this.entries = entries;
    }
}
