/*
 * Describes one engine by its URI string together with the names of its named windows and tables,
 * as a JAXB root element.
 */
package com.espertech.esper.eeutil.domain.mgmt;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class EngineDetail {
    private String engineURI;
    /**
     * Both name arrays are stored and returned by reference without copying; either is null when
     * built with the no-argument constructor and not set.
     */
    private String[] namedWindows;
    private String[] tables;

    public EngineDetail(String engineURI, String[] namedWindows, String[] tables) {
        this.engineURI = engineURI;
        this.namedWindows = namedWindows;
        this.tables = tables;
    }

    public EngineDetail() {
    }

    public void setEngineURI(String engineURI) {
        this.engineURI = engineURI;
    }

    public void setNamedWindows(String[] namedWindows) {
        this.namedWindows = namedWindows;
    }

    public String getEngineURI() {
        return engineURI;
    }

    public String[] getNamedWindows() {
        return namedWindows;
    }

    public String[] getTables() {
        return tables;
    }

    public void setTables(String[] tables) {
        this.tables = tables;
    }
}
