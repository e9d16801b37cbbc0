/*
 * Identifies an engine-level resource by engine URI and resource type, used as a key in
 * ChannelPublisher's resource map.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.eeutil.domain.push.LogicalResourceEngineResourceType;

public class PublisherConcreteResourceEngine implements PublisherConcreteResource {
    private String engineURI;
    private LogicalResourceEngineResourceType type;

    public PublisherConcreteResourceEngine(String engineURI, LogicalResourceEngineResourceType type) {
        this.engineURI = engineURI;
        this.type = type;
    }

    public String getEngineURI() {
        return engineURI;
    }

    public LogicalResourceEngineResourceType getType() {
        return type;
    }

    /**
     * Both fields must be non-null, since equals and hashCode dereference them directly.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PublisherConcreteResourceEngine that = (PublisherConcreteResourceEngine) o;

        if (!engineURI.equals(that.engineURI)) {
            return false;
        }
        if (!type.equals(that.type)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int result = engineURI.hashCode();
        result = 31 * result + type.hashCode();
        return result;
    }
}
