/*
 * Pairs a creation date with a line of text as one entry in a sequence execution's log array.
 */
package com.espertech.esper.eeutil.domain.mgmt;

public class SequenceExecutionLogEntry {
    /**
     * Kept as a preformatted string, so this class does no date parsing and imposes no format.
     */
    private String createdDate;
    private String text;

    public SequenceExecutionLogEntry(String createdDate, String text) {
        this.createdDate = createdDate;
        this.text = text;
    }

    public SequenceExecutionLogEntry() {
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getText() {
        return text;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setText(String text) {
        this.text = text;
    }
}
