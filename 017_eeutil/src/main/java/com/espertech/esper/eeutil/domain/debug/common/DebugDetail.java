/*
 * Mutable holder that bundles an epl string with the lists of statements, input events, input
 * times, output events and actions that make up one debug result. Fields are filled either all at
 * once through the full constructor or one by one through setters after the no-arg constructor.
 * Nothing is validated or copied, so any list passed in stays shared with the caller and later
 * changes on either side are visible to both.
 */
package com.espertech.esper.eeutil.domain.debug.common;

import java.util.List;

public class DebugDetail {

    private String epl;

    private List<DebugDetailStmt> statements;

    private List<DebugInputEvent> events;

    private List<DebugInputTime> time;

    private List<DebugOutputEvent> outputs;

    /**
     * Top of a nesting that continues through each DebugDetailAction's steps and then each step's
     * entries.
     */
    private List<DebugDetailAction> actions;

    public DebugDetail(String epl, List<DebugDetailStmt> statements, List<DebugInputEvent> events, List<DebugInputTime> time, List<DebugOutputEvent> outputs, List<DebugDetailAction> actions) {
        this.epl = epl;
        this.statements = statements;
        this.events = events;
        this.time = time;
        this.outputs = outputs;
        this.actions = actions;
    }

    public DebugDetail() {
    }

    public String getEpl() {
        return epl;
    }

    public void setEpl(String epl) {
        this.epl = epl;
    }

    public List<DebugDetailStmt> getStatements() {
        return statements;
    }

    public void setStatements(List<DebugDetailStmt> statements) {
        this.statements = statements;
    }

    public List<DebugInputEvent> getEvents() {
        return events;
    }

    public void setEvents(List<DebugInputEvent> events) {
        this.events = events;
    }

    public List<DebugDetailAction> getActions() {
        return actions;
    }

    public void setActions(List<DebugDetailAction> actions) {
        this.actions = actions;
    }

    public List<DebugInputTime> getTime() {
        return time;
    }

    public void setTime(List<DebugInputTime> time) {
        this.time = time;
    }

    public List<DebugOutputEvent> getOutputs() {
        return outputs;
    }

    public void setOutputs(List<DebugOutputEvent> outputs) {
        this.outputs = outputs;
    }
}
