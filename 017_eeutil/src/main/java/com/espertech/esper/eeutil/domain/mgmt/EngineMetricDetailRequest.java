/*
 * Carries a metric detail request: a list of statement names and an options value kept as an
 * unparsed JSON string, marshallable through JAXB.
 */
package com.espertech.esper.eeutil.domain.mgmt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class EngineMetricDetailRequest {
    private List<String> statementNames;
    /**
     * Kept as raw text; this class never parses it, so any content, well-formed or not, passes
     * through unchecked to whoever reads it.
     */
    private String optionsJson;

    public EngineMetricDetailRequest(List<String> statementNames, String optionsJson) {
        this.statementNames = statementNames;
        this.optionsJson = optionsJson;
    }

    public EngineMetricDetailRequest() {
    }

    public List<String> getStatementNames() {
        return statementNames;
    }

    public void setStatementNames(List<String> statementNames) {
        this.statementNames = statementNames;
    }

    public String getOptionsJson() {
        return optionsJson;
    }

    public void setOptionsJson(String optionsJson) {
        this.optionsJson = optionsJson;
    }
}
