/*
 * Wraps a list of ResourceServerDetail objects in a serializable bean; the list is kept and
 * returned by reference, not copied.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;
import java.util.List;

public class ResourceServerDetailList implements Serializable
{
    private List<ResourceServerDetail> resourceDetails;

    public ResourceServerDetailList(List<ResourceServerDetail> resourceDetails)
    {
        this.resourceDetails = resourceDetails;
    }

    /**
     * Leaves the list null rather than empty until set.
     */
    public ResourceServerDetailList()
    {
    }

    public List<ResourceServerDetail> getResourceDetails()
    {
        return resourceDetails;
    }

    public void setResourceDetails(List<ResourceServerDetail> resourceDetails)
    {
        this.resourceDetails = resourceDetails;
    }
}
