/*
 * Immutable composite map key that pairs an endpoint string with a numeric resource id, so an
 * entry can be found by both at once; two keys are equal only when both parts match.
 */
package com.espertech.esper.hqsvc.directory;

/**
 * Combined endpoint and resource as a key type to hashmaps
 */
public class EndpointResource
{
    private final String endpoint;
    private final int resourceId;

    public EndpointResource(String endpoint, int resourceId)
    {
        this.endpoint = endpoint;
        this.resourceId = resourceId;
    }

    public String getEndpoint()
    {
        return endpoint;
    }

    public int getResourceId()
    {
        return resourceId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        EndpointResource that = (EndpointResource) o;

        if (resourceId != that.resourceId) {
            return false;
        }
        if (!endpoint.equals(that.endpoint)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        // Uses the usual 31-multiplier combination: endpoint "a" (hash 97) with id 5 gives 31*97+5
        // = 3012. The endpoint must be non-null, since both this method and equals call methods on
        // it.
        int result = endpoint.hashCode();
        result = 31 * result + resourceId;
        return result;
    }
}
