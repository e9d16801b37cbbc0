package com.espertech.esper.eeutil.domain.mgmt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Wraps the list so it can travel as a single XML root element; the list is kept by reference.
 */
@XmlRootElement
public class EngineInstanceList {
    private List<EngineInstance> engines;

    public EngineInstanceList(List<EngineInstance> engines) {
        this.engines = engines;
    }

    public EngineInstanceList() {
    }

    public List<EngineInstance> getEngines() {
        return engines;
    }

    public void setEngines(List<EngineInstance> engines) {
        this.engines = engines;
    }
}
