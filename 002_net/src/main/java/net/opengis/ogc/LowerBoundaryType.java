/*
 * Describes the LowerBoundaryType complex type, whose content is a single Expression element of
 * type ExpressionType, and supplies static factories to create or parse values of it. Every
 * factory call passes the type constant, the source and optional XmlOptions to the thread context
 * type loader, then casts the result to this interface. The one-argument overloads pass null
 * options, and the two-argument overloads forward the caller's options unchanged. Unlike the
 * Document interfaces here, the values are of the type itself, not a document wrapping a root
 * element.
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
 * An XML LowerBoundaryType(@http://www.opengis.net/ogc).
 *
 * This is a complex type.
 */
public interface LowerBoundaryType extends XmlObject {
	/**
	 * Looked up once, at interface initialization, from the same named type system as the other
	 * types here, using this type's own handle. All Factory methods depend on it.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(LowerBoundaryType.class
			.getClassLoader(), "schemaorg_apache_xmlbeans.system.s474D52B85650CF4DEA6AA408A61DB603")
			.resolveHandle("lowerboundarytype24cdtype");

	/**
	 * Gets the "Expression" element
	 */
	ExpressionType getExpression();

	/**
	 * Sets the "Expression" element
	 */
	void setExpression(ExpressionType expression);

	/**
	 * Appends and returns a new empty "Expression" element
	 */
	ExpressionType addNewExpression();

	/**
	 * A factory class with static methods for creating instances
	 * of this type.
	 */
	final class Factory {
		/**
		 * Produces a standalone LowerBoundaryType value. Passing null as the XmlOptions gives the
		 * loader's default options.
		 */
		public static LowerBoundaryType newInstance() {
			return (LowerBoundaryType) XmlBeans.getContextTypeLoader().newInstance(
					LowerBoundaryType.type, null);
		}

		/**
		 * Works like the no-argument form, but the caller's options reach the loader.
		 */
		public static LowerBoundaryType newInstance(XmlOptions options) {
			return (LowerBoundaryType) XmlBeans.getContextTypeLoader().newInstance(
					LowerBoundaryType.type, options);
		}

		/**
		 * Parses the string with LowerBoundaryType as the expected type, not a document type.
		 * Malformed XML raises XmlException, and the cast relies on the loader returning this
		 * type.
		 */
		public static LowerBoundaryType parse(String xmlAsString) throws XmlException {
			return (LowerBoundaryType) XmlBeans.getContextTypeLoader().parse(xmlAsString,
					LowerBoundaryType.type, null);
		}

		public static LowerBoundaryType parse(String xmlAsString, XmlOptions options) throws XmlException {
			return (LowerBoundaryType) XmlBeans.getContextTypeLoader().parse(xmlAsString,
					LowerBoundaryType.type, options);
		}

		/**
		 * The File, URL, InputStream and Reader overloads add IOException for failures while
		 * reading the source.
		 */
		public static LowerBoundaryType parse(java.io.File file) throws XmlException, IOException {
			return (LowerBoundaryType) XmlBeans.getContextTypeLoader().parse(file,
					LowerBoundaryType.type, null);
		}

		public static LowerBoundaryType parse(java.io.File file, XmlOptions options) throws XmlException,
				IOException {
			return (LowerBoundaryType) XmlBeans.getContextTypeLoader().parse(file,
					LowerBoundaryType.type, options);
		}

		public static LowerBoundaryType parse(java.net.URL u) throws XmlException, IOException {
			return (LowerBoundaryType) XmlBeans.getContextTypeLoader().parse(u,
					LowerBoundaryType.type, null);
		}

		public static LowerBoundaryType parse(java.net.URL u, XmlOptions options) throws XmlException,
				IOException {
			return (LowerBoundaryType) XmlBeans.getContextTypeLoader().parse(u,
					LowerBoundaryType.type, options);
		}

		public static LowerBoundaryType parse(java.io.InputStream is) throws XmlException, IOException {
			return (LowerBoundaryType) XmlBeans.getContextTypeLoader().parse(is,
					LowerBoundaryType.type, null);
		}

		public static LowerBoundaryType parse(java.io.InputStream is, XmlOptions options) throws XmlException,
				IOException {
			return (LowerBoundaryType) XmlBeans.getContextTypeLoader().parse(is,
					LowerBoundaryType.type, options);
		}

		public static LowerBoundaryType parse(java.io.Reader r) throws XmlException, IOException {
			return (LowerBoundaryType) XmlBeans.getContextTypeLoader().parse(r,
					LowerBoundaryType.type, null);
		}

		public static LowerBoundaryType parse(java.io.Reader r, XmlOptions options) throws XmlException,
				IOException {
			return (LowerBoundaryType) XmlBeans.getContextTypeLoader().parse(r,
					LowerBoundaryType.type, options);
		}

		/**
		 * A StAX XMLStreamReader source declares only XmlException.
		 */
		public static LowerBoundaryType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
			return (LowerBoundaryType) XmlBeans.getContextTypeLoader().parse(sr,
					LowerBoundaryType.type, null);
		}

		public static LowerBoundaryType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options)
				throws XmlException {
			return (LowerBoundaryType) XmlBeans.getContextTypeLoader().parse(sr,
					LowerBoundaryType.type, options);
		}

		/**
		 * Parses from a DOM node, again with LowerBoundaryType as the expected type.
		 */
		public static LowerBoundaryType parse(Node node) throws XmlException {
			return (LowerBoundaryType) XmlBeans.getContextTypeLoader().parse(node,
					LowerBoundaryType.type, null);
		}

		public static LowerBoundaryType parse(Node node, XmlOptions options) throws XmlException {
			return (LowerBoundaryType) XmlBeans.getContextTypeLoader().parse(node,
					LowerBoundaryType.type, options);
		}

		/**
		 * Consumes the XMLBeans XMLInputStream, which may also raise that library's
		 * XMLStreamException.
		 */
		public static LowerBoundaryType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (LowerBoundaryType) XmlBeans.getContextTypeLoader().parse(xis,
					LowerBoundaryType.type, null);
		}

		public static LowerBoundaryType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (LowerBoundaryType) XmlBeans.getContextTypeLoader().parse(xis,
					LowerBoundaryType.type, options);
		}

		/**
		 * Returns a wrapping stream that checks events against LowerBoundaryType as they are read,
		 * rather than parsing into an object.
		 */
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					LowerBoundaryType.type, null);
		}

		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					LowerBoundaryType.type, options);
		}

		private Factory() {
		} // No instance of this class allowed
	}
}
