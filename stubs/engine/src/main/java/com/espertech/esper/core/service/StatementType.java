// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

public enum StatementType {
    SELECT, INSERT_INTO, CREATE_WINDOW, CREATE_VARIABLE, CREATE_SCHEMA, CREATE_DATAFLOW, ON_DEMAND, PATTERN, UNRECOGNIZED
}
