/*
 * Immutable pairing of a line number with the raw text of that line, both fixed at construction.
 */
package com.espertech.esper.eeutil.scenario.parser;

public class InstructionTextLineNumPair
{
    private final int lineNum;
    private final String lineText;

    public InstructionTextLineNumPair(int lineNum, String lineText)
    {
        this.lineNum = lineNum;
        this.lineText = lineText;
    }

    public int getLineNum()
    {
        return lineNum;
    }

    public String getLineText()
    {
        return lineText;
    }
}
