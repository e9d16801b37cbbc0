/*
 * A record that answers a statement-management stimulant with a success flag and a message.
 */
package com.espertech.esper.eeutil.domain.debug.core;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

/**
 * The outcome of a statement start; a stop answers with the no-argument form.
 */
public class DebugEventStimulantMgmtA implements DebugEventA {
    private boolean success;
    private String message;

    /**
     * A default-built answer reads success false and message null, the same as a failed start that
     * gave no message.
     */
    public DebugEventStimulantMgmtA(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public DebugEventStimulantMgmtA() {
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
