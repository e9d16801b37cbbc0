/*
 * Mutable holder pairing a statement name with the list of ScenarioObservedInsertRemove entries
 * recorded for it, built either fully through the constructor or empty and then filled through the
 * setters.
 */
package com.espertech.esper.eeutil.scenario.play;

import java.util.List;

public class ScenarioObservedStatement
{
    private String statementName;
    /**
     * Stored and returned by reference, so callers share the same list.
     */
    private List<ScenarioObservedInsertRemove> level3s;

    public ScenarioObservedStatement(String statementName, List<ScenarioObservedInsertRemove> level3s) {
        this.statementName = statementName;
        this.level3s = level3s;
    }

    public ScenarioObservedStatement() {
    }

    public void setStatementName(String statementName) {
        this.statementName = statementName;
    }

    public void setLevel3s(List<ScenarioObservedInsertRemove> level3s) {
        this.level3s = level3s;
    }

    public String getStatementName() {
        return statementName;
    }

    public List<ScenarioObservedInsertRemove> getLevel3s() {
        return level3s;
    }
}
