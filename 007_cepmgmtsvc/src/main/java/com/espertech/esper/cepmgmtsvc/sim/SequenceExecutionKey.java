/*
 * Identifies a sequence execution by the pair of engine URI and execution name. The service uses
 * it as its map key, so the same name on different engines gives distinct entries.
 */
package com.espertech.esper.cepmgmtsvc.sim;

public class SequenceExecutionKey
{
    private final String engineURI;
    private final String sequenceExecutionName;

    public SequenceExecutionKey(String engineURI, String sequenceExecutionName)
    {
        this.engineURI = engineURI;
        this.sequenceExecutionName = sequenceExecutionName;
    }

    public String getEngineURI() {
        return engineURI;
    }

    public String getSequenceExecutionName() {
        return sequenceExecutionName;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SequenceExecutionKey that = (SequenceExecutionKey) o;

        if (engineURI != null ? !engineURI.equals(that.engineURI) : that.engineURI != null) return false;
        if (sequenceExecutionName != null ? !sequenceExecutionName.equals(that.sequenceExecutionName) : that.sequenceExecutionName != null)
            return false;

        return true;
    }

    /**
     * A null part counts as 0, so the hash is 31 times the URI hash plus the name hash; two null
     * parts give 0.
     */
    public int hashCode() {
        int result = engineURI != null ? engineURI.hashCode() : 0;
        result = 31 * result + (sequenceExecutionName != null ? sequenceExecutionName.hashCode() : 0);
        return result;
    }
}
