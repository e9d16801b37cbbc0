package com.espertech.esper.ceppushsvc.publish;

/**
 * Descriptor for a concrete resource for observation and a given variable.
 */
public class PublisherConcreteTypeVariable implements PublisherConcreteType
{
    private final String engineURI;
    private final String variableName;

    /**
     * Ctor.
     * @param engineURI for the variable
     * @param variableName variable name
     */
    public PublisherConcreteTypeVariable(String engineURI, String variableName)
    {
        this.engineURI = engineURI;
        this.variableName = variableName;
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
     * Variable name
     * @return variable name
     */
    public String getVariableName()
    {
        return variableName;
    }

    /**
     * Equal when both engine URI and variable name match, so the same variable name in another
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

        PublisherConcreteTypeVariable that = (PublisherConcreteTypeVariable) o;

        if (!engineURI.equals(that.engineURI))
        {
            return false;
        }
        if (!variableName.equals(that.variableName))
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
        result = 31 * result + variableName.hashCode();
        return result;
    }
}
