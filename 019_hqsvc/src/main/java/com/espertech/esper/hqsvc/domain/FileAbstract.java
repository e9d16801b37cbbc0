/*
 * Describes one entry of the file store by name, path, whether it is a directory and its
 * last-modified time, which is kept as a string.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * A file or directory of the file store.
 */
public class FileAbstract implements Serializable {
    private String name;
    private String path;
    /**
     * directory is a boxed Boolean, so it can be null as well as true or false.
     */
    private Boolean directory;
    private String lastModified;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Boolean getDirectory() {
        return directory;
    }

    public void setDirectory(Boolean directory) {
        this.directory = directory;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }
}
