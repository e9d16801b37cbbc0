package com.espertech.esper.eeutil.domain.common;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Describes one statement: name, EPL text, description, state (lower-case statement state name)
 * and whether it is a pattern statement.
 * Also parsed from posted JSON, where only the fields the request needs are set.
 */
@XmlRootElement
public class StatementDetail {
    private String statementName;
    private String epl;
    private String description;
    private String state;
    private boolean pattern;

    public StatementDetail(String statementName, String epl, String description, String state, boolean pattern) {
        this.statementName = statementName;
        this.epl = epl;
        this.description = description;
        this.state = state;
        this.pattern = pattern;
    }

    public StatementDetail() {
    }

    public String getStatementName() {
        return statementName;
    }

    public void setStatementName(String statementName) {
        this.statementName = statementName;
    }

    public String getEpl() {
        return epl;
    }

    public void setEpl(String epl) {
        this.epl = epl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isPattern() {
        return pattern;
    }

    public void setPattern(boolean pattern) {
        this.pattern = pattern;
    }
}
