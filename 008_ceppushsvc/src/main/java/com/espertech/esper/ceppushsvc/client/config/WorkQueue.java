package com.espertech.esper.ceppushsvc.client.config;

/**
 * Work queue for iterate and on-demand snapshots; zero or fewer threads runs the work inline.
 */
public class WorkQueue
{
    private int numThreads;

    public int getNumThreads()
    {
        return numThreads;
    }

    public void setNumThreads(int numThreads)
    {
        this.numThreads = numThreads;
    }
}
