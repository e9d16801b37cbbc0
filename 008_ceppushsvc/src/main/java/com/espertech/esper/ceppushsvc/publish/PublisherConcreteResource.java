/*
 * Marker type for map keys that identify what a publishable belongs to; implementations supply
 * value equality.
 */
package com.espertech.esper.ceppushsvc.publish;

public interface PublisherConcreteResource {
}
