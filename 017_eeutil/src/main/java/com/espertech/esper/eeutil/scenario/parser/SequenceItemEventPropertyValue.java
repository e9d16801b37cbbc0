/*
 * Abstract base for an event property value; the compiler handles its constant and expression
 * subclasses.
 */
package com.espertech.esper.eeutil.scenario.parser;

public abstract class SequenceItemEventPropertyValue
{
}
