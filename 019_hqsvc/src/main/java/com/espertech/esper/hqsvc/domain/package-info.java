/**
 * Puts every JAXB-mapped type of this package in one XML namespace.
 */
@XmlSchema(namespace = "http://www.espertech.com/hqapi")
package com.espertech.esper.hqsvc.domain;

import javax.xml.bind.annotation.XmlSchema;
