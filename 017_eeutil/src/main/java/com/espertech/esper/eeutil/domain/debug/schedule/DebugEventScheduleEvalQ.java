/*
 * DebugEventQ holder that carries a single time string.
 */
package com.espertech.esper.eeutil.domain.debug.schedule;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventQ;

public class DebugEventScheduleEvalQ implements DebugEventQ {
    private String engineTime;

    public DebugEventScheduleEvalQ(String engineTime) {
        this.engineTime = engineTime;
    }

    /**
     * Leaves engineTime null until setEngineTime is called.
     */
    public DebugEventScheduleEvalQ() {
    }

    public String getEngineTime() {
        return engineTime;
    }

    public void setEngineTime(String engineTime) {
        this.engineTime = engineTime;
    }
}
