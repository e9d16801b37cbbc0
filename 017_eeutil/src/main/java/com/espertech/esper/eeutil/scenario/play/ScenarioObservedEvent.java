/*
 * A mutable bean for one rendered output event. It holds the event's zero-based position within
 * its insert or remove group and its rendered text.
 */
package com.espertech.esper.eeutil.scenario.play;

/**
 * Captures a single event
 */
public class ScenarioObservedEvent
{
    private int num;
    private String event;

    public ScenarioObservedEvent(int num, String event) {
        this.num = num;
        this.event = event;
    }

    public ScenarioObservedEvent() {
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public int getNum() {
        return num;
    }

    public String getEvent() {
        return event;
    }
}
