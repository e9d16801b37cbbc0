/*
 * Wraps a single text string as a JAXB root element; the no-argument constructor and setter let
 * JAXB rebuild it when unmarshalling.
 */
package com.espertech.esper.eeutil.domain.mgmt;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class DeploymentValidation {
    private String text;

    public DeploymentValidation(String text) {
        this.text = text;
    }

    public DeploymentValidation() {
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
