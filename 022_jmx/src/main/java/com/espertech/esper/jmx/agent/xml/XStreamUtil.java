/*
 * Builds the XStream instance that maps this package's XML back to its descriptor classes.
 * getXStream first clears all type permissions, then admits null, primitives, String, any
 * Collection subtype and classes of this package. It also registers aliases and implicit
 * collections that match the element names XMLMarshaller writes. Each call returns a new instance,
 * and main prints the XML for a sample detail object.
 */
package com.espertech.esper.jmx.agent.xml;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class XStreamUtil {
    public static XStream getXStream()
    {
        XStream  xstream = new XStream(new DomDriver());

        // NONE must come first, because it discards any permissions added before it.
        xstream.addPermission(NoTypePermission.NONE);
        xstream.addPermission(NullPermission.NULL);
        xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
        xstream.allowTypes(new Class[] {String.class});
        xstream.allowTypeHierarchy(Collection.class);
        xstream.allowTypesByWildcard(new String[] {XStreamUtil.class.getPackage().getName() + ".*"});

        xstream.alias("namedwindows", NamedWindowCollection.class);
        // With the implicit collection, each namedwindow child sits directly under namedwindows,
        // with no element for the list field, matching the shape XMLMarshaller writes.
        xstream.addImplicitCollection(NamedWindowCollection.class, "namedwindows");

        xstream.useAttributeFor(NamedWindowDesc.class);
        xstream.alias("namedwindow", NamedWindowDesc.class);
        xstream.alias("properties", PropertyCollection.class);
        xstream.addImplicitCollection(PropertyCollection.class, "properties");

        xstream.useAttributeFor(PropertyDesc.class);
        xstream.alias("property", PropertyDesc.class);

        xstream.alias("eventtypes", EventTypeCollection.class);
        xstream.addImplicitCollection(EventTypeCollection.class, "eventtypes");

        xstream.alias("eventtype", EventTypeDesc.class);

        xstream.alias("eventtypedetail", EventTypeDetailDesc.class);

        xstream.alias("supertypes", SupertypeCollection.class);
        xstream.addImplicitCollection(SupertypeCollection.class, "supertypes");
        xstream.alias("supertype", SupertypeDesc.class);

        xstream.alias("statementnames", StatementNameCollection.class);
        xstream.addImplicitCollection(StatementNameCollection.class, "statementnames");
        xstream.alias("statementname", StatementNameDesc.class);

        xstream.alias("statements", StatementDetailCollection.class);
        xstream.addImplicitCollection(StatementDetailCollection.class, "statements");
        xstream.alias("statement", StatementDetailDesc.class);

        return xstream;
    }

    public static void main(String[] args)
    {
        // Only supertypes is set, so the printed XML shows how the supertype aliases and implicit
        // collection render two entries.
        final EventTypeDetailDesc detail = new EventTypeDetailDesc();

        final List<SupertypeDesc> supertypes = new ArrayList<SupertypeDesc>();

        supertypes.add(new SupertypeDesc("val1"));
        supertypes.add(new SupertypeDesc("val2"));

        detail.setSupertypes(new SupertypeCollection(supertypes));

        final String xml = XStreamUtil.getXStream().toXML(detail);

        System.out.println("xml=" + xml);
    }
}
