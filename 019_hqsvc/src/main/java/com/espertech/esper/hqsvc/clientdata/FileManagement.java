package com.espertech.esper.hqsvc.clientdata;

import com.espertech.esper.hqsvc.domain.FileAbstract;
import com.espertech.esper.hqsvc.domain.FileDetail;

import java.io.File;

/**
 * Store of the console's user files (eventlets, pages, traces) under one root. Paths are relative to
 * the root and "/" separated; a directory read lists its children.
 */
public interface FileManagement
{
    public FileDetail readTopDir() throws FileManagementException;

    public FileDetail readDirOrFile(String relPath) throws FileManagementException;

    public void deleteFileOrDir(String relPath) throws FileManagementException;

    /**
     * Replaces the body of an existing file.
     */
    public FileAbstract updateFile(String relPath, FileDetail detail) throws FileManagementException;

    /**
     * Creates a directory (detail's directory flag set) or a file with the detail's body.
     */
    public FileAbstract createDirOrFile(String relPath, FileDetail detail) throws FileManagementException;

    public File getFile(String relPath) throws FileManagementException;
}
