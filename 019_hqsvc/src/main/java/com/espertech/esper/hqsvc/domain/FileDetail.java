package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;
import java.util.List;

/**
 * A file with its body, or a directory with its children.
 */
public class FileDetail extends FileAbstract {
    private String body;
    private List<FileAbstract> children;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public List<FileAbstract> getChildren() {
        return children;
    }

    public void setChildren(List<FileAbstract> children) {
        this.children = children;
    }
}
