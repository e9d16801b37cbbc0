/*
 * Checked exception for a scenario line that fails to parse, keeping the line text and number;
 * unlike InstructionException, its message puts the trimmed line last.
 */
package com.espertech.esper.eeutil.scenario.parser;

/**
 * Indicates exception from parsing a scenario testcase.
 */
public class SequenceParseException extends Exception
{
    private int lineNumber;
    private String line;

    public SequenceParseException(String line, int lineNumber, String message, Exception ex)
    {
        super(compileMessage(line, lineNumber, message), ex);
        this.lineNumber = lineNumber;
        this.line = line;
    }

    private static String compileMessage(String line, int lineNumber, String message)
    {
        return "Invalid instruction at line " + lineNumber + ": " + message + " [" + line.trim() + "]";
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
