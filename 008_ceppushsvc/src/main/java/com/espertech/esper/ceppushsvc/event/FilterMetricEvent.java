/*
 * Serializable holder of an engine URI and a map of names to long counts, shaped like
 * DeliveryMetricEvent but a separate type. The map reference is kept as given, so caller changes
 * to it show through getEntries.
 */
package com.espertech.esper.ceppushsvc.event;

import java.io.Serializable;
import java.util.Map;

public class FilterMetricEvent implements Serializable
{

    public Map<String, Long> entries;
    public String engineURI;

    public FilterMetricEvent(String engineURI, Map<String, Long> entries)
    {
        this.engineURI = engineURI;
        this.entries = entries;
    }

    public Map<String, Long> getEntries()
    {
        return entries;
    }

    public void setEntries(Map<String, Long> entries)
    {
        this.entries = entries;
    }

    public String getEngineURI()
    {
        return engineURI;
    }

    public void setEngineURI(String engineURI)
    {
        this.engineURI = engineURI;
    }
}
