/*
 * Holds new and old row arrays for one stream as a plain serializable bean, tagged with resource
 * and activation identifier arrays, a numeric type id and an arrival time. Values enter either
 * through the all-fields constructor or through setters after the no-arg constructor, and getters
 * return them unchanged; no method validates or derives anything.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * An event entry provides detail for individual insert and remove streams.
 */
public class EventEntryDetail implements Serializable
{
    private int[] resourceIds;
    private String[] activationIds;
    private int typeId;
    private long arrivalTime;
    /**
     * This array and oldRows are kept by reference, so a caller that changes an array after
     * handing it over also changes what this entry holds.
     */
    private Object[] newRows;
    private Object[] oldRows;

    /**
     * Leaves every array null and typeId and arrivalTime at zero until setters run.
     */
    public EventEntryDetail()
    {
    }

    public EventEntryDetail(int[] resourceIds, String[] activationIds, int typeId, long arrivalTime, Object[] newRows, Object[] oldRows)
    {
        this.resourceIds = resourceIds;
        this.activationIds = activationIds;
        this.typeId = typeId;
        this.arrivalTime = arrivalTime;
        this.newRows = newRows;
        this.oldRows = oldRows;
    }

    public int[] getResourceIds()
    {
        return resourceIds;
    }

    public void setResourceIds(int[] resourceIds)
    {
        this.resourceIds = resourceIds;
    }

    public String[] getActivationIds()
    {
        return activationIds;
    }

    public void setActivationIds(String[] activationIds)
    {
        this.activationIds = activationIds;
    }

    public int getTypeId()
    {
        return typeId;
    }

    public void setTypeId(int typeId)
    {
        this.typeId = typeId;
    }

    public Object[] getNewRows()
    {
        return newRows;
    }

    public void setNewRows(Object[] newRows)
    {
        this.newRows = newRows;
    }

    public Object[] getOldRows()
    {
        return oldRows;
    }

    public void setOldRows(Object[] oldRows)
    {
        this.oldRows = oldRows;
    }

    public long getArrivalTime()
    {
        return arrivalTime;
    }

    public void setArrivalTime(long arrivalTime)
    {
        this.arrivalTime = arrivalTime;
    }
}
