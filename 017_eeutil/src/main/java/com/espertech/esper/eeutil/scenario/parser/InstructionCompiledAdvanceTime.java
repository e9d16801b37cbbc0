/*
 * Carries an absolute engine time to advance to, which the instruction compiler computes from
 * assignments and offsets.
 */
package com.espertech.esper.eeutil.scenario.parser;

/**
 * Instruction to advance the engine time.
 */
public class InstructionCompiledAdvanceTime implements InstructionCompiled
{
    private final long time;

    public InstructionCompiledAdvanceTime(long time)
    {
        this.time = time;
    }

    public long getTime()
    {
        return time;
    }
}
