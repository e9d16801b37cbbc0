package com.espertech.esper.eeutil.scenario.parser;

/**
 * Instruction to execute as interpreted from the DSL.
 */
public interface InstructionCompiled
{
}
