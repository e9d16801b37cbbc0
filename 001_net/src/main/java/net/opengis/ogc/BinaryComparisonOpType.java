/*
 * Describes the content of a comparison operator that holds a list of ExpressionType operands plus
 * an optional boolean matchCase attribute. Operands are read and changed by index through the
 * array accessors, and matchCase has two forms of access: one through plain Java booleans and one
 * through XmlBoolean schema values. As with the document interfaces, a static Factory passes the
 * shared type handle to the XmlBeans context type loader to build or parse instances and casts the
 * result back. Unlike the document interfaces, this is a type for element content, not a whole
 * document.
 */
package net.opengis.ogc;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * A subtype of ComparisonOpsType, so any code that accepts that type also accepts a binary
 * comparison.
 */
public interface BinaryComparisonOpType extends ComparisonOpsType {
    /**
     * This handle is resolved once from the named type system through this interface's own class
     * loader, and all Factory methods reuse it.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            BinaryComparisonOpType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sFBA3EA77F9C57373820E7D8500262337")
            .resolveHandle("binarycomparisonoptypefc3btype");

    /**
     * Returns all operands at once, in document order.
     */
    public ExpressionType[] getExpressionArray();

    /**
     * Index-based access: with two expressions present, the valid values of i are 0 and 1.
     */
    public ExpressionType getExpressionArray(int i);

    /**
     * Gives the bound for the indexed accessors: i must stay below this count.
     */
    public int sizeOfExpressionArray();

    /**
     * Replaces the whole operand list with the given array in a single call.
     */
    public void setExpressionArray(ExpressionType[] expressionArray);

    /**
     * Replaces only the operand at position i and leaves the others where they are.
     */
    public void setExpressionArray(int i, ExpressionType expression);

    /**
     * Creates a new operand at position i and returns it; the operands from i onward move up by
     * one.
     */
    public ExpressionType insertNewExpression(int i);

    /**
     * Adds a new operand after the last one and returns it, so the count from
     * sizeOfExpressionArray rises by one.
     */
    public ExpressionType addNewExpression();

    /**
     * Removes the operand at i; later operands move down by one, so indices taken earlier can
     * point to different entries afterward.
     */
    public void removeExpression(int i);

    /**
     * Plain boolean view of the matchCase attribute; isSetMatchCase tells whether the attribute is
     * actually present.
     */
    public boolean getMatchCase();

    /**
     * Returns the attribute as an XmlBoolean schema value instead of a Java boolean.
     */
    public XmlBoolean xgetMatchCase();

    /**
     * Tells an attribute left out of the XML apart from one that is present with either value.
     */
    public boolean isSetMatchCase();

    /**
     * Writes the attribute from a Java boolean; after this, isSetMatchCase reports it as present.
     */
    public void setMatchCase(boolean matchCase);

    /**
     * Writes the attribute from an XmlBoolean, which is the counterpart of xgetMatchCase.
     */
    public void xsetMatchCase(XmlBoolean matchCase);

    /**
     * Removes the attribute altogether, after which isSetMatchCase returns false.
     */
    public void unsetMatchCase();

    /**
     * Factory for this content type; overloads without XmlOptions pass null so that library
     * defaults apply.
     */
    public static final class Factory {
        /**
         * Creates empty content with no operands and no matchCase attribute; add operands through
         * addNewExpression.
         */
        public static BinaryComparisonOpType newInstance() {
            return (BinaryComparisonOpType) XmlBeans.getContextTypeLoader()
                .newInstance(type, null);
        }

        public static BinaryComparisonOpType newInstance(XmlOptions options) {
            return (BinaryComparisonOpType) XmlBeans.getContextTypeLoader()
                .newInstance(type, options);
        }

        /**
         * Parses XML text, not a path, as this comparison type; malformed text raises
         * XmlException.
         */
        public static BinaryComparisonOpType parse(String xmlAsString)
            throws XmlException {
            return (BinaryComparisonOpType) XmlBeans.getContextTypeLoader()
                .parse(xmlAsString, type, null);
        }

        public static BinaryComparisonOpType parse(String xmlAsString,
            XmlOptions options) throws XmlException {
            return (BinaryComparisonOpType) XmlBeans.getContextTypeLoader()
                .parse(xmlAsString, type, options);
        }

        /**
         * IOException signals a failure to read the file, and XmlException signals content that
         * does not parse.
         */
        public static BinaryComparisonOpType parse(File file)
            throws XmlException, IOException {
            return (BinaryComparisonOpType) XmlBeans.getContextTypeLoader().parse(file,
                type, null);
        }

        public static BinaryComparisonOpType parse(File file, XmlOptions options)
            throws XmlException, IOException {
            return (BinaryComparisonOpType) XmlBeans.getContextTypeLoader().parse(file,
                type, options);
        }

        public static BinaryComparisonOpType parse(URL u)
            throws XmlException, IOException {
            return (BinaryComparisonOpType) XmlBeans.getContextTypeLoader().parse(u, type,
                null);
        }

        public static BinaryComparisonOpType parse(URL u, XmlOptions options)
            throws XmlException, IOException {
            return (BinaryComparisonOpType) XmlBeans.getContextTypeLoader().parse(u, type,
                options);
        }

        public static BinaryComparisonOpType parse(InputStream is)
            throws XmlException, IOException {
            return (BinaryComparisonOpType) XmlBeans.getContextTypeLoader().parse(is, type,
                null);
        }

        public static BinaryComparisonOpType parse(InputStream is,
            XmlOptions options) throws XmlException, IOException {
            return (BinaryComparisonOpType) XmlBeans.getContextTypeLoader().parse(is, type,
                options);
        }

        /**
         * Reads decoded characters, so the encoding named in the XML declaration is not used to
         * decode them.
         */
        public static BinaryComparisonOpType parse(Reader r)
            throws XmlException, IOException {
            return (BinaryComparisonOpType) XmlBeans.getContextTypeLoader().parse(r, type,
                null);
        }

        public static BinaryComparisonOpType parse(Reader r, XmlOptions options)
            throws XmlException, IOException {
            return (BinaryComparisonOpType) XmlBeans.getContextTypeLoader().parse(r, type,
                options);
        }

        public static BinaryComparisonOpType parse(XMLStreamReader sr)
            throws XmlException {
            return (BinaryComparisonOpType) XmlBeans.getContextTypeLoader().parse(sr, type,
                null);
        }

        public static BinaryComparisonOpType parse(XMLStreamReader sr,
            XmlOptions options) throws XmlException {
            return (BinaryComparisonOpType) XmlBeans.getContextTypeLoader().parse(sr, type,
                options);
        }

        /**
         * Takes its input from a DOM node in memory, so only XmlException is declared.
         */
        public static BinaryComparisonOpType parse(Node node)
            throws XmlException {
            return (BinaryComparisonOpType) XmlBeans.getContextTypeLoader().parse(node,
                type, null);
        }

        public static BinaryComparisonOpType parse(Node node, XmlOptions options)
            throws XmlException {
            return (BinaryComparisonOpType) XmlBeans.getContextTypeLoader().parse(node,
                type, options);
        }

        public static BinaryComparisonOpType parse(XMLInputStream xis)
            throws XmlException, XMLStreamException {
            return (BinaryComparisonOpType) XmlBeans.getContextTypeLoader().parse(xis, type,
                null);
        }

        public static BinaryComparisonOpType parse(XMLInputStream xis,
            XmlOptions options) throws XmlException, XMLStreamException {
            return (BinaryComparisonOpType) XmlBeans.getContextTypeLoader().parse(xis, type,
                options);
        }

        /**
         * Wraps the event stream so that each event is checked against this type as it is read; no
         * parsed object is returned.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
            throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis,
            XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                type, options);
        }

        private Factory() {
        } // No instance
    }
}
