package com.espertech.esper.ceppushsvc.client.config;

/**
 * A channel's batched sending: one message every interval, or sooner once count items are queued.
 */
public class BatchedService
{
    private long intervalMSec;
    private Integer count;

    public long getIntervalMSec()
    {
        return intervalMSec;
    }

    public void setIntervalMSec(long intervalMSec)
    {
        this.intervalMSec = intervalMSec;
    }

    /**
     * Returns the item count that triggers a send, or null when only the interval does.
     * @return count or null
     */
    public Integer getCount()
    {
        return count;
    }

    public void setCount(Integer count)
    {
        this.count = count;
    }
}
