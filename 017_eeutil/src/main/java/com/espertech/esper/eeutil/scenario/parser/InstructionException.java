/*
 * Checked exception for a sequence item that cannot be compiled. It keeps the offending line text
 * and line number alongside a message that embeds both.
 */
package com.espertech.esper.eeutil.scenario.parser;

/**
 * Indicates exception from compiling an instruction.
 */
public class InstructionException extends Exception
{
    private int lineNumber;
    private String line;

    public InstructionException(String line, int lineNumber, String message, Exception ex)
    {
        super(compileMessage(line, lineNumber, message), ex);
        this.lineNumber = lineNumber;
        this.line = line;
    }

    public InstructionException(SequenceItem pair, String message)
    {
        super(compileMessage(pair.getItemText(), pair.getLineNum(), message));
        this.lineNumber = pair.getLineNum();
        this.line = pair.getItemText();
    }

    public InstructionException(SequenceItem pair, Exception ex)
    {
        super(compileMessage(pair.getItemText(), pair.getLineNum(), ex.getMessage()), ex);
        this.lineNumber = pair.getLineNum();
        this.line = pair.getItemText();
    }

    public InstructionException(String line, int lineNumber, String message)
    {
        super(compileMessage(line, lineNumber, message));
        this.lineNumber = lineNumber;
        this.line = line;
    }

    private static String compileMessage(String line, int lineNumber, String message)
    {
        return "Invalid instruction at line " + lineNumber + " [" + line.trim() + "]: " + message;
    }

    public int getLineNumber()
    {
        return lineNumber;
    }

    public String getLine()
    {
        return line;
    }
}
