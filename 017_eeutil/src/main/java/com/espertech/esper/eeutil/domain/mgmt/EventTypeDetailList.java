package com.espertech.esper.eeutil.domain.mgmt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Has a getter but no setter, so the list is set only through the constructor.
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
}
