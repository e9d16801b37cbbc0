/*
 * Describes an XML document whose root is a single LogicalOperators element, and gives static
 * factories to build or read one. Each factory method takes the schema type held in the
 * interface's type field and passes it, with the input and optional XmlOptions, to the thread
 * context type loader. It then casts the result to this interface. The nested LogicalOperators
 * interface follows the same pattern for the element content, but its Factory only creates values
 * and does not parse them. A document built empty gets its root through addNewLogicalOperators or
 * setLogicalOperators.
 */
package net.opengis.ogc;

import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.w3c.dom.Node;

/**
 * An XML document type.
 * A document containing one LogicalOperators(@http://www.opengis.net/ogc) element.
 *
 * This is a complex type.
 */
public interface LogicalOperatorsDocument extends XmlObject {
	/**
	 * Resolved once, when the interface is initialized, by loading the named schema type system
	 * through this interface's class loader and looking up the document type by its handle. Every
	 * Factory method below passes this value, so a wrong name or handle affects all of them. The
	 * same type system name appears in the other types of this package.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
			LogicalOperatorsDocument.class.getClassLoader(),
			"schemaorg_apache_xmlbeans.system.s474D52B85650CF4DEA6AA408A61DB603")
			.resolveHandle("logicaloperators82cadoctype");

	/**
	 * Gets the "LogicalOperators" element
	 */
	LogicalOperators getLogicalOperators();

	/**
	 * Sets the "LogicalOperators" element
	 */
	void setLogicalOperators(LogicalOperators logicalOperators);

	/**
	 * Appends and returns a new empty "LogicalOperators" element
	 */
	LogicalOperators addNewLogicalOperators();

	/**
	 * An XML LogicalOperators(@http://www.opengis.net/ogc).
	 */
	interface LogicalOperators extends XmlObject {
		/**
		 * Holds the schema type of the element content. It is separate from the document type
		 * above and comes from the same type system under a different handle. The nested Factory
		 * creates instances of exactly this type.
		 */
		SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
				LogicalOperatorsDocument.LogicalOperators.class.getClassLoader(),
				"schemaorg_apache_xmlbeans.system.s474D52B85650CF4DEA6AA408A61DB603")
				.resolveHandle("logicaloperators964celemtype");

		/**
		 * A factory class with static methods for creating instances
		 * of this type.
		 */
		final class Factory {
			/**
			 * Builds a standalone LogicalOperators value through the context type loader. Passing
			 * null as the XmlOptions means the loader's defaults apply.
			 */
			public static LogicalOperatorsDocument.LogicalOperators newInstance() {
				return (LogicalOperatorsDocument.LogicalOperators) XmlBeans
						.getContextTypeLoader().newInstance(
								LogicalOperatorsDocument.LogicalOperators.type, null);
			}

			/**
			 * Works like the no-argument form but forwards the caller's options to the loader.
			 */
			public static LogicalOperatorsDocument.LogicalOperators newInstance(XmlOptions options) {
				return (LogicalOperatorsDocument.LogicalOperators) XmlBeans
						.getContextTypeLoader().newInstance(
								LogicalOperatorsDocument.LogicalOperators.type, options);
			}

			private Factory() {
			} // No instance of this class allowed
		}
	}

	/**
	 * A factory class with static methods for creating instances
	 * of this type.
	 */
	final class Factory {
		/**
		 * Creates a new document of the document type that starts without its root element, which
		 * addNewLogicalOperators or setLogicalOperators then supplies.
		 */
		public static LogicalOperatorsDocument newInstance() {
			return (LogicalOperatorsDocument) XmlBeans.getContextTypeLoader().newInstance(
					LogicalOperatorsDocument.type, null);
		}

		public static LogicalOperatorsDocument newInstance(XmlOptions options) {
			return (LogicalOperatorsDocument) XmlBeans.getContextTypeLoader().newInstance(
					LogicalOperatorsDocument.type, options);
		}

		/**
		 * Reads the XML text with the document type as the expected type. Malformed input surfaces
		 * as XmlException, and the cast assumes the loader returns an object of the requested
		 * type.
		 */
		public static LogicalOperatorsDocument parse(String xmlAsString)
				throws XmlException {
			return (LogicalOperatorsDocument) XmlBeans.getContextTypeLoader().parse(
					xmlAsString, LogicalOperatorsDocument.type, null);
		}

		/**
		 * Each two-argument overload behaves like its one-argument partner, except that it
		 * forwards the caller's XmlOptions instead of null.
		 */
		public static LogicalOperatorsDocument parse(String xmlAsString, XmlOptions options)
				throws XmlException {
			return (LogicalOperatorsDocument) XmlBeans.getContextTypeLoader().parse(
					xmlAsString, LogicalOperatorsDocument.type, options);
		}

		/**
		 * The File, URL, InputStream and Reader sources also declare IOException, because reading
		 * the source itself can fail, apart from XmlException for bad XML.
		 */
		public static LogicalOperatorsDocument parse(java.io.File file)
				throws XmlException, IOException {
			return (LogicalOperatorsDocument) XmlBeans.getContextTypeLoader().parse(
					file, LogicalOperatorsDocument.type, null);
		}

		public static LogicalOperatorsDocument parse(java.io.File file, XmlOptions options)
				throws XmlException, IOException {
			return (LogicalOperatorsDocument) XmlBeans.getContextTypeLoader().parse(
					file, LogicalOperatorsDocument.type, options);
		}

		public static LogicalOperatorsDocument parse(java.net.URL u)
				throws XmlException, IOException {
			return (LogicalOperatorsDocument) XmlBeans.getContextTypeLoader().parse(u,
					LogicalOperatorsDocument.type, null);
		}

		public static LogicalOperatorsDocument parse(java.net.URL u, XmlOptions options)
				throws XmlException, IOException {
			return (LogicalOperatorsDocument) XmlBeans.getContextTypeLoader().parse(u,
					LogicalOperatorsDocument.type, options);
		}

		public static LogicalOperatorsDocument parse(java.io.InputStream is)
				throws XmlException, IOException {
			return (LogicalOperatorsDocument) XmlBeans.getContextTypeLoader().parse(is,
					LogicalOperatorsDocument.type, null);
		}

		public static LogicalOperatorsDocument parse(java.io.InputStream is, XmlOptions options)
				throws XmlException, IOException {
			return (LogicalOperatorsDocument) XmlBeans.getContextTypeLoader().parse(is,
					LogicalOperatorsDocument.type, options);
		}

		public static LogicalOperatorsDocument parse(java.io.Reader r)
				throws XmlException, IOException {
			return (LogicalOperatorsDocument) XmlBeans.getContextTypeLoader().parse(r,
					LogicalOperatorsDocument.type, null);
		}

		public static LogicalOperatorsDocument parse(java.io.Reader r, XmlOptions options)
				throws XmlException, IOException {
			return (LogicalOperatorsDocument) XmlBeans.getContextTypeLoader().parse(r,
					LogicalOperatorsDocument.type, options);
		}

		/**
		 * A StAX XMLStreamReader source declares only XmlException, since no separate read step is
		 * done here.
		 */
		public static LogicalOperatorsDocument parse(javax.xml.stream.XMLStreamReader sr)
				throws XmlException {
			return (LogicalOperatorsDocument) XmlBeans.getContextTypeLoader().parse(sr,
					LogicalOperatorsDocument.type, null);
		}

		public static LogicalOperatorsDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options)
				throws XmlException {
			return (LogicalOperatorsDocument) XmlBeans.getContextTypeLoader().parse(sr,
					LogicalOperatorsDocument.type, options);
		}

		/**
		 * Builds the document from an existing DOM node rather than from text.
		 */
		public static LogicalOperatorsDocument parse(Node node) throws XmlException {
			return (LogicalOperatorsDocument) XmlBeans.getContextTypeLoader().parse(node,
					LogicalOperatorsDocument.type, null);
		}

		public static LogicalOperatorsDocument parse(Node node, XmlOptions options) throws XmlException {
			return (LogicalOperatorsDocument) XmlBeans.getContextTypeLoader().parse(node,
					LogicalOperatorsDocument.type, options);
		}

		/**
		 * Reads from the XMLBeans XMLInputStream type, which can also raise that library's
		 * XMLStreamException.
		 */
		public static LogicalOperatorsDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (LogicalOperatorsDocument) XmlBeans.getContextTypeLoader().parse(xis,
					LogicalOperatorsDocument.type, null);
		}

		public static LogicalOperatorsDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (LogicalOperatorsDocument) XmlBeans.getContextTypeLoader().parse(xis,
					LogicalOperatorsDocument.type, options);
		}

		/**
		 * Builds no document. It wraps the given stream so that events read through the returned
		 * stream are checked against the document type, and null options mean defaults.
		 */
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					LogicalOperatorsDocument.type, null);
		}

		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					LogicalOperatorsDocument.type, options);
		}

		private Factory() {
		} // No instance of this class allowed
	}
}
