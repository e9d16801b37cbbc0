/*
 * Wraps a list of NamedWindowDetail entries in a JAXB root element. The list is kept by reference,
 * so changes the caller makes after construction show through getNamedWindows.
 */
package com.espertech.esper.eeutil.domain.mgmt;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class NamedWindowDetailList {
    private List<NamedWindowDetail> namedWindows;

    public NamedWindowDetailList(List<NamedWindowDetail> namedWindows) {
        this.namedWindows = namedWindows;
    }

    public NamedWindowDetailList() {
    }

    public List<NamedWindowDetail> getNamedWindows() {
        return namedWindows;
    }

    public void setNamedWindows(List<NamedWindowDetail> namedWindows) {
        this.namedWindows = namedWindows;
    }
}
