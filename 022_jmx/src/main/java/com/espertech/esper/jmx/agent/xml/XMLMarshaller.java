/*
 * Turns the descriptor objects of this package into XML strings through XMLWriter. Each public
 * marshal overload delegates to a private doMarshal, which writes a root element and its children
 * into a StringWriter-backed PrintWriter, closes the XMLWriter and returns the buffered text. The
 * event-type and named-window paths share writeTypeDescriptor and writeProperties. Failures are
 * logged and rethrown as RuntimeException with the cause attached, and the element names match the
 * aliases in XStreamUtil.
 */
package com.espertech.esper.jmx.agent.xml;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XMLMarshaller
{
    private static final Log log = LogFactory.getLog(XMLMarshaller.class);

    public static String marshal(StatementDetailCollection statementDetailColl)
    {
        try {

            return doMarshal(statementDetailColl);

        }
        catch (IOException ex)
        {
            // The message appends the cause's own text after the prefix, and the cause is kept for
            // the stack trace.
            String message = "Error marshalling:" + ex.getMessage();
            log.error(message, ex);
            throw new RuntimeException(message, ex);
        }
    }

    /**
     * Unlike the other overloads, this catches every Exception, so a runtime failure such as a
     * null part of detail is logged and wrapped as well as an IOException.
     */
    public static String marshal(EventTypeDetailDesc detail)
    {
        try{

           return doMarshal(detail);

        }catch(Exception ex) {
            String message = "Error marshalling:" + ex.getMessage();
            log.error(message, ex);
            throw new RuntimeException(message, ex);
        }
    }

    public static String marshal(NamedWindowCollection namedWindowColl)
    {
        try {

            return doMarshal(namedWindowColl);

        }catch (IOException ex)
        {
            String message = "Error marshalling:" + ex.getMessage();
            log.error(message,ex);
            throw new RuntimeException(message,ex);
        }
    }

    public static String marshal(EventTypeCollection eventTypeColl)
    {
        try {

            return doMarshal(eventTypeColl);

        }catch (IOException ex)
        {
            String message = "Error marshalling:" + ex.getMessage();
            log.error(message,ex);
            throw new RuntimeException(message,ex);

        }
    }

    /**
     * Writes eventtypedetail with its children in a fixed order: name, underlyingname, properties,
     * eventtype, supertypes, statementnames. An empty inner list still yields its wrapper element,
     * just with no children.
     */
    private static String doMarshal(EventTypeDetailDesc detail) throws IOException
    {
        final StringWriter buf = new StringWriter();
        final PrintWriter writer = new PrintWriter(buf);
        // Each writeEntity below is matched by a later endEntity; removing or reordering one
        // breaks the element nesting.
        final XMLWriter xml = new XMLWriter(writer);

        xml.writeEntity("eventtypedetail");

        xml.writeEntityClosed("name",detail.getName());
        xml.writeEntityClosed("underlyingname",detail.getUnderlyingname());

        writeProperties(xml,detail.getProperties().getProperties());

        writeTypeDescriptor(xml,detail.getEventtype());

        xml.writeEntity("supertypes");
        for(SupertypeDesc supertype: detail.getSupertypes().getSupertypes())
        {
            xml.writeEntity("supertype");

            xml.writeEntityClosed("name",supertype.getName());

            xml.endEntity();
        }
        xml.endEntity();

        xml.writeEntity("statementnames");

        for(StatementNameDesc statement : detail.getStatementnames().getStatementnames())
        {
            xml.writeEntity("statementname");

            xml.writeEntityClosed("name",statement.getName());

            xml.endEntity();
        }

        xml.endEntity();

        // Closes the root eventtypedetail element only after supertypes and statementnames have
        // each been closed.
        xml.endEntity();

        xml.close();

        return buf.toString();
    }

    /**
     * Writes one namedwindow per entry with name, epl, statementname, count and properties
     * children. An empty collection yields an empty namedwindows element.
     */
    private static String doMarshal(NamedWindowCollection namedWindowColl) throws IOException
    {
        final StringWriter buf = new StringWriter();
        final PrintWriter writer = new PrintWriter(buf);
        final XMLWriter xml = new XMLWriter(writer);

        xml.writeEntity("namedwindows");

        for(NamedWindowDesc desc : namedWindowColl.getNamedwindows())
        {
            xml.writeEntity("namedwindow");

            xml.writeEntityClosed("name", desc.getName());
            xml.writeEntityClosed("epl", desc.getEpl());
            xml.writeEntityClosed("statementname",desc.getStatementname());
            xml.writeEntityClosed("count",Long.toString(desc.getCount()));

            writeProperties(xml, desc.getProperties().getProperties());

            xml.endEntity();
        }

        xml.endEntity();

        xml.close();

        return buf.toString();
    }

    /**
     * Writes one statement per entry, turning lastchange and pattern into text, so lastchange 1000
     * and pattern true become 1000 and true.
     */
    private static String doMarshal(StatementDetailCollection stmtColl) throws IOException
    {
        final StringWriter buf = new StringWriter();
        final PrintWriter writer = new PrintWriter(buf);
        final XMLWriter xml = new XMLWriter(writer);

        xml.writeEntity("statements");

        for(StatementDetailDesc desc : stmtColl.getStatements())
        {
            xml.writeEntity("statement");

            xml.writeEntityClosed("name",desc.getName());

            xml.writeEntityClosed("epl",desc.getEpl());

            xml.writeEntityClosed("state",desc.getState());

            xml.writeEntityClosed("lastchange",Long.toString(desc.getLastchange()));

            xml.writeEntityClosed("pattern",Boolean.toString(desc.isPattern()));

            xml.writeEntityClosed("type",desc.getType());

            xml.endEntity();
        }
        xml.endEntity();

        xml.close();

        return buf.toString();

    }


    /**
     * Writes eventtypes with one eventtype element per descriptor, using the same helper as the
     * detail output so both have the same shape.
     */
    private static String doMarshal(EventTypeCollection eventTypes) throws IOException
    {
        final StringWriter buf = new StringWriter();
        final PrintWriter writer = new PrintWriter(buf);
        final XMLWriter xml = new XMLWriter(writer);

        xml.writeEntity("eventtypes");

        for(EventTypeDesc desc: eventTypes.getEventtypes())
        {
            writeTypeDescriptor(xml,desc);
        }

        xml.endEntity();

        xml.close();

        return buf.toString();
    }

    /**
     * Emits eventtype with name, typeclass, configured and applicationtype children; the
     * configured flag becomes the text true or false.
     */
    private static void writeTypeDescriptor(XMLWriter xml, EventTypeDesc desc) throws IOException {

        xml.writeEntity("eventtype");

        xml.writeEntityClosed("name",desc.getName());
        xml.writeEntityClosed("typeclass",desc.getTypeclass());
        xml.writeEntityClosed("configured",Boolean.toString(desc.isConfigured()));
        xml.writeEntityClosed("applicationtype",desc.getApplicationtype());

        xml.endEntity();
    }

    /**
     * Writes a properties wrapper with one property element per entry. Each element gets six fixed
     * children, plus three fragment children only when a fragment type name exists.
     */
    private static void writeProperties(XMLWriter xml,List<PropertyDesc> properties) throws IOException
    {
        xml.writeEntity("properties");

        for(PropertyDesc property : properties)
        {
            xml.writeEntity("property");

            xml.writeEntityClosed("name",property.getName());
            xml.writeEntityClosed("type",property.getType());
            xml.writeEntityClosed("requiresindex",Boolean.toString(property.isRequiresindex()));
            xml.writeEntityClosed("requiresmapkey",Boolean.toString(property.isRequiresmapkey()));
            xml.writeEntityClosed("indexed",Boolean.toString(property.isIndexed()));
            xml.writeEntityClosed("mapped",Boolean.toString(property.isMapped()));

            // The fragment flags are unboxed for Boolean.toString(boolean), so whenever a fragment
            // type name is present both flags must be non-null. The native flag is written before
            // the indexed flag.
            if(property.getFragmenttypename() != null)
            {
                xml.writeEntityClosed("fragmenttypename", property.getFragmenttypename());
                xml.writeEntityClosed("fragmentisnative", Boolean.toString(property.getFragmentisnative()));
                xml.writeEntityClosed("fragmentisindexed",Boolean.toString(property.getFragmentisindexed()));
            }

            xml.endEntity();
        }

        xml.endEntity();
    }
}
