// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/** The engine-wide lock: events are processed under the read lock, statement management under the write lock. */
public class ManagedReadWriteLock {
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public void acquireReadLock() { lock.readLock().lock(); }
    public void releaseReadLock() { lock.readLock().unlock(); }
    public void acquireWriteLock() { lock.writeLock().lock(); }
    public void releaseWriteLock() { lock.writeLock().unlock(); }
}
