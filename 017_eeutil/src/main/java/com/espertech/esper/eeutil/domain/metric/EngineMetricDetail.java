/*
 * Root of the metric tree: a list of per-statement metrics. The @XmlRootElement annotation lets
 * JAXB marshal it as an XML document.
 */
package com.espertech.esper.eeutil.domain.metric;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class EngineMetricDetail {
    private List<EngineMetricStatement> statements;

    /**
     * JAXB needs a no-arg constructor so it can create the object before filling it through
     * setStatements.
     */
    public EngineMetricDetail() {
    }

    public EngineMetricDetail(List<EngineMetricStatement> statements) {
        this.statements = statements;
    }

    public List<EngineMetricStatement> getStatements() {
        return statements;
    }

    public void setStatements(List<EngineMetricStatement> statements) {
        this.statements = statements;
    }
}
