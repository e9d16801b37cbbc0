package com.espertech.esper.eeutil.domain.mgmt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Wraps the list so it can travel as a single XML root element.
 */
@XmlRootElement
public class EventTypeDetailList {
    private List<EventTypeDetail> eventTypes;

    public EventTypeDetailList(List<EventTypeDetail> eventTypes) {
        this.eventTypes = eventTypes;
    }

    public EventTypeDetailList() {
    }

    public List<EventTypeDetail> getEventTypes() {
        return eventTypes;
    }

    public void setEventTypes(List<EventTypeDetail> eventTypes) {
        this.eventTypes = eventTypes;
    }
}
