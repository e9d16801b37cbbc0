package com.espertech.esper.hqsvc.clientdata;

/**
 * The path names no file or directory of the store.
 */
public class FileManagementFileNotFoundException extends FileManagementException
{
    public FileManagementFileNotFoundException(String message)
    {
        super(message);
    }
}
