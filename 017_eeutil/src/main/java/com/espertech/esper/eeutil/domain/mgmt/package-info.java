/**
 * Places every JAXB-bound class of this package in one XML namespace.
 */
@XmlSchema(namespace = "http://www.espertech.com/cepmgmtapi")
package com.espertech.esper.eeutil.domain.mgmt;

import javax.xml.bind.annotation.XmlSchema;
