/*
 * Bundles an EPL text, a sequence string, statement details, input events and input times into one
 * mutable holder.
 */
package com.espertech.esper.eeutil.debug;

import com.espertech.esper.eeutil.domain.debug.common.DebugDetailStmt;
import com.espertech.esper.eeutil.domain.debug.common.DebugInputEvent;
import com.espertech.esper.eeutil.domain.debug.common.DebugInputTime;

import java.util.List;

public class DebugFileTrailerRaw {
    private String epl;
    private String sequence;
    private List<DebugDetailStmt> statements;
    private List<DebugInputEvent> inputEvents;
    private List<DebugInputTime> inputTime;

    /**
     * Lists are stored by reference, not copied, so a caller who later changes a passed list also
     * changes what this object holds; the getters likewise hand out those same lists.
     */
    public DebugFileTrailerRaw(String epl, String sequence, List<DebugDetailStmt> statements, List<DebugInputEvent> inputEvents, List<DebugInputTime> inputTime) {
        this.epl = epl;
        this.sequence = sequence;
        this.statements = statements;
        this.inputEvents = inputEvents;
        this.inputTime = inputTime;
    }

    /**
     * Leaves every field null, so code that reads the lists must handle null until the setters
     * have run.
     */
    public DebugFileTrailerRaw() {
    }

    public String getEpl() {
        return epl;
    }

    public void setEpl(String epl) {
        this.epl = epl;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public List<DebugDetailStmt> getStatements() {
        return statements;
    }

    public void setStatements(List<DebugDetailStmt> statements) {
        this.statements = statements;
    }

    public List<DebugInputEvent> getInputEvents() {
        return inputEvents;
    }

    public void setInputEvents(List<DebugInputEvent> inputEvents) {
        this.inputEvents = inputEvents;
    }

    public List<DebugInputTime> getInputTime() {
        return inputTime;
    }

    public void setInputTime(List<DebugInputTime> inputTime) {
        this.inputTime = inputTime;
    }
}
