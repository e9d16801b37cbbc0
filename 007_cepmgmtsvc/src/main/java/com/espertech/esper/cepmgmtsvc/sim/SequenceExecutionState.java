/*
 * The two states of an execution; toDesc reports name() and the service parses with valueOf.
 */
package com.espertech.esper.cepmgmtsvc.sim;

public enum SequenceExecutionState {
    STOPPED, STARTED
}
