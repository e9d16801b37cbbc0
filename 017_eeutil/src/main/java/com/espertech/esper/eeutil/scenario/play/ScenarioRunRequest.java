/*
 * JAXB-bindable request carrying what a scenario run needs: a start date as text, the EPL source
 * and an event sequence, also as text.
 */
package com.espertech.esper.eeutil.scenario.play;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ScenarioRunRequest {

    /**
     * Kept as a string; nothing here parses or checks it.
     */
    private String startDate;
    private String epl;
    private String sequence;

    /**
     * JAXB needs this no-arg constructor to create the object before calling the setters.
     */
    public ScenarioRunRequest() {
    }

    public ScenarioRunRequest(String startDate, String epl, String sequence) {
        this.startDate = startDate;
        this.epl = epl;
        this.sequence = sequence;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEpl() {
        return epl;
    }

    public void setEpl(String epl) {
        this.epl = epl;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }
}
