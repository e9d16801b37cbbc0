package com.espertech.esper.ceppushsvc.schedule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implementation of scheduling service for evaluating time schedules and returning call-back handles
 * when schedules have been reached.
 */
public class PublishScheduleServiceImpl implements PublishScheduleService
{
    private static final Log log = LogFactory.getLog(PublishScheduleServiceImpl.class);
    /**
     * Trigger time to the handles due then; sorted so evaluate can take every slot up to now with
     * one headMap.
     */
    private final SortedMap<Long, List<PublishScheduleHandle>> timeHandleMap = new TreeMap<Long, List<PublishScheduleHandle>>();
    /**
     * Maps each scheduled handle to the slot list holding it, so remove needs no scan; a handle
     * sits in at most one slot.
     */
    private final Map<PublishScheduleHandle, List<PublishScheduleHandle>> handleSetMap = new Hashtable<PublishScheduleHandle, List<PublishScheduleHandle>>();

    /**
     * The current time.
     */
    private volatile long currentTime;

    /**
     * Ctor.
     * @param startTime - start time
     */
    public PublishScheduleServiceImpl(long startTime)
    {
        // Base time for add until setTime is first called.
        this.currentTime = startTime;
    }

    public void destroy()
    {
        log.debug("Destroying scheduling service");
        handleSetMap.clear();
        timeHandleMap.clear();
    }

    /**
     * Gets time.
     * @return the time
     */
    public long getTime()
    {
        return currentTime;
    }

    /**
     * Sets time.
     * @param currentTime The time.
     */
    public final synchronized void setTime(long currentTime)
    {
        this.currentTime = currentTime;
    }

    /**
     * Add an external scheduled callback to the scheduling service.
     * @param afterMSec is the number of milliseconds to wait before the scheduled shall occur
     * @param handle is the callback provided to the scheduling service for reinvokation once the
     * time to wait has expired.
     */
    public final synchronized boolean add(long afterMSec, PublishScheduleHandle handle)
    {
        // Rejecting a duplicate keeps each handle in a single slot list.
        if(handleSetMap.containsKey(handle))
        {
            // remove before adding the handle again
            return false;            
        }
        // Relative to the last time set, not the wall clock; e.g. time 1000 plus 500 fires at the
        // first evaluate with time at or after 1500. Zero or negative values are due at the next
        // evaluate.
        long triggerOnTime = currentTime + afterMSec;
        addTrigger(handle, triggerOnTime);
        return true;
    }

    /**
     * Remove an external scheduled callback.
     * @param handle is the callback instance to remove
     */
    public final synchronized void remove(PublishScheduleHandle handle)
    {
        List<PublishScheduleHandle> handleSet = handleSetMap.get(handle);
        if (handleSet == null)
        {
            return;
        }
        // This can leave an empty list under its time key, which getTimeHandleCount still counts
        // until evaluate passes that time.
        handleSet.remove(handle);
        handleSetMap.remove(handle);
    }

    /**
     * Find all schedules up to and including the current time and add
     * the callbacks for those schedules to the given collection.
     * @param handles collection receiving the callbacks
     */
    public final synchronized void evaluate(Collection<PublishScheduleHandle> handles)
    {
        // headMap excludes its bound, so adding 1 takes slots due exactly now; e.g. time 1500
        // takes keys up to and including 1500.
        SortedMap<Long, List<PublishScheduleHandle>> headMap = timeHandleMap.headMap(currentTime + 1);

        // gather keys to remove
        List<Long> removeKeys = new LinkedList<Long>();

        for (Map.Entry<Long, List<PublishScheduleHandle>> entry : headMap.entrySet())
        {
            Long key = entry.getKey();
            List<PublishScheduleHandle> value = entry.getValue();

            removeKeys.add(key);

            for (PublishScheduleHandle stmtDesc : value)
            {
                handles.add(stmtDesc);
            }
        }

        // remove all entries for the head map
        for (Map.Entry<Long, List<PublishScheduleHandle>> entry : headMap.entrySet())
        {
            for (PublishScheduleHandle stmtDesc : entry.getValue())
            {
                // Clearing the reverse entry lets a fired handle be added again.
                handleSetMap.remove(stmtDesc);
            }
        }

        // Keys are dropped only after both loops, since removing from timeHandleMap while
        // iterating its head-map view fails with ConcurrentModificationException.
        for (Long key : removeKeys)
        {
            timeHandleMap.remove(key);
        }
    }

    // Adds a callback to be performed at the given time.
    private void addTrigger(PublishScheduleHandle handle, long triggerTime)
    {
        // add to time handle map
        List<PublishScheduleHandle> handleSet = timeHandleMap.get(triggerTime);
        // Handles sharing a trigger time share one list and are returned in insertion order.
        if (handleSet == null)
        {
            handleSet = new ArrayList<PublishScheduleHandle>();
            timeHandleMap.put(triggerTime, handleSet);
        }
        handleSet.add(handle);

        // add to handle set map
        handleSetMap.put(handle, handleSet);
    }

    /**
     * Returns the size of the collection of schedule timeslots.
     * @return size of set of schedule timeslots
     */
    public int getTimeHandleCount()
    {
        return timeHandleMap.size();
    }

    /**
     * Returns the timestamp that is furthest in time from the current time.
     * @return furthest time
     */
    public long getFurthestTimeHandle()
    {
        // Throws NoSuchElementException when nothing is scheduled.
        return timeHandleMap.lastKey();
    }

    /**
     * Returns the number of callback instances.
     * @return count of total callbacks
     */
    public int getScheduleHandleCount()
    {
        return handleSetMap.size();
    }

    /**
     * Returns all time schedule handles for timers.
     * @return collection of time schedule handles
     */
    public PublishScheduleHandle[] getHandles()
    {
        Set<PublishScheduleHandle> keySet = handleSetMap.keySet();
        // Snapshot of handles still waiting; fired or removed handles are absent.
        PublishScheduleHandle[] handles = keySet.toArray(new PublishScheduleHandle[keySet.size()]);
        return handles;
    }
}
