/*
 * Called by the runnable on the worker thread once its run ends.
 */
package com.espertech.esper.cepmgmtsvc.sim;

public interface SequenceExecutionStopCallback
{
    public void stopped();
}
