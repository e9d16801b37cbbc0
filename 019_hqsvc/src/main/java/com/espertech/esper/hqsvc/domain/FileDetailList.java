/*
 * Wraps a list of file details so that it can be written as a JAXB root element.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * List of files.
 */
@XmlRootElement
public class FileDetailList implements Serializable {
    private List<FileDetail> files;

    /**
     * JAXB needs this no-argument constructor to create the object before it fills the fields.
     */
    public FileDetailList() {
    }

    public FileDetailList(List<FileDetail> files) {
        this.files = files;
    }

    public List<FileDetail> getFiles() {
        return files;
    }

    public void setFiles(List<FileDetail> files) {
        this.files = files;
    }
}
