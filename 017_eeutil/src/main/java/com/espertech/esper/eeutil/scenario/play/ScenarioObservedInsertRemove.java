/*
 * A mutable bean for one labelled group of rendered events from one listener update.
 * PlayScenarioHelper labels it "Insert" or "Remove", then fills the level4s list after
 * construction.
 */
package com.espertech.esper.eeutil.scenario.play;

import java.util.List;

/**
 * Captures insert and removed items
 */
public class ScenarioObservedInsertRemove
{
    private String insertedRemoved;
    private List<ScenarioObservedEvent> level4s;

    /**
     * The list is stored by reference, which lets PlayScenarioHelper add events to it after
     * constructing the group.
     */
    public ScenarioObservedInsertRemove(String insertedRemoved, List<ScenarioObservedEvent> level4s) {
        this.insertedRemoved = insertedRemoved;
        this.level4s = level4s;
    }

    public ScenarioObservedInsertRemove() {
    }

    public void setInsertedRemoved(String insertedRemoved) {
        this.insertedRemoved = insertedRemoved;
    }

    public void setLevel4s(List<ScenarioObservedEvent> level4s) {
        this.level4s = level4s;
    }

    public String getInsertedRemoved() {
        return insertedRemoved;
    }

    public List<ScenarioObservedEvent> getLevel4s() {
        return level4s;
    }
}
