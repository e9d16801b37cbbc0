/*
 * Describes one sequence execution by its name, a description, a loop flag, the sequence as a
 * string, a state string and an array of dated log entries. It is a JAXB root element with a
 * setter for every getter, so it can be rebuilt from its serialized form.
 */
package com.espertech.esper.eeutil.domain.mgmt;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class SequenceExecution {
    private String sequenceExecutionName;
    private String description;
    /**
     * Primitive boolean, false unless set, and read through isLoop.
     */
    private boolean loop;
    private String sequence;
    private String state;
    /**
     * Held by reference; entries keep whatever order the producer gave, since this class neither
     * sorts nor copies them.
     */
    private SequenceExecutionLogEntry[] logEntries;

    /**
     * Stores every argument as given; name, description, sequence and state are all Strings, so
     * they must be passed in exactly this order around the boolean loop flag.
     */
    public SequenceExecution(String sequenceExecutionName, String description, boolean loop, String sequence, String state, SequenceExecutionLogEntry[] logEntries) {
        this.sequenceExecutionName = sequenceExecutionName;
        this.description = description;
        this.loop = loop;
        this.sequence = sequence;
        this.state = state;
        this.logEntries = logEntries;
    }

    public SequenceExecution() {
    }

    public String getSequenceExecutionName() {
        return sequenceExecutionName;
    }

    public String getDescription() {
        return description;
    }

    public boolean isLoop() {
        return loop;
    }

    public String getSequence() {
        return sequence;
    }

    public String getState() {
        return state;
    }

    public SequenceExecutionLogEntry[] getLogEntries() {
        return logEntries;
    }

    public void setSequenceExecutionName(String sequenceExecutionName) {
        this.sequenceExecutionName = sequenceExecutionName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setLogEntries(SequenceExecutionLogEntry[] logEntries) {
        this.logEntries = logEntries;
    }
}
