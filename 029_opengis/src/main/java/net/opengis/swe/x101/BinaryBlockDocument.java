/*
 * Gives a typed view, through Apache XmlBeans, of a document whose single top-level item is a
 * BinaryBlock, nested down through its ordered Member entries and each member's optional Component
 * or Block settings. Each nested interface pins a static SchemaType, resolved once at type
 * initialization from a compiled schema type system found through the class loader of the matching
 * class cached in BinaryBlockDocumentClassRefs. The Factory classes hand that SchemaType to the
 * context type loader to parse input or build empty instances, so callers first obtain a document
 * from a Factory and then walk down with getters or the addNew methods. Plain accessors exchange
 * Java values, while the x-prefixed ones exchange XmlBeans schema-typed objects.
 */
package net.opengis.swe.x101;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlAnySimpleType;
import org.apache.xmlbeans.XmlAnyURI;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlNonNegativeInteger;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlPositiveInteger;
import org.apache.xmlbeans.XmlToken;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface BinaryBlockDocument extends XmlObject {
   /**
    * Resolves this document type by handle from the schema type system named by the string
    * constant; the ternary loads the interface class by name only when the cache slot in
    * BinaryBlockDocumentClassRefs is still null and stores it there, and only its class loader is
    * used, to locate the type system. A class that cannot be loaded makes initialization of this
    * interface fail with NoClassDefFoundError.
    */
   SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader((BinaryBlockDocumentClassRefs.documentClass == null
         ? (BinaryBlockDocumentClassRefs.documentClass = BinaryBlockDocumentClassRefs.classForName("net.opengis.swe.x101.BinaryBlockDocument"))
         : BinaryBlockDocumentClassRefs.documentClass).getClassLoader(),
         "schemaorg_apache_xmlbeans.system.sEED16F72A53ADF5852E6DF7F1353AF89").resolveHandle("binaryblock7433doctype");
   /**
    * Creates a fresh, empty BinaryBlock under this document and returns it for filling in, whereas
    * setBinaryBlock takes an existing BinaryBlock value instead.
    */
   BinaryBlock addNewBinaryBlock();

   void setBinaryBlock(BinaryBlockDocument.BinaryBlock binaryBlock);

   BinaryBlockDocument.BinaryBlock getBinaryBlock();

   /**
    * Entry points for obtaining a BinaryBlockDocument: each parse overload reads one kind of input
    * source and newInstance builds an empty document, and all pass this interface's SchemaType to
    * the context type loader so the result can be cast to BinaryBlockDocument.
    */
   public static final class Factory {
      /**
       * Passing null options makes XmlBeans apply its default parsing behavior; input that cannot
       * be parsed raises XmlException rather than returning null.
       */
      public static BinaryBlockDocument parse(String xmlAsString) throws XmlException {
         return (BinaryBlockDocument)XmlBeans.getContextTypeLoader().parse(xmlAsString, type, (XmlOptions)null);
      }

      public static BinaryBlockDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
         return (BinaryBlockDocument)XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
      }

      /**
       * File, URL, InputStream and Reader variants can also fail with IOException while reading
       * the source, in addition to XmlException for bad XML.
       */
      public static BinaryBlockDocument parse(File file) throws XmlException, IOException {
         return (BinaryBlockDocument)XmlBeans.getContextTypeLoader().parse(file, type, (XmlOptions)null);
      }

      public static BinaryBlockDocument parse(File file, XmlOptions options) throws XmlException, IOException {
         return (BinaryBlockDocument)XmlBeans.getContextTypeLoader().parse(file, type, options);
      }

      public static BinaryBlockDocument parse(URL u) throws XmlException, IOException {
         return (BinaryBlockDocument)XmlBeans.getContextTypeLoader().parse(u, type, (XmlOptions)null);
      }

      public static BinaryBlockDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
         return (BinaryBlockDocument)XmlBeans.getContextTypeLoader().parse(u, type, options);
      }

      public static BinaryBlockDocument parse(InputStream is) throws XmlException, IOException {
         return (BinaryBlockDocument)XmlBeans.getContextTypeLoader().parse(is, type, (XmlOptions)null);
      }

      public static BinaryBlockDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
         return (BinaryBlockDocument)XmlBeans.getContextTypeLoader().parse(is, type, options);
      }

      public static BinaryBlockDocument parse(Reader r) throws XmlException, IOException {
         return (BinaryBlockDocument)XmlBeans.getContextTypeLoader().parse(r, type, (XmlOptions)null);
      }

      public static BinaryBlockDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
         return (BinaryBlockDocument)XmlBeans.getContextTypeLoader().parse(r, type, options);
      }

      /**
       * XMLStreamReader and DOM Node variants read from an already open stream or an existing
       * tree, so they declare no IOException.
       */
      public static BinaryBlockDocument parse(XMLStreamReader sr) throws XmlException {
         return (BinaryBlockDocument)XmlBeans.getContextTypeLoader().parse(sr, type, (XmlOptions)null);
      }

      public static BinaryBlockDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
         return (BinaryBlockDocument)XmlBeans.getContextTypeLoader().parse(sr, type, options);
      }

      public static BinaryBlockDocument parse(Node node) throws XmlException {
         return (BinaryBlockDocument)XmlBeans.getContextTypeLoader().parse(node, type, (XmlOptions)null);
      }

      public static BinaryBlockDocument parse(Node node, XmlOptions options) throws XmlException {
         return (BinaryBlockDocument)XmlBeans.getContextTypeLoader().parse(node, type, options);
      }

      /**
       * XMLInputStream variants can add XMLStreamException raised by the stream itself.
       */
      public static BinaryBlockDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
         return (BinaryBlockDocument)XmlBeans.getContextTypeLoader().parse(xis, type, (XmlOptions)null);
      }

      public static BinaryBlockDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
         return (BinaryBlockDocument)XmlBeans.getContextTypeLoader().parse(xis, type, options);
      }

      /**
       * Wraps the given stream so that its events are checked against this document's schema type
       * as they are read.
       */
      public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
         return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, (XmlOptions)null);
      }

      public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
         return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
      }

      /**
       * Builds an empty document of this type with no BinaryBlock yet; call addNewBinaryBlock or
       * setBinaryBlock to populate it.
       */
      public static BinaryBlockDocument newInstance() {
         return (BinaryBlockDocument)XmlBeans.getContextTypeLoader().newInstance(type, (XmlOptions)null);
      }

      public static BinaryBlockDocument newInstance(XmlOptions options) {
         return (BinaryBlockDocument)XmlBeans.getContextTypeLoader().newInstance(type, options);
      }

      /**
       * Private constructor keeps Factory a holder of static methods only.
       */
      private Factory() {
      }
   }

   /**
    * Root content of the document: an ordered list of Member entries plus block-wide byte length,
    * byte encoding and byte order settings.
    */
   public interface BinaryBlock extends AbstractEncodingType {
      SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader((BinaryBlockDocumentClassRefs.binaryBlockClass == null
            ? (BinaryBlockDocumentClassRefs.binaryBlockClass = BinaryBlockDocumentClassRefs.classForName("net.opengis.swe.x101.BinaryBlockDocument$BinaryBlock"))
            : BinaryBlockDocumentClassRefs.binaryBlockClass).getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sEED16F72A53ADF5852E6DF7F1353AF89").resolveHandle("binaryblock07dbelemtype");
      /**
       * Returns the members in document order, so index positions match those used by
       * getMemberArray(int), setMemberArray(int, ...) and removeMember.
       */
      BinaryBlockDocument.BinaryBlock.Member[] getMemberArray();

      BinaryBlockDocument.BinaryBlock.Member getMemberArray(int index);

      int sizeOfMemberArray();

      /**
       * Replaces the whole member list with the given array, so members absent from it are
       * dropped.
       */
      void setMemberArray(BinaryBlockDocument.BinaryBlock.Member[] memberArray);

      void setMemberArray(int index, BinaryBlockDocument.BinaryBlock.Member member);

      /**
       * Inserts a new empty member at the given position, shifting the member there and later ones
       * one place toward the end; addNewMember instead appends after the last one.
       */
      BinaryBlockDocument.BinaryBlock.Member insertNewMember(int index);

      BinaryBlockDocument.BinaryBlock.Member addNewMember();

      /**
       * Removes one member; later members then shift down one index, so loops that remove by index
       * should run from the end.
       */
      void removeMember(int index);

      /**
       * Byte length is optional and typed as xs:positiveInteger, so a valid value is at least 1;
       * check isSetByteLength before relying on getByteLength.
       */
      BigInteger getByteLength();

      XmlPositiveInteger xgetByteLength();

      boolean isSetByteLength();

      void setByteLength(BigInteger byteLength);

      void xsetByteLength(XmlPositiveInteger byteLength);

      void unsetByteLength();

      /**
       * Byte encoding and byte order have no isSet or unset methods, unlike byteLength, so each
       * BinaryBlock is expected to carry both; their values come from the constants of
       * ByteEncoding.Enum and ByteOrder.Enum.
       */
      ByteEncoding.Enum getByteEncoding();

      ByteEncoding xgetByteEncoding();

      void setByteEncoding(ByteEncoding.Enum byteEncoding);

      void xsetByteEncoding(ByteEncoding byteEncoding);

      ByteOrder.Enum getByteOrder();

      ByteOrder xgetByteOrder();

      void setByteOrder(ByteOrder.Enum byteOrder);

      void xsetByteOrder(ByteOrder byteOrder);

      /**
       * Offers only newInstance and no parse methods; to read a BinaryBlock from XML, parse a
       * whole BinaryBlockDocument and call getBinaryBlock.
       */
      public static final class Factory {
         public static BinaryBlockDocument.BinaryBlock newInstance() {
            return (BinaryBlockDocument.BinaryBlock)XmlBeans.getContextTypeLoader().newInstance(type, (XmlOptions)null);
         }

         public static BinaryBlockDocument.BinaryBlock newInstance(XmlOptions options) {
            return (BinaryBlockDocument.BinaryBlock)XmlBeans.getContextTypeLoader().newInstance(type, options);
         }

         private Factory() {
         }
      }

      /**
       * One entry of the block's member list, holding an optional Component and an optional Block,
       * each with its own isSet and unset methods.
       */
      public interface Member extends XmlObject {
         SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader((BinaryBlockDocumentClassRefs.memberClass == null
               ? (BinaryBlockDocumentClassRefs.memberClass = BinaryBlockDocumentClassRefs.classForName("net.opengis.swe.x101.BinaryBlockDocument$BinaryBlock$Member"))
               : BinaryBlockDocumentClassRefs.memberClass).getClassLoader(),
               "schemaorg_apache_xmlbeans.system.sEED16F72A53ADF5852E6DF7F1353AF89").resolveHandle("member7265elemtype");
         /**
          * Check isSetComponent first, since the component may be absent.
          */
         BinaryBlockDocument.BinaryBlock.Member.Component getComponent();

         boolean isSetComponent();

         void setComponent(BinaryBlockDocument.BinaryBlock.Member.Component component);

         BinaryBlockDocument.BinaryBlock.Member.Component addNewComponent();

         void unsetComponent();

         BinaryBlockDocument.BinaryBlock.Member.Block getBlock();

         boolean isSetBlock();

         void setBlock(BinaryBlockDocument.BinaryBlock.Member.Block block);

         BinaryBlockDocument.BinaryBlock.Member.Block addNewBlock();

         void unsetBlock();

         public static final class Factory {
            public static BinaryBlockDocument.BinaryBlock.Member newInstance() {
               return (BinaryBlockDocument.BinaryBlock.Member)XmlBeans.getContextTypeLoader().newInstance(type, (XmlOptions)null);
            }

            public static BinaryBlockDocument.BinaryBlock.Member newInstance(XmlOptions options) {
               return (BinaryBlockDocument.BinaryBlock.Member)XmlBeans.getContextTypeLoader().newInstance(type, options);
            }

            private Factory() {
            }
         }

         /**
          * Settings for a group of bytes: a required ref token plus optional byte length, padding
          * before and after, and encryption and compression values given as URIs.
          */
         public interface Block extends XmlObject {
            SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader((BinaryBlockDocumentClassRefs.blockClass == null
                  ? (BinaryBlockDocumentClassRefs.blockClass = BinaryBlockDocumentClassRefs.classForName("net.opengis.swe.x101.BinaryBlockDocument$BinaryBlock$Member$Block"))
                  : BinaryBlockDocumentClassRefs.blockClass).getClassLoader(),
                  "schemaorg_apache_xmlbeans.system.sEED16F72A53ADF5852E6DF7F1353AF89").resolveHandle("block4e7eelemtype");
            /**
             * Ref has no isSet or unset methods, unlike every other Block property, so it is
             * expected to be present; xgetRef exposes it as an xs:token, whose value is
             * whitespace-normalized.
             */
            String getRef();

            XmlToken xgetRef();

            void setRef(String ref);

            void xsetRef(XmlToken ref);

            /**
             * Byte length comes back as a plain Object because its schema type is the ByteLength
             * simple type below rather than a single Java type; use xgetByteLength to reach the
             * typed form and its instanceType.
             */
            Object getByteLength();

            BinaryBlockDocument.BinaryBlock.Member.Block.ByteLength xgetByteLength();

            boolean isSetByteLength();

            void setByteLength(Object byteLength);

            void xsetByteLength(BinaryBlockDocument.BinaryBlock.Member.Block.ByteLength byteLength);

            void unsetByteLength();

            /**
             * Padding counts use xs:nonNegativeInteger, so zero is allowed, unlike the
             * positive-integer byteLength of BinaryBlock; the value is a BigInteger, so it is not
             * bounded by int or long.
             */
            BigInteger getPaddingBytesBefore();

            XmlNonNegativeInteger xgetPaddingBytesBefore();

            boolean isSetPaddingBytesBefore();

            void setPaddingBytesBefore(BigInteger paddingBytesBefore);

            void xsetPaddingBytesBefore(XmlNonNegativeInteger paddingBytesBefore);

            void unsetPaddingBytesBefore();

            BigInteger getPaddingBytesAfter();

            XmlNonNegativeInteger xgetPaddingBytesAfter();

            boolean isSetPaddingBytesAfter();

            void setPaddingBytesAfter(BigInteger paddingBytesAfter);

            void xsetPaddingBytesAfter(XmlNonNegativeInteger paddingBytesAfter);

            void unsetPaddingBytesAfter();

            /**
             * Encryption and compression are optional values typed as xs:anyURI; unset removes the
             * value rather than storing an empty string.
             */
            String getEncryption();

            XmlAnyURI xgetEncryption();

            boolean isSetEncryption();

            void setEncryption(String encryption);

            void xsetEncryption(XmlAnyURI encryption);

            void unsetEncryption();

            String getCompression();

            XmlAnyURI xgetCompression();

            boolean isSetCompression();

            void setCompression(String compression);

            void xsetCompression(XmlAnyURI compression);

            void unsetCompression();

            public static final class Factory {
               public static BinaryBlockDocument.BinaryBlock.Member.Block newInstance() {
                  return (BinaryBlockDocument.BinaryBlock.Member.Block)XmlBeans.getContextTypeLoader().newInstance(type, (XmlOptions)null);
               }

               public static BinaryBlockDocument.BinaryBlock.Member.Block newInstance(XmlOptions options) {
                  return (BinaryBlockDocument.BinaryBlock.Member.Block)XmlBeans.getContextTypeLoader().newInstance(type, options);
               }

               private Factory() {
               }
            }

            /**
             * Simple type of Block's byte length whose value is handled as a Java Object;
             * getObjectValue and objectValue read it, setObjectValue and objectSet write it, and
             * instanceType reports the concrete schema type of the stored value.
             */
            public interface ByteLength extends XmlAnySimpleType {
               SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader((BinaryBlockDocumentClassRefs.byteLengthClass == null
                     ? (BinaryBlockDocumentClassRefs.byteLengthClass = BinaryBlockDocumentClassRefs.classForName("net.opengis.swe.x101.BinaryBlockDocument$BinaryBlock$Member$Block$ByteLength"))
                     : BinaryBlockDocumentClassRefs.byteLengthClass).getClassLoader(),
                     "schemaorg_apache_xmlbeans.system.sEED16F72A53ADF5852E6DF7F1353AF89").resolveHandle("bytelengthed2cattrtype");
               Object getObjectValue();

               void setObjectValue(Object value);

               Object objectValue();

               void objectSet(Object value);

               SchemaType instanceType();

               public static final class Factory {
                  /**
                   * Converts a Java value into a ByteLength instance through the schema type's own
                   * newValue rather than through the context type loader used by newInstance.
                   */
                  public static BinaryBlockDocument.BinaryBlock.Member.Block.ByteLength newValue(Object obj) {
                     return (BinaryBlockDocument.BinaryBlock.Member.Block.ByteLength)BinaryBlockDocument.BinaryBlock.Member.Block.ByteLength.type.newValue(obj);
                  }

                  public static BinaryBlockDocument.BinaryBlock.Member.Block.ByteLength newInstance() {
                     return (BinaryBlockDocument.BinaryBlock.Member.Block.ByteLength)XmlBeans.getContextTypeLoader().newInstance(type, (XmlOptions)null);
                  }

                  public static BinaryBlockDocument.BinaryBlock.Member.Block.ByteLength newInstance(XmlOptions options) {
                     return (BinaryBlockDocument.BinaryBlock.Member.Block.ByteLength)XmlBeans.getContextTypeLoader().newInstance(type, options);
                  }

                  private Factory() {
                  }
               }
            }
         }

         /**
          * Settings for a single data item inside a member: a required ref token, an optional data
          * type URI, optional significant bits and bit length as positive integers, optional
          * padding bits before and after as non-negative integers, and an optional encryption URI.
          */
         public interface Component extends XmlObject {
            SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader((BinaryBlockDocumentClassRefs.componentClass == null
                  ? (BinaryBlockDocumentClassRefs.componentClass = BinaryBlockDocumentClassRefs.classForName("net.opengis.swe.x101.BinaryBlockDocument$BinaryBlock$Member$Component"))
                  : BinaryBlockDocumentClassRefs.componentClass).getClassLoader(),
                  "schemaorg_apache_xmlbeans.system.sEED16F72A53ADF5852E6DF7F1353AF89").resolveHandle("componentaeeeelemtype");
            String getRef();

            XmlToken xgetRef();

            void setRef(String ref);

            void xsetRef(XmlToken ref);

            String getDataType();

            XmlAnyURI xgetDataType();

            boolean isSetDataType();

            void setDataType(String dataType);

            void xsetDataType(XmlAnyURI dataType);

            void unsetDataType();

            /**
             * Significant bits and bit length use xs:positiveInteger, so set values must be 1 or
             * more; for example 12 or 16 is valid, while 0 is not.
             */
            BigInteger getSignificantBits();

            XmlPositiveInteger xgetSignificantBits();

            boolean isSetSignificantBits();

            void setSignificantBits(BigInteger significantBits);

            void xsetSignificantBits(XmlPositiveInteger significantBits);

            void unsetSignificantBits();

            BigInteger getBitLength();

            XmlPositiveInteger xgetBitLength();

            boolean isSetBitLength();

            void setBitLength(BigInteger bitLength);

            void xsetBitLength(XmlPositiveInteger bitLength);

            void unsetBitLength();

            /**
             * Padding bits before and after are xs:nonNegativeInteger, so 0 is a valid explicit
             * value, which differs from leaving the property unset.
             */
            BigInteger getPaddingBitsBefore();

            XmlNonNegativeInteger xgetPaddingBitsBefore();

            boolean isSetPaddingBitsBefore();

            void setPaddingBitsBefore(BigInteger paddingBitsBefore);

            void xsetPaddingBitsBefore(XmlNonNegativeInteger paddingBitsBefore);

            void unsetPaddingBitsBefore();

            BigInteger getPaddingBitsAfter();

            XmlNonNegativeInteger xgetPaddingBitsAfter();

            boolean isSetPaddingBitsAfter();

            void setPaddingBitsAfter(BigInteger paddingBitsAfter);

            void xsetPaddingBitsAfter(XmlNonNegativeInteger paddingBitsAfter);

            void unsetPaddingBitsAfter();

            String getEncryption();

            XmlAnyURI xgetEncryption();

            boolean isSetEncryption();

            void setEncryption(String encryption);

            void xsetEncryption(XmlAnyURI encryption);

            void unsetEncryption();

            public static final class Factory {
               public static BinaryBlockDocument.BinaryBlock.Member.Component newInstance() {
                  return (BinaryBlockDocument.BinaryBlock.Member.Component)XmlBeans.getContextTypeLoader().newInstance(type, (XmlOptions)null);
               }

               public static BinaryBlockDocument.BinaryBlock.Member.Component newInstance(XmlOptions options) {
                  return (BinaryBlockDocument.BinaryBlock.Member.Component)XmlBeans.getContextTypeLoader().newInstance(type, options);
               }

               private Factory() {
               }
            }
         }
      }
   }
}
