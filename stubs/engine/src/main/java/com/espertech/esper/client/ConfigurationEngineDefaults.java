// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client;

import java.io.Serializable;

public class ConfigurationEngineDefaults implements Serializable {
    private final Threading threading = new Threading();

    public Threading getThreading() { return threading; }

    public static class Threading implements Serializable {
        private boolean internalTimerEnabled = true;

        public boolean isInternalTimerEnabled() { return internalTimerEnabled; }
        public void setInternalTimerEnabled(boolean internalTimerEnabled) { this.internalTimerEnabled = internalTimerEnabled; }
    }

    public enum ThreadingProfile { NORMAL, LARGE }
}
