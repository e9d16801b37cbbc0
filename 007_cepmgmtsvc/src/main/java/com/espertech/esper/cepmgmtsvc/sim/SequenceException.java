package com.espertech.esper.cepmgmtsvc.sim;

/**
 * Thrown when a sequence execution request names an unknown or duplicate sequence or a state it
 * cannot take; the field name tells which request field is at fault.
 */
public class SequenceException extends Exception
{
    private String fieldName;

    public SequenceException(String message, String fieldName)
    {
        super(message);
        this.fieldName = fieldName;
    }

    public String getFieldName()
    {
        return fieldName;
    }
}
