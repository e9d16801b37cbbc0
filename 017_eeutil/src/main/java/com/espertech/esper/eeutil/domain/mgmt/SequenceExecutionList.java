/*
 * Wraps a list of SequenceExecution entries in a JAXB root element so the collection marshals as
 * one document. The list is stored by reference and is null after the no-argument constructor
 * until setSequenceExecutions is called.
 */
package com.espertech.esper.eeutil.domain.mgmt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class SequenceExecutionList {
    private List<SequenceExecution> sequenceExecutions;

    public SequenceExecutionList(List<SequenceExecution> sequenceExecutions) {
        this.sequenceExecutions = sequenceExecutions;
    }

    public SequenceExecutionList() {
    }

    public List<SequenceExecution> getSequenceExecutions() {
        return sequenceExecutions;
    }

    public void setSequenceExecutions(List<SequenceExecution> sequenceExecutions) {
        this.sequenceExecutions = sequenceExecutions;
    }
}
