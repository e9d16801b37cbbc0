package com.espertech.esper.ceppushsvc.publish;

/**
 * A logical resource is a logical source of data provided by an Esper engine.
 */
public interface PublisherLogicalResource
{
}
