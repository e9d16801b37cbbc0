package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.eeutil.domain.push.LogicalResourceIterate;

/**
 * A concrete resource for observation, for use with maps of concrete resource to delivery.
 */
public class PublisherConcreteResourceVariable implements PublisherConcreteResource
{
    private final String engineURI;
    private final String variableName;
    private final LogicalResourceIterate iterate;

    /**
     * Ctor.
     * @param engineURI engine URI
     * @param variableName variable name
     * @param iterate iterate config
     */
    public PublisherConcreteResourceVariable(String engineURI, String variableName, LogicalResourceIterate iterate)
    {
        this.engineURI = engineURI;
        this.variableName = variableName;
        this.iterate = iterate;
    }

    /**
     * Returns the engine URI for the variable.
     * @return engine URI
     */
    public String getEngineURI()
    {
        return engineURI;
    }

    /**
     * Returns the variable name.
     * @return variable name
     */
    public String getVariableName()
    {
        return variableName;
    }

    /**
     * Returns the iterate config.
     * @return iterate config
     */
    public LogicalResourceIterate getIterate()
    {
        return iterate;
    }

    /**
     * Equality covers engine URI, variable name and iterate config, so the same variable under a
     * different iterate config is a separate key in resource-to-delivery maps.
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

        PublisherConcreteResourceVariable that = (PublisherConcreteResourceVariable) o;

        if (!engineURI.equals(that.engineURI))
        {
            return false;
        }
        // The iterate config may be null: two nulls are equal, while null and non-null are not.
        if (iterate != null ? !iterate.equals(that.iterate) : that.iterate != null)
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
     * Hashes the same three fields as equals; a null iterate config contributes 0.
     */
    public int hashCode()
    {
        int result = engineURI.hashCode();
        result = 31 * result + variableName.hashCode();
        result = 31 * result + (iterate != null ? iterate.hashCode() : 0);
        return result;
    }
}
