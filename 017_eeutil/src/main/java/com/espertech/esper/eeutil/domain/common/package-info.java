/**
 * Sets the JAXB XML namespace applied to types declared in this package.
 */
@XmlSchema(namespace = "http://www.vendor.example/cepcommonapi")
package com.espertech.esper.eeutil.domain.common;

import javax.xml.bind.annotation.XmlSchema;
