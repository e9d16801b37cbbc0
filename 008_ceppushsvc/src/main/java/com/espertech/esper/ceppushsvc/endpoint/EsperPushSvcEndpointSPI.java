package com.espertech.esper.ceppushsvc.endpoint;

/**
 * SPI for the endpoint.
 */
public interface EsperPushSvcEndpointSPI
{
    /**
     * Set current time and evaluate schedules.
     * @param msec time to set
     */
    public void setTimeAndEvaluate(long msec);
}
