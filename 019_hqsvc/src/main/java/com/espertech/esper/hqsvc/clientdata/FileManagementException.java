package com.espertech.esper.hqsvc.clientdata;

/**
 * A file store operation that cannot be done, such as a path outside the store.
 */
public class FileManagementException extends Exception
{
    public FileManagementException(String message)
    {
        super(message);
    }

    public FileManagementException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
