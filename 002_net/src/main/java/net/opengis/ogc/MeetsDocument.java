/*
 * Describes an XML document whose root is a single Meets element holding a BinaryTemporalOpType,
 * and offers static factories to create or parse such documents. Because it extends
 * TemporalOpsDocument, a MeetsDocument can be passed wherever that broader document type is
 * accepted. Each factory method hands the type constant, the source and optional XmlOptions to the
 * thread context type loader and casts the result. The one-argument forms pass null for default
 * options.
 */
package net.opengis.ogc;

import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.w3c.dom.Node;

/**
 * An XML document type.
 * A document containing one Meets(@http://www.opengis.net/ogc) element.
 *
 * This is a complex type.
 */
public interface MeetsDocument extends TemporalOpsDocument {
	/**
	 * Resolved once, when the interface is initialized, from the same named type system as the
	 * other types here. This field hides any type field inherited from TemporalOpsDocument, so
	 * MeetsDocument.type names the Meets document in particular.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(MeetsDocument.class
			.getClassLoader(), "schemaorg_apache_xmlbeans.system.s474D52B85650CF4DEA6AA408A61DB603")
			.resolveHandle("meets6716doctype");

	/**
	 * Gets the "Meets" element
	 */
	BinaryTemporalOpType getMeets();

	/**
	 * Sets the "Meets" element
	 */
	void setMeets(BinaryTemporalOpType meets);

	/**
	 * Appends and returns a new empty "Meets" element
	 */
	BinaryTemporalOpType addNewMeets();

	/**
	 * A factory class with static methods for creating instances
	 * of this type.
	 */
	final class Factory {
		/**
		 * Creates a Meets document with default options that starts without its Meets element,
		 * which addNewMeets or setMeets then supplies.
		 */
		public static MeetsDocument newInstance() {
			return (MeetsDocument) XmlBeans.getContextTypeLoader().newInstance(MeetsDocument.type,
					null);
		}

		/**
		 * Works the same way but forwards the caller's options to the loader.
		 */
		public static MeetsDocument newInstance(XmlOptions options) {
			return (MeetsDocument) XmlBeans.getContextTypeLoader().newInstance(MeetsDocument.type,
					options);
		}

		/**
		 * Parses the text with MeetsDocument.type as the expected type, so the cast relies on the
		 * loader returning this type. Malformed XML raises XmlException.
		 */
		public static MeetsDocument parse(String xmlAsString) throws XmlException {
			return (MeetsDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString,
					MeetsDocument.type, null);
		}

		public static MeetsDocument parse(String xmlAsString, XmlOptions options)
				throws XmlException {
			return (MeetsDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString,
					MeetsDocument.type, options);
		}

		/**
		 * Sources read from a file, URL, stream or reader also declare IOException for read
		 * failures.
		 */
		public static MeetsDocument parse(java.io.File file) throws XmlException, IOException {
			return (MeetsDocument) XmlBeans.getContextTypeLoader().parse(file, MeetsDocument.type,
					null);
		}

		public static MeetsDocument parse(java.io.File file, XmlOptions options)
				throws XmlException, IOException {
			return (MeetsDocument) XmlBeans.getContextTypeLoader().parse(file, MeetsDocument.type,
					options);
		}

		public static MeetsDocument parse(java.net.URL u) throws XmlException, IOException {
			return (MeetsDocument) XmlBeans.getContextTypeLoader().parse(u, MeetsDocument.type,
					null);
		}

		public static MeetsDocument parse(java.net.URL u, XmlOptions options) throws XmlException,
				IOException {
			return (MeetsDocument) XmlBeans.getContextTypeLoader().parse(u, MeetsDocument.type,
					options);
		}

		public static MeetsDocument parse(java.io.InputStream is) throws XmlException, IOException {
			return (MeetsDocument) XmlBeans.getContextTypeLoader().parse(is, MeetsDocument.type,
					null);
		}

		public static MeetsDocument parse(java.io.InputStream is, XmlOptions options)
				throws XmlException, IOException {
			return (MeetsDocument) XmlBeans.getContextTypeLoader().parse(is, MeetsDocument.type,
					options);
		}

		public static MeetsDocument parse(java.io.Reader r) throws XmlException, IOException {
			return (MeetsDocument) XmlBeans.getContextTypeLoader().parse(r, MeetsDocument.type,
					null);
		}

		public static MeetsDocument parse(java.io.Reader r, XmlOptions options) throws XmlException,
				IOException {
			return (MeetsDocument) XmlBeans.getContextTypeLoader().parse(r, MeetsDocument.type,
					options);
		}

		/**
		 * StAX and DOM sources declare only XmlException.
		 */
		public static MeetsDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
			return (MeetsDocument) XmlBeans.getContextTypeLoader().parse(sr, MeetsDocument.type,
					null);
		}

		public static MeetsDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options)
				throws XmlException {
			return (MeetsDocument) XmlBeans.getContextTypeLoader().parse(sr, MeetsDocument.type,
					options);
		}

		public static MeetsDocument parse(Node node) throws XmlException {
			return (MeetsDocument) XmlBeans.getContextTypeLoader().parse(node, MeetsDocument.type,
					null);
		}

		public static MeetsDocument parse(Node node, XmlOptions options) throws XmlException {
			return (MeetsDocument) XmlBeans.getContextTypeLoader().parse(node, MeetsDocument.type, options);
		}

		/**
		 * Reads from the XMLBeans XMLInputStream, which can also throw that library's
		 * XMLStreamException.
		 */
		public static MeetsDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (MeetsDocument) XmlBeans.getContextTypeLoader().parse(xis, MeetsDocument.type,
					null);
		}

		public static MeetsDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
				XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return (MeetsDocument) XmlBeans.getContextTypeLoader().parse(xis, MeetsDocument.type,
					options);
		}

		/**
		 * Wraps the stream so that events are checked against the Meets document type while they
		 * are read. Nothing is parsed into a MeetsDocument.
		 */
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					MeetsDocument.type, null);
		}

		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
					MeetsDocument.type, options);
		}

		private Factory() {
		} // No instance of this class allowed
	}
}
