/*
 * Read options with a single flag, retainEmptyTimeCallbacks, which is false by default and has no
 * setter, so it cannot change after construction.
 */
package com.espertech.esper.eeutil.debug;

public class DebugReadFileOptions {

    private boolean retainEmptyTimeCallbacks = false;

    public DebugReadFileOptions(boolean retainEmptyTimeCallbacks) {
        this.retainEmptyTimeCallbacks = retainEmptyTimeCallbacks;
    }

    public DebugReadFileOptions() {
    }

    public boolean isRetainEmptyTimeCallbacks() {
        return retainEmptyTimeCallbacks;
    }
}
