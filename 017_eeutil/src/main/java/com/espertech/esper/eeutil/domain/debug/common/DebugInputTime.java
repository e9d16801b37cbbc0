/*
 * Mutable record of one time input: a long timestamp, an engine time string and an input event id.
 */
package com.espertech.esper.eeutil.domain.debug.common;

public class DebugInputTime {
    private long currentTimestamp;
    /**
     * Kept alongside currentTimestamp with no conversion between them, so the two values can
     * disagree.
     */
    private String engineTime;

    /**
     * The two-argument constructor leaves this null, so only the setter assigns it.
     */
    private String inputEventId;

    public DebugInputTime(long currentTimestamp, String engineTime) {
        this.currentTimestamp = currentTimestamp;
        this.engineTime = engineTime;
    }

    public DebugInputTime() {
    }

    public long getCurrentTimestamp() {
        return currentTimestamp;
    }

    public void setCurrentTimestamp(long currentTimestamp) {
        this.currentTimestamp = currentTimestamp;
    }

    public String getInputEventId() {
        return inputEventId;
    }

    public void setInputEventId(String inputEventId) {
        this.inputEventId = inputEventId;
    }

    public String getEngineTime() {
        return engineTime;
    }

    public void setEngineTime(String engineTime) {
        this.engineTime = engineTime;
    }
}
