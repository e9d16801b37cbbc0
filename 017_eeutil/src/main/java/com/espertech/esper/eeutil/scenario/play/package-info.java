/**
 * Sets the XML namespace JAXB applies to the bound types of this package.
 */
@XmlSchema(namespace = "http://www.espertech.com/cepmgmtapi")
package com.espertech.esper.eeutil.scenario.play;

import javax.xml.bind.annotation.XmlSchema;
