/*
 * Pairs a compiled instruction with the sequence item it came from, so the item's line number and
 * text stay available next to the instruction.
 */
package com.espertech.esper.eeutil.scenario.parser;

public class InstructionAndSequenceItemPair
{
    private final InstructionCompiled instruction;
    private final SequenceItem sequenceItem;

    public InstructionAndSequenceItemPair(InstructionCompiled instruction, SequenceItem sequenceItem)
    {
        this.instruction = instruction;
        this.sequenceItem = sequenceItem;
    }

    public InstructionCompiled getInstruction()
    {
        return instruction;
    }

    public SequenceItem getSequenceItem()
    {
        return sequenceItem;
    }
}
