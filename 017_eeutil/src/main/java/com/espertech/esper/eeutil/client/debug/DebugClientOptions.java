/*
 * Holds a single flag, recordStatementManagement, that defaults to true; startSession passes these
 * options to the debug instrumentation provider.
 */
package com.espertech.esper.eeutil.client.debug;

public class DebugClientOptions {
    private boolean recordStatementManagement = true;

    public boolean isRecordStatementManagement() {
        return recordStatementManagement;
    }

    public void setRecordStatementManagement(boolean recordStatementManagement) {
        this.recordStatementManagement = recordStatementManagement;
    }
}
