// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.context.util;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** The lock a statement's agent instance holds while it processes an event or is inspected. */
public class StatementAgentInstanceLock {
    private final String name;
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public StatementAgentInstanceLock(String name) { this.name = name; }

    public void acquireWriteLock() { lock.writeLock().lock(); }

    /** Tries for the given milliseconds; false if the lock was not obtained. */
    public boolean acquireWriteLock(long msecTimeout) {
        try {
            return lock.writeLock().tryLock(msecTimeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    public void releaseWriteLock() { lock.writeLock().unlock(); }
    public void acquireReadLock() { lock.readLock().lock(); }
    public void releaseReadLock() { lock.readLock().unlock(); }

    public String toString() { return "StatementAgentInstanceLock " + name; }
}
