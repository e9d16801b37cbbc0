/*
 * JAXB root element wrapping one XML string; the no-argument constructor lets JAXB create an
 * instance before filling the field.
 */
package com.espertech.esper.hqsvc.domain;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class XmlDocument {
    private String xml;

    public XmlDocument(String xml) {
        this.xml = xml;
    }

    public XmlDocument() {
    }

    public String getXml() {
        return xml;
    }

    public void setXml(String xml) {
        this.xml = xml;
    }
}
