package com.espertech.esper.ceppushsvc.publish;

/**
 * Descriptor for a concrete resource for observation and a given query.
 */
public class PublisherConcreteTypeOnDemandQuery implements PublisherConcreteType
{
    private final String engineURI;
    private final String query;

    /**
     * Ctor.
     * @param engineURI for the query
     * @param query query
     */
    public PublisherConcreteTypeOnDemandQuery(String engineURI, String query)
    {
        this.engineURI = engineURI;
        this.query = query;
    }

    /**
     * Returns engine URI
     * @return engine URI
     */
    public String getEngineURI()
    {
        return engineURI;
    }

    /**
     * Returns query
     * @return query
     */
    public String getQuery()
    {
        return query;
    }

    /**
     * Equal only when engine URI and query text match exactly, so queries that differ in
     * whitespace or case give distinct descriptors.
     */
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass()))
        {
            return false;
        }

        PublisherConcreteTypeOnDemandQuery that = (PublisherConcreteTypeOnDemandQuery) o;

        if (!engineURI.equals(that.engineURI))
        {
            return false;
        }
        if (!query.equals(that.query))
        {
            return false;
        }

        return true;
    }

    /**
     * Must combine the same two fields as equals so that map lookups stay consistent.
     */
    public int hashCode()
    {
        int result = engineURI.hashCode();
        result = 31 * result + query.hashCode();
        return result;
    }
}
