/*
 * Declares an empty class with no fields or methods.
 */
package com.espertech.esper.cepmgmtsvc.sim;

public class SequenceExecutionLogManager
{
}
