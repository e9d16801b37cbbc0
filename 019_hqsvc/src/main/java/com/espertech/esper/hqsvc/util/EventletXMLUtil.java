/*
 * Converts between eventlet XML text and EventletDetail object trees using XStream. Both public
 * methods get a fresh XStream from getXStream, so reading and writing share the same element
 * aliases, attribute placement and implicit arrays, and no state is kept between calls apart from
 * the static logger. parseEventletXML rejects blank input and reads the text into an
 * EventletDetail, while toXml writes an EventletDetail and then adds a default namespace attribute
 * to the root element. Every failure is logged and rethrown as EventletXMLException with the
 * original exception attached.
 */
package com.espertech.esper.hqsvc.util;

import com.espertech.esper.hqsvc.domain.AppendgridDetail;
import com.espertech.esper.hqsvc.domain.ChartAxisDetail;
import com.espertech.esper.hqsvc.domain.ChartDataDetail;
import com.espertech.esper.hqsvc.domain.ChartDetail;
import com.espertech.esper.hqsvc.domain.ChartSeriesDetail;
import com.espertech.esper.hqsvc.domain.CompositeGridDetail;
import com.espertech.esper.hqsvc.domain.CompositeGridKeyDetail;
import com.espertech.esper.hqsvc.domain.EventletDetail;
import com.espertech.esper.hqsvc.domain.EventletSettingsDetail;
import com.espertech.esper.hqsvc.domain.GaugeDetail;
import com.espertech.esper.hqsvc.domain.InplacegridDetail;
import com.espertech.esper.hqsvc.domain.PluginEventletDetail;
import com.espertech.esper.hqsvc.domain.PointsourceDetail;
import com.espertech.esper.hqsvc.domain.SourceDetail;
import com.espertech.esper.hqsvc.domain.SourceEngineMetric;
import com.espertech.esper.hqsvc.domain.SourceIterateDetail;
import com.espertech.esper.hqsvc.domain.SourceOnDemandQuery;
import com.espertech.esper.hqsvc.domain.SourceStatement;
import com.espertech.esper.hqsvc.domain.SourceStatementSet;
import com.espertech.esper.hqsvc.domain.SourceVariable;
import com.espertech.esper.hqsvc.domain.TimelineDetail;
import com.espertech.esper.hqsvc.domain.TimelineSeriesDetail;
import com.espertech.esper.hqsvc.domain.TransformationDetail;
import com.espertech.esper.hqsvc.domain.TransformationDetailUnmap;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.ArrayTypePermission;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EventletXMLUtil
{
    private static Log log = LogFactory.getLog(EventletXMLUtil.class);

    /**
     * Reads XML whose root element is aliased as eventlet; if the root maps to another allowed
     * type, the cast fails and that ClassCastException is wrapped like any other error.
     */
    public static EventletDetail parseEventletXML(String xml) throws EventletXMLException
	{
		try
		{
			// Whitespace-only input such as "   " trims to length 0 and counts as empty. The
			// exception thrown here is inside the try, so the catch below rewraps it, and the
			// caller sees "Error parsing eventlet XML: The activation body is empty".
			if (xml == null || xml.trim().length() == 0)
			{
				throw new EventletXMLException("The activation body is empty");
			}

			XStream xstream = getXStream();
			EventletDetail doc = (EventletDetail) xstream.fromXML(xml);

			return doc;
		}
		catch (Exception e)
		{
			String message = "Error parsing eventlet XML: " + e.getMessage();
			log.error(message, e);
			// The full input is logged at warn level after the error; a null input is logged as
			// 'null'.
			log.warn("Parsed XML was '" + xml + "'");

			throw new EventletXMLException(message, e);
		}
	}

    /**
     * The result is the XStream serialization of doc, with the root tag extended by an xmlns
     * attribute.
     */
    public static String toXml(EventletDetail doc) throws EventletXMLException
    {
        try
        {
            XStream xstream = getXStream();
            String xml = xstream.toXML(doc);

            // add the default namespace to the root element
            xml = xml.replaceFirst("<eventlet", "<eventlet xmlns=\"http://www.vendor.example/eventletxml\"");

            return xml;
        }
        catch (Exception e)
        {
            String message = "Error outputting eventlet XML: " + e.getMessage();
            log.error(message, e);
            throw new EventletXMLException(message, e);
        }
    }

    /**
     * Builds a new, fully configured XStream on every call, so parse and output never share a
     * mutable instance. The whitelist, aliases, implicit arrays and attribute fields must stay in
     * step with the domain classes, because field names here are plain strings that are only
     * resolved at run time.
     */
    private static XStream getXStream()
	{
		XStream xstream = new XStream(new DomDriver());
		// Adding NoTypePermission.NONE first discards any earlier permissions, so only the grants
		// that follow apply: null, primitives, arrays, String, every Collection and Map
		// implementation, and every class under the domain package and its subpackages. A type
		// outside these lists makes fromXML throw, and parseEventletXML wraps that failure.
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.addPermission(ArrayTypePermission.ARRAYS);
		xstream.allowTypes(new Class[] {String.class});
		xstream.allowTypeHierarchy(java.util.Collection.class);
		xstream.allowTypeHierarchy(java.util.Map.class);
		xstream.allowTypesByWildcard(new String[] {"com.espertech.esper.hqsvc.domain.**"});
		// Aliases give these classes short element names in place of their fully qualified class
		// names, both when writing and when reading.
		xstream.alias("eventlet", EventletDetail.class);
        xstream.alias("settings", EventletSettingsDetail.class);
		xstream.alias("source", SourceDetail.class);
		xstream.alias("pointsource", PointsourceDetail.class);
		xstream.alias("ckey", CompositeGridKeyDetail.class);
		xstream.alias("series", ChartSeriesDetail.class);
		xstream.alias("unmap", TransformationDetailUnmap.class);
		xstream.alias("transformation", TransformationDetail.class);

		// Each implicit array puts its items directly under the owner's element as repeated
		// children named by the third argument, with no wrapper element. For example, a
		// CompositeGridDetail with two keys in ckeys is written as two ckey child elements.
		xstream.addImplicitArray(TimelineSeriesDetail.class, "pointsources", "pointsource");
		xstream.addImplicitArray(GaugeDetail.class, "pointsources", "pointsource");
		xstream.addImplicitArray(CompositeGridDetail.class, "ckeys", "ckey");
		xstream.addImplicitArray(CompositeGridKeyDetail.class, "pointsources", "pointsource");
		xstream.addImplicitArray(ChartDataDetail.class, "series", "series");
		xstream.addImplicitArray(ChartSeriesDetail.class, "pointsources", "pointsource");
		xstream.addImplicitArray(SourceDetail.class, "transformations", "transformations");
		xstream.addImplicitArray(InplacegridDetail.class, "keys", "key");

		// Each useAttributeFor call writes the named field as an XML attribute on its class's
		// element instead of a child element, and reads it back from that attribute. For example,
		// a PointsourceDetail becomes a single pointsource element with sourceId, x, y, label and
		// incremental attributes. Such fields must hold values that XStream can turn into a single
		// string.
		xstream.useAttributeFor(TimelineDetail.class, "clickCallback");
		xstream.useAttributeFor(TimelineDetail.class, "detail");

		xstream.useAttributeFor(PointsourceDetail.class, "sourceId");
		xstream.useAttributeFor(PointsourceDetail.class, "x");
		xstream.useAttributeFor(PointsourceDetail.class, "y");
		xstream.useAttributeFor(PointsourceDetail.class, "label");
		xstream.useAttributeFor(PointsourceDetail.class, "incremental");

		xstream.useAttributeFor(EventletDetail.class, "name");
		xstream.useAttributeFor(EventletDetail.class, "description");

		xstream.useAttributeFor(SourceDetail.class, "sourceId");

		xstream.useAttributeFor(GaugeDetail.class, "yellowFrom");
		xstream.useAttributeFor(GaugeDetail.class, "yellowTo");
		xstream.useAttributeFor(GaugeDetail.class, "redFrom");
		xstream.useAttributeFor(GaugeDetail.class, "redTo");
		xstream.useAttributeFor(GaugeDetail.class, "clickCallback");
		xstream.useAttributeFor(GaugeDetail.class, "minimum");
		xstream.useAttributeFor(GaugeDetail.class, "maximum");
		xstream.useAttributeFor(GaugeDetail.class, "minorTicks");
		xstream.useAttributeFor(GaugeDetail.class, "majorTicks");
		xstream.useAttributeFor(GaugeDetail.class, "size");
		xstream.useAttributeFor(GaugeDetail.class, "caption");

		xstream.useAttributeFor(SourceStatement.class, "name");
		xstream.useAttributeFor(SourceStatement.class, "engineUri");
		xstream.useAttributeFor(SourceStatement.class, "endpoint");
		xstream.useAttributeFor(SourceStatement.class, "filter");

        xstream.useAttributeFor(SourceVariable.class, "name");
        xstream.useAttributeFor(SourceVariable.class, "engineUri");
        xstream.useAttributeFor(SourceVariable.class, "endpoint");

        xstream.useAttributeFor(SourceOnDemandQuery.class, "endpoint");
        xstream.useAttributeFor(SourceOnDemandQuery.class, "engineUri");
        xstream.useAttributeFor(SourceOnDemandQuery.class, "maxRows");
        xstream.useAttributeFor(SourceOnDemandQuery.class, "query");

        xstream.useAttributeFor(SourceStatementSet.class, "endpoint");
        xstream.useAttributeFor(SourceStatementSet.class, "engineUri");
        xstream.useAttributeFor(SourceStatementSet.class, "includes");

        xstream.useAttributeFor(SourceEngineMetric.class, "endpoint");
        xstream.useAttributeFor(SourceEngineMetric.class, "engineUri");
        xstream.useAttributeFor(SourceEngineMetric.class, "name");

        xstream.useAttributeFor(SourceIterateDetail.class, "realtime");
        xstream.useAttributeFor(SourceIterateDetail.class, "now");
        xstream.useAttributeFor(SourceIterateDetail.class, "pattern");
        xstream.useAttributeFor(SourceIterateDetail.class, "uniquenessIdentity");

        xstream.useAttributeFor(CompositeGridDetail.class, "clickCallback");
		xstream.useAttributeFor(CompositeGridDetail.class, "displayEventNum");
		xstream.useAttributeFor(CompositeGridDetail.class, "displayRowNum");
		xstream.useAttributeFor(CompositeGridDetail.class, "displaySource");
		xstream.useAttributeFor(CompositeGridDetail.class, "displayTime");
		xstream.useAttributeFor(CompositeGridDetail.class, "displayUpdNum");
        xstream.useAttributeFor(CompositeGridDetail.class, "atomicType");

        xstream.useAttributeFor(CompositeGridKeyDetail.class, "nestingType");

        // The chart type, legend placement and callback are attributes of the chart element, while
        // axes and series not listed here remain child elements.
        xstream.useAttributeFor(ChartDetail.class, "type");
        xstream.useAttributeFor(ChartDetail.class, "legendPlacement");
        xstream.useAttributeFor(ChartDetail.class, "clickCallback");
        xstream.useAttributeFor(ChartDetail.class, "stack");
        xstream.useAttributeFor(ChartDetail.class, "opacity");

        xstream.useAttributeFor(ChartAxisDetail.class, "type");
        xstream.useAttributeFor(ChartAxisDetail.class, "minimum");
        xstream.useAttributeFor(ChartAxisDetail.class, "maximum");
        xstream.useAttributeFor(ChartAxisDetail.class, "label");
        xstream.useAttributeFor(ChartAxisDetail.class, "placement");

        xstream.useAttributeFor(ChartSeriesDetail.class, "label");
        xstream.useAttributeFor(ChartSeriesDetail.class, "type");
        xstream.useAttributeFor(ChartSeriesDetail.class, "markerType");
        xstream.useAttributeFor(ChartSeriesDetail.class, "fillColor");
        xstream.useAttributeFor(ChartSeriesDetail.class, "opacity");
        xstream.useAttributeFor(ChartSeriesDetail.class, "strokeColor");
        xstream.useAttributeFor(ChartSeriesDetail.class, "strokeWeight");

        xstream.useAttributeFor(PluginEventletDetail.class, "url");
        xstream.useAttributeFor(PluginEventletDetail.class, "clickCallback");
        xstream.useAttributeFor(PluginEventletDetail.class, "classname");

        // An unmap transformation keeps all five of its settings as attributes, so it is written
        // as one self-contained unmap element.
        xstream.useAttributeFor(TransformationDetailUnmap.class, "property");
        xstream.useAttributeFor(TransformationDetailUnmap.class, "key");
        xstream.useAttributeFor(TransformationDetailUnmap.class, "keyType");
        xstream.useAttributeFor(TransformationDetailUnmap.class, "value");
        xstream.useAttributeFor(TransformationDetailUnmap.class, "valueType");

        xstream.useAttributeFor(AppendgridDetail.class, "clickCallback");
        xstream.useAttributeFor(InplacegridDetail.class, "clickCallback");

        // Settings fields listed here are attributes of the settings element; any other settings
        // fields are written as child elements.
        xstream.useAttributeFor(EventletSettingsDetail.class, "retainCount");
        xstream.useAttributeFor(EventletSettingsDetail.class, "retainUnit");
        xstream.useAttributeFor(EventletSettingsDetail.class, "menu");

		return xstream;
	}
}
