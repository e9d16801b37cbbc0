/*
 * Keeps a bounded, timestamped message log for one sequence execution. The worker thread writes to
 * it and management calls read it, under a read-write lock.
 */
package com.espertech.esper.cepmgmtsvc.sim;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SequenceExecutionLogKeeper
{
    private ReadWriteLock logEntryLock;
    private List<SequenceExecutionLogEntry> logEntries;
    
    public SequenceExecutionLogKeeper()
    {
        logEntries = new ArrayList<SequenceExecutionLogEntry>();
        logEntryLock = new ReentrantReadWriteLock();
    }

    public SequenceExecutionLogEntry[] getLogEntries()
    {
        logEntryLock.readLock().lock();

        try
        {
            // Returns a copy as an array, so callers iterate without holding the lock.
            return logEntries.toArray(new SequenceExecutionLogEntry[logEntries.size()]);
        }
        finally
        {
            logEntryLock.readLock().unlock();
        }
    }

    public void addLog(String message)
    {
        logEntryLock.writeLock().lock();

        try
        {
            long now = new Date().getTime();
            
            logEntries.add(new SequenceExecutionLogEntry(now, message));
            // Trimming starts only past 100 entries: the oldest is dropped, then any others more
            // than an hour old. At 101 entries with none old, the list returns to 100. The new
            // entry has age zero, so it is never removed.
            if (logEntries.size() > 100)
            {
                logEntries.remove(0);

                // keep deleting as long as items are older than an hour
                while (!logEntries.isEmpty() && now - logEntries.get(0).getDate() > 3600000)
                {
                    logEntries.remove(0);
                }
            }
        }
        finally
        {
            logEntryLock.writeLock().unlock();
        }
    }
}
