// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.join.table;

/**
 * Kind of an index; the stand-in keeps no indexes, so there are no constants.
 */
public enum EventTableOrganizationType {
}
