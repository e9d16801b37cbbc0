package com.espertech.esper.ceppushsvc.publish;

/**
 * A descriptor for a concrete resource type for publishing.
 */
public interface PublisherConcreteType
{
}
