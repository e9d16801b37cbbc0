/*
 * Pairs two int counts, numStates and numMatches, in a mutable DebugEventA value; the two-argument
 * constructor fills both at once, and each setter replaces one field independently of the other.
 */
package com.espertech.esper.eeutil.domain.debug.regex;

import com.espertech.esper.eeutil.domain.debug.common.DebugEventA;

public class DebugEventRegExA implements DebugEventA
{
    private int numStates;
    private int numMatches;

    /**
     * Both counts start at 0 here until they are set.
     */
    public DebugEventRegExA()
    {
    }

    public DebugEventRegExA(int numStates, int numMatches)
    {
        this.numStates = numStates;
        this.numMatches = numMatches;
    }

    public int getNumStates()
    {
        return numStates;
    }

    public void setNumStates(int numStates)
    {
        this.numStates = numStates;
    }

    public int getNumMatches()
    {
        return numMatches;
    }

    public void setNumMatches(int numMatches)
    {
        this.numMatches = numMatches;
    }
}
