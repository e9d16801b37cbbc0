/*
 * Rebuilds a descriptor object from XML text through a freshly configured XStream, logging the
 * input at info level first. The caller must cast the returned Object, and any failure is rethrown
 * with the XML appended.
 */
package com.espertech.esper.jmx.agent.xml;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XMLUnmarshaller
{
    private static Log log = LogFactory.getLog(XMLUnmarshaller.class);

    public static Object unmarshal(String xml)
    {
        try
        {
            log.info("Unmarshalling xml " + xml);

            return XStreamUtil.getXStream().fromXML(xml);

        }catch(Exception ex)
        {
            throw new RuntimeException("Error unmarshalling:" + ex.getMessage() + " \n xml=" + xml,ex);
        }
    }
}
