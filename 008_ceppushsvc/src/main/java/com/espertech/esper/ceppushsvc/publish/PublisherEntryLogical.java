package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.eeutil.domain.message.PublisherResourceDescriptor;

import java.util.HashSet;
import java.util.Set;

/**
 * The publisher representation on a logical resource.
 */
public class PublisherEntryLogical
{
    private final PublisherLogicalResource logicalResource;
    /**
     * Not final: setConcreteResources replaces the whole set. It starts as an empty set, not null.
     */
    private Set<PublisherConcreteResource> concreteResources;
    private final PublisherResourceDescriptor publisherResourceDesc;
    private final ChannelPublisher channelPublisher;
    /**
     * Null means no stale callback is set.
     */
    private PublisherStaleCallback optionalStaleCallback;

    /**
     * Ctor.
     * @param logicalResource the logical resource
     * @param publisherResourceDesc type
     * @param channelPublisher publisher stateless descriptor
     */
    public PublisherEntryLogical(PublisherLogicalResource logicalResource, PublisherResourceDescriptor publisherResourceDesc, ChannelPublisher channelPublisher)
    {
        this.logicalResource = logicalResource;
        this.publisherResourceDesc = publisherResourceDesc;
        this.channelPublisher = channelPublisher;
        this.concreteResources = new HashSet<PublisherConcreteResource>();
    }

    /**
     * Returns the logical resource.
     * @return logical resource
     */
    public PublisherLogicalResource getLogicalResource()
    {
        return logicalResource;
    }

    /**
     * Returns the set of current concrete resources for the logical resource.
     * @return concrete resources
     */
    public Set<PublisherConcreteResource> getConcreteResources()
    {
        // Returns the field itself, so changes made through the returned set are seen by every
        // holder of this entry.
        return concreteResources;
    }

    /**
     * Updates the set of concrete resources for this logical resource.
     * @param concreteResources new set
     */
    public void setConcreteResources(Set<PublisherConcreteResource> concreteResources)
    {
        // Stores the caller's set as given, so later changes the caller makes to that set show
        // through here.
        this.concreteResources = concreteResources;
    }

    /**
     * Returns the type.
     * @return publisher entry type.
     */
    public PublisherResourceDescriptor getPublisherResourceDesc()
    {
        return publisherResourceDesc;
    }

    /**
     * Returns the optional stale callback set or null if none set.
     * @return stale callback
     */
    public PublisherStaleCallback getOptionalStaleCallback()
    {
        return optionalStaleCallback;
    }

    /**
     * Returns the publisher.
     * @return publisher
     */
    public ChannelPublisher getChannelPublisher()
    {
        return channelPublisher;
    }

    /**
     * Sets stale callback
     * @param optionalStaleCallback stale callback or null if none
     */
    public void setOptionalStaleCallback(PublisherStaleCallback optionalStaleCallback)
    {
        this.optionalStaleCallback = optionalStaleCallback;
    }
}
