/*
 * Holds the header fields shared by every publishable; ChannelPublisher writes these before
 * calling the subclass's write.
 */
package com.espertech.esper.ceppushsvc.publish;

public abstract class PublishableBase implements Publishable {
    private final long arrivalTime;
    /**
     * May be null; it is written as-is into each entry header.
     */
    private final String optionalActivationId;
    private final PublisherConcreteResource concreteResource;

    protected PublishableBase(long arrivalTime, String optionalActivationId, PublisherConcreteResource concreteResource) {
        this.arrivalTime = arrivalTime;
        this.optionalActivationId = optionalActivationId;
        this.concreteResource = concreteResource;
    }

    public String getOptionalActivationId() {
        return optionalActivationId;
    }

    public long getArrivalTime() {
        return arrivalTime;
    }

    public PublisherConcreteResource getConcreteResource() {
        return concreteResource;
    }
}
