package com.espertech.esper.eeutil.scenario.play;

import java.util.List;

/**
 * Captures all statements actualy activated and all their respective output on their listeners for a given date.
 */
public class ScenarioObservedDate {
    /**
     * The date is already formatted by InstructionDateFormat. The list of statements is stored as
     * given, not copied.
     */
    private String date;
    private List<ScenarioObservedStatement> level2s;

    public ScenarioObservedDate(String date, List<ScenarioObservedStatement> level2s) {
        this.date = date;
        this.level2s = level2s;
    }

    /**
     * The no-arg constructor and setters allow the object to be populated bean-style.
     */
    public ScenarioObservedDate() {
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLevel2s(List<ScenarioObservedStatement> level2s) {
        this.level2s = level2s;
    }

    public String getDate() {
        return date;
    }

    public List<ScenarioObservedStatement> getLevel2s() {
        return level2s;
    }
}
