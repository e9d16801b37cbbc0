package com.espertech.esper.ceppushsvc.publish;

/**
 * Descriptor for a concrete resource for observation and a given statement.
 */
public class PublisherConcreteTypeStmt implements PublisherConcreteType
{
    private final String engineURI;
    private final String statementName;

    /**
     * Ctor.
     * @param engineURI for the statement
     * @param statementName statement name
     */
    public PublisherConcreteTypeStmt(String engineURI, String statementName)
    {
        this.engineURI = engineURI;
        this.statementName = statementName;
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
     * Statement name
     * @return statement name
     */
    public String getStatementName()
    {
        return statementName;
    }

    /**
     * Equal when both engine URI and statement name match, so the same statement name in another
     * engine is a different descriptor. Both fields are read without a null check.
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

        PublisherConcreteTypeStmt that = (PublisherConcreteTypeStmt) o;

        if (!engineURI.equals(that.engineURI))
        {
            return false;
        }
        if (!statementName.equals(that.statementName))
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
        result = 31 * result + statementName.hashCode();
        return result;
    }
}
