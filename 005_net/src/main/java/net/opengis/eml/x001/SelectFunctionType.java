/*
 * Declares a typed XMLBeans view of a select-function XML type; its accessors read and write child
 * values of an underlying XML store rather than Java fields. Callers get an instance from the
 * nested Factory, either empty through newInstance or by parsing XML from a string, file, URL,
 * stream, reader, StAX reader or DOM node. They then work through the get/isSet/set/addNew/unset
 * groups. Each select option (event, property, sum, average, maximum, minimum, notification and
 * user-defined function) is a nested interface with its own schema type handle and small factory.
 * Every handle is resolved from the same named type system on the class loader, so all of them
 * depend on the schema resources that ship with these classes.
 */
package net.opengis.eml.x001;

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
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Implementations are expected to come from the XMLBeans runtime; callers obtain them through
 * Factory or through the addNew methods of a parent rather than implementing this interface
 * directly.
 */
public interface SelectFunctionType
  extends XmlObject
{
  /**
   * Resolved once, when the interface is initialised: the named type system is loaded through this
   * interface's own class loader, and resolveHandle picks out the schema type within it; every
   * Factory method below passes this value so that parsing and creation are checked against this
   * type.
   */
  public static final SchemaType type =
    (SchemaType)XmlBeans.typeSystemForClassLoader(
      net.opengis.eml.x001.SelectFunctionType.class.getClassLoader(),
      "schemaorg_apache_xmlbeans.system.s081FA0159C1410C892D18D3AA0112033")
      .resolveHandle("selectfunctiontypec371type");
  
  /**
   * Returns the current select-event child, or null when it is absent; use isSetSelectEvent first
   * when absence has to be told apart from an empty element.
   */
  net.opengis.eml.x001.SelectFunctionType.SelectEvent getSelectEvent();
  
  /**
   * True only while the select-event child is present in the XML; addNew and set make it true,
   * unset makes it false.
   */
  boolean isSetSelectEvent();
  
  /**
   * Copies the given object's content into this element's select-event child, creating the child
   * if it is missing; later changes to the argument do not flow into this document.
   */
  void setSelectEvent(net.opengis.eml.x001.SelectFunctionType.SelectEvent paramSelectEvent);
  
  /**
   * Creates an empty select-event child in place and returns the live object, so values written to
   * the returned object land directly in this document; this is the usual way to build a new
   * selection without a separate instance.
   */
  net.opengis.eml.x001.SelectFunctionType.SelectEvent addNewSelectEvent();
  
  /**
   * Removes the select-event child; afterwards isSetSelectEvent is false and getSelectEvent
   * returns null.
   */
  void unsetSelectEvent();
  
  /**
   * The property, sum, average, maximum and minimum groups below follow the same
   * get/isSet/set/addNew/unset rules as the select-event group, each for its own child type.
   */
  net.opengis.eml.x001.SelectFunctionType.SelectProperty getSelectProperty();
  
  boolean isSetSelectProperty();
  
  void setSelectProperty(net.opengis.eml.x001.SelectFunctionType.SelectProperty paramSelectProperty);
  
  net.opengis.eml.x001.SelectFunctionType.SelectProperty addNewSelectProperty();
  
  void unsetSelectProperty();
  
  net.opengis.eml.x001.SelectFunctionType.SelectSum getSelectSum();
  
  boolean isSetSelectSum();
  
  void setSelectSum(net.opengis.eml.x001.SelectFunctionType.SelectSum paramSelectSum);
  
  net.opengis.eml.x001.SelectFunctionType.SelectSum addNewSelectSum();
  
  void unsetSelectSum();
  
  net.opengis.eml.x001.SelectFunctionType.SelectAvg getSelectAvg();
  
  boolean isSetSelectAvg();
  
  void setSelectAvg(net.opengis.eml.x001.SelectFunctionType.SelectAvg paramSelectAvg);
  
  net.opengis.eml.x001.SelectFunctionType.SelectAvg addNewSelectAvg();
  
  void unsetSelectAvg();
  
  net.opengis.eml.x001.SelectFunctionType.SelectMax getSelectMax();
  
  boolean isSetSelectMax();
  
  void setSelectMax(net.opengis.eml.x001.SelectFunctionType.SelectMax paramSelectMax);
  
  net.opengis.eml.x001.SelectFunctionType.SelectMax addNewSelectMax();
  
  void unsetSelectMax();
  
  net.opengis.eml.x001.SelectFunctionType.SelectMin getSelectMin();
  
  boolean isSetSelectMin();
  
  void setSelectMin(net.opengis.eml.x001.SelectFunctionType.SelectMin paramSelectMin);
  
  net.opengis.eml.x001.SelectFunctionType.SelectMin addNewSelectMin();
  
  void unsetSelectMin();
  
  /**
   * The count option has no nested interface of its own, so it is exposed as a plain XmlObject
   * with no typed accessors; its content can only be reached through the generic XmlObject and
   * cursor API.
   */
  XmlObject getSelectCount();
  
  boolean isSetSelectCount();
  
  void setSelectCount(XmlObject paramXmlObject);
  
  XmlObject addNewSelectCount();
  
  void unsetSelectCount();
  
  /**
   * The notification and user-defined function groups follow the same presence rules; their
   * children carry a message and a name with parameters respectively.
   */
  net.opengis.eml.x001.SelectFunctionType.NotifyOnSelect getNotifyOnSelect();
  
  boolean isSetNotifyOnSelect();
  
  void setNotifyOnSelect(net.opengis.eml.x001.SelectFunctionType.NotifyOnSelect paramNotifyOnSelect);
  
  net.opengis.eml.x001.SelectFunctionType.NotifyOnSelect addNewNotifyOnSelect();
  
  void unsetNotifyOnSelect();
  
  net.opengis.eml.x001.SelectFunctionType.UserDefinedSelectFunction getUserDefinedSelectFunction();
  
  boolean isSetUserDefinedSelectFunction();
  
  void setUserDefinedSelectFunction(net.opengis.eml.x001.SelectFunctionType.UserDefinedSelectFunction paramUserDefinedSelectFunction);
  
  net.opengis.eml.x001.SelectFunctionType.UserDefinedSelectFunction addNewUserDefinedSelectFunction();
  
  void unsetUserDefinedSelectFunction();
  
  /**
   * Returns the output name as a Java string, or null when it is not set; xgetOutputName returns
   * the same value as an XmlString.
   */
  String getOutputName();
  
  /**
   * The xget/xset pair works on the schema-typed XmlString wrapper instead of a Java String, which
   * keeps the typed value and lets it be validated or moved as an XML value.
   */
  XmlString xgetOutputName();
  
  boolean isSetOutputName();
  
  void setOutputName(String paramString);
  
  void xsetOutputName(XmlString paramXmlString);
  
  void unsetOutputName();
  
  /**
   * When the value is absent the XMLBeans runtime returns false for a primitive boolean getter,
   * unless the schema supplies a default; check isSetCreateCausality to tell an explicit false
   * from an absent value.
   */
  boolean getCreateCausality();
  
  XmlBoolean xgetCreateCausality();
  
  boolean isSetCreateCausality();
  
  /**
   * Writing either false or true makes isSetCreateCausality return true; only unsetCreateCausality
   * removes the value again.
   */
  void setCreateCausality(boolean paramBoolean);
  
  void xsetCreateCausality(XmlBoolean paramXmlBoolean);
  
  void unsetCreateCausality();
  
  /**
   * Unlike the output name and causality flag, the new event name has no isSet or unset methods,
   * so this interface offers no way to test for it or remove it once present.
   */
  String getNewEventName();
  
  XmlString xgetNewEventName();
  
  /**
   * Overwrites any existing value; the matching xsetNewEventName does the same with an XmlString.
   */
  void setNewEventName(String paramString);
  
  void xsetNewEventName(XmlString paramXmlString);
  
  /**
   * Entry point for instances of the outer type; each method hands its input and
   * SelectFunctionType.type to the context type loader, which is the thread context class loader's
   * view of the type systems.
   */
  public static final class Factory
  {
    /**
     * Creates an empty document-less instance of this type with default options; children are then
     * added through the addNew methods.
     */
    public static net.opengis.eml.x001.SelectFunctionType newInstance()
    {
      return (net.opengis.eml.x001.SelectFunctionType)XmlBeans.getContextTypeLoader().newInstance(net.opengis.eml.x001.SelectFunctionType.type, null);
    }
    
    /**
     * The options argument is passed through unchanged; the overloads without options pass null,
     * which the loader treats as default behaviour.
     */
    public static net.opengis.eml.x001.SelectFunctionType newInstance(XmlOptions options)
    {
      return (net.opengis.eml.x001.SelectFunctionType)XmlBeans.getContextTypeLoader().newInstance(net.opengis.eml.x001.SelectFunctionType.type, options);
    }
    
    /**
     * Parses the whole string as XML and returns it typed as this interface; malformed XML or
     * content that cannot be treated as this type raises XmlException.
     */
    public static net.opengis.eml.x001.SelectFunctionType parse(String xmlAsString)
      throws XmlException
    {
      return (net.opengis.eml.x001.SelectFunctionType)XmlBeans.getContextTypeLoader().parse(xmlAsString, net.opengis.eml.x001.SelectFunctionType.type, null);
    }
    
    public static net.opengis.eml.x001.SelectFunctionType parse(String xmlAsString, XmlOptions options)
      throws XmlException
    {
      return (net.opengis.eml.x001.SelectFunctionType)XmlBeans.getContextTypeLoader().parse(xmlAsString, net.opengis.eml.x001.SelectFunctionType.type, options);
    }
    
    /**
     * Reads and parses the file; an I/O failure surfaces as IOException and bad content as
     * XmlException.
     */
    public static net.opengis.eml.x001.SelectFunctionType parse(File file)
      throws XmlException, IOException
    {
      return (net.opengis.eml.x001.SelectFunctionType)XmlBeans.getContextTypeLoader().parse(file, net.opengis.eml.x001.SelectFunctionType.type, null);
    }
    
    public static net.opengis.eml.x001.SelectFunctionType parse(File file, XmlOptions options)
      throws XmlException, IOException
    {
      return (net.opengis.eml.x001.SelectFunctionType)XmlBeans.getContextTypeLoader().parse(file, net.opengis.eml.x001.SelectFunctionType.type, options);
    }
    
    /**
     * Opens the URL and parses what it returns, with the same two failure kinds as the file
     * overload.
     */
    public static net.opengis.eml.x001.SelectFunctionType parse(URL u)
      throws XmlException, IOException
    {
      return (net.opengis.eml.x001.SelectFunctionType)XmlBeans.getContextTypeLoader().parse(u, net.opengis.eml.x001.SelectFunctionType.type, null);
    }
    
    public static net.opengis.eml.x001.SelectFunctionType parse(URL u, XmlOptions options)
      throws XmlException, IOException
    {
      return (net.opengis.eml.x001.SelectFunctionType)XmlBeans.getContextTypeLoader().parse(u, net.opengis.eml.x001.SelectFunctionType.type, options);
    }
    
    /**
     * Parses from the byte stream; the stream is read by the loader, so its encoding is taken from
     * the XML declaration or byte order rather than from a Java charset.
     */
    public static net.opengis.eml.x001.SelectFunctionType parse(InputStream is)
      throws XmlException, IOException
    {
      return (net.opengis.eml.x001.SelectFunctionType)XmlBeans.getContextTypeLoader().parse(is, net.opengis.eml.x001.SelectFunctionType.type, null);
    }
    
    public static net.opengis.eml.x001.SelectFunctionType parse(InputStream is, XmlOptions options)
      throws XmlException, IOException
    {
      return (net.opengis.eml.x001.SelectFunctionType)XmlBeans.getContextTypeLoader().parse(is, net.opengis.eml.x001.SelectFunctionType.type, options);
    }
    
    /**
     * Parses from a character stream, so the characters are already decoded and any encoding
     * declared in the XML is not used to decode them.
     */
    public static net.opengis.eml.x001.SelectFunctionType parse(Reader r)
      throws XmlException, IOException
    {
      return (net.opengis.eml.x001.SelectFunctionType)XmlBeans.getContextTypeLoader().parse(r, net.opengis.eml.x001.SelectFunctionType.type, null);
    }
    
    public static net.opengis.eml.x001.SelectFunctionType parse(Reader r, XmlOptions options)
      throws XmlException, IOException
    {
      return (net.opengis.eml.x001.SelectFunctionType)XmlBeans.getContextTypeLoader().parse(r, net.opengis.eml.x001.SelectFunctionType.type, options);
    }
    
    /**
     * Parses from a StAX reader positioned on the content; only XmlException is declared, since
     * reading problems are reported through it.
     */
    public static net.opengis.eml.x001.SelectFunctionType parse(XMLStreamReader sr)
      throws XmlException
    {
      return (net.opengis.eml.x001.SelectFunctionType)XmlBeans.getContextTypeLoader().parse(sr, net.opengis.eml.x001.SelectFunctionType.type, null);
    }
    
    public static net.opengis.eml.x001.SelectFunctionType parse(XMLStreamReader sr, XmlOptions options)
      throws XmlException
    {
      return (net.opengis.eml.x001.SelectFunctionType)XmlBeans.getContextTypeLoader().parse(sr, net.opengis.eml.x001.SelectFunctionType.type, options);
    }
    
    /**
     * Builds the typed view from an existing DOM node instead of from text.
     */
    public static net.opengis.eml.x001.SelectFunctionType parse(Node node)
      throws XmlException
    {
      return (net.opengis.eml.x001.SelectFunctionType)XmlBeans.getContextTypeLoader().parse(node, net.opengis.eml.x001.SelectFunctionType.type, null);
    }
    
    public static net.opengis.eml.x001.SelectFunctionType parse(Node node, XmlOptions options)
      throws XmlException
    {
      return (net.opengis.eml.x001.SelectFunctionType)XmlBeans.getContextTypeLoader().parse(node, net.opengis.eml.x001.SelectFunctionType.type, options);
    }
    
    /**
     * Parses from the older XMLBeans XMLInputStream; stream errors surface as XMLStreamException
     * alongside XmlException for bad content.
     */
    public static net.opengis.eml.x001.SelectFunctionType parse(XMLInputStream xis)
      throws XmlException, XMLStreamException
    {
      return (net.opengis.eml.x001.SelectFunctionType)XmlBeans.getContextTypeLoader().parse(xis, net.opengis.eml.x001.SelectFunctionType.type, null);
    }
    
    public static net.opengis.eml.x001.SelectFunctionType parse(XMLInputStream xis, XmlOptions options)
      throws XmlException, XMLStreamException
    {
      return (net.opengis.eml.x001.SelectFunctionType)XmlBeans.getContextTypeLoader().parse(xis, net.opengis.eml.x001.SelectFunctionType.type, options);
    }
    
    /**
     * Wraps the given stream so that its events are validated against this type as they are read,
     * instead of building an object tree.
     */
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
      throws XmlException, XMLStreamException
    {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, net.opengis.eml.x001.SelectFunctionType.type, null);
    }
    
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
      throws XmlException, XMLStreamException
    {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, net.opengis.eml.x001.SelectFunctionType.type, options);
    }
    
    /**
     * The private constructor leaves the class as a holder of static methods only.
     */
    private Factory() {}
  }
  
  /**
   * Typed child carrying one message value, reached through the outer notification accessors.
   */
  public static abstract interface NotifyOnSelect
    extends XmlObject
  {
    /**
     * Resolved from the same type system as the outer type, with its own handle for this nested
     * element type.
     */
    public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(net.opengis.eml.x001.SelectFunctionType.NotifyOnSelect.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s081FA0159C1410C892D18D3AA0112033").resolveHandle("notifyonselectf451elemtype");
    
    /**
     * Returns null when no message is present; setMessage replaces any existing value.
     */
    public abstract String getMessage();
    
    public abstract XmlString xgetMessage();
    
    public abstract void setMessage(String paramString);
    
    public abstract void xsetMessage(XmlString paramXmlString);
    
    /**
     * Offers only newInstance, with no parse methods, so a standalone instance can be created but
     * this element is normally read through a parent document.
     */
    public static final class Factory
    {
      public static net.opengis.eml.x001.SelectFunctionType.NotifyOnSelect newInstance()
      {
        return (net.opengis.eml.x001.SelectFunctionType.NotifyOnSelect)XmlBeans.getContextTypeLoader().newInstance(net.opengis.eml.x001.SelectFunctionType.NotifyOnSelect.type, null);
      }
      
      public static net.opengis.eml.x001.SelectFunctionType.NotifyOnSelect newInstance(XmlOptions options)
      {
        return (net.opengis.eml.x001.SelectFunctionType.NotifyOnSelect)XmlBeans.getContextTypeLoader().newInstance(net.opengis.eml.x001.SelectFunctionType.NotifyOnSelect.type, options);
      }
      
      private Factory() {}
    }
  }
  
  /**
   * Typed child holding only the name of the property whose minimum is selected; SelectMax,
   * SelectAvg, SelectSum and SelectProperty have the same single-field shape, with the same
   * factory rules.
   */
  public static abstract interface SelectMin
    extends XmlObject
  {
    public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(net.opengis.eml.x001.SelectFunctionType.SelectMin.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s081FA0159C1410C892D18D3AA0112033").resolveHandle("selectmin37f3elemtype");
    
    /**
     * Returns null when the property name is absent; xgetPropertyName returns the same value as an
     * XmlString.
     */
    public abstract String getPropertyName();
    
    public abstract XmlString xgetPropertyName();
    
    public abstract void setPropertyName(String paramString);
    
    public abstract void xsetPropertyName(XmlString paramXmlString);
    
    public static final class Factory
    {
      public static net.opengis.eml.x001.SelectFunctionType.SelectMin newInstance()
      {
        return (net.opengis.eml.x001.SelectFunctionType.SelectMin)XmlBeans.getContextTypeLoader().newInstance(net.opengis.eml.x001.SelectFunctionType.SelectMin.type, null);
      }
      
      public static net.opengis.eml.x001.SelectFunctionType.SelectMin newInstance(XmlOptions options)
      {
        return (net.opengis.eml.x001.SelectFunctionType.SelectMin)XmlBeans.getContextTypeLoader().newInstance(net.opengis.eml.x001.SelectFunctionType.SelectMin.type, options);
      }
      
      private Factory() {}
    }
  }
  
  /**
   * Same single property-name shape as SelectMin, used for the maximum option.
   */
  public static abstract interface SelectMax
    extends XmlObject
  {
    public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(net.opengis.eml.x001.SelectFunctionType.SelectMax.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s081FA0159C1410C892D18D3AA0112033").resolveHandle("selectmaxf585elemtype");
    
    public abstract String getPropertyName();
    
    public abstract XmlString xgetPropertyName();
    
    public abstract void setPropertyName(String paramString);
    
    public abstract void xsetPropertyName(XmlString paramXmlString);
    
    public static final class Factory
    {
      public static net.opengis.eml.x001.SelectFunctionType.SelectMax newInstance()
      {
        return (net.opengis.eml.x001.SelectFunctionType.SelectMax)XmlBeans.getContextTypeLoader().newInstance(net.opengis.eml.x001.SelectFunctionType.SelectMax.type, null);
      }
      
      public static net.opengis.eml.x001.SelectFunctionType.SelectMax newInstance(XmlOptions options)
      {
        return (net.opengis.eml.x001.SelectFunctionType.SelectMax)XmlBeans.getContextTypeLoader().newInstance(net.opengis.eml.x001.SelectFunctionType.SelectMax.type, options);
      }
      
      private Factory() {}
    }
  }
  
  /**
   * Same single property-name shape, used for the average option.
   */
  public static abstract interface SelectAvg
    extends XmlObject
  {
    public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(net.opengis.eml.x001.SelectFunctionType.SelectAvg.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s081FA0159C1410C892D18D3AA0112033").resolveHandle("selectavgac73elemtype");
    
    public abstract String getPropertyName();
    
    public abstract XmlString xgetPropertyName();
    
    public abstract void setPropertyName(String paramString);
    
    public abstract void xsetPropertyName(XmlString paramXmlString);
    
    public static final class Factory
    {
      public static net.opengis.eml.x001.SelectFunctionType.SelectAvg newInstance()
      {
        return (net.opengis.eml.x001.SelectFunctionType.SelectAvg)XmlBeans.getContextTypeLoader().newInstance(net.opengis.eml.x001.SelectFunctionType.SelectAvg.type, null);
      }
      
      public static net.opengis.eml.x001.SelectFunctionType.SelectAvg newInstance(XmlOptions options)
      {
        return (net.opengis.eml.x001.SelectFunctionType.SelectAvg)XmlBeans.getContextTypeLoader().newInstance(net.opengis.eml.x001.SelectFunctionType.SelectAvg.type, options);
      }
      
      private Factory() {}
    }
  }
  
  /**
   * Same single property-name shape, used for the sum option.
   */
  public static abstract interface SelectSum
    extends XmlObject
  {
    public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(net.opengis.eml.x001.SelectFunctionType.SelectSum.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s081FA0159C1410C892D18D3AA0112033").resolveHandle("selectsumfb2celemtype");
    
    public abstract String getPropertyName();
    
    public abstract XmlString xgetPropertyName();
    
    public abstract void setPropertyName(String paramString);
    
    public abstract void xsetPropertyName(XmlString paramXmlString);
    
    public static final class Factory
    {
      public static net.opengis.eml.x001.SelectFunctionType.SelectSum newInstance()
      {
        return (net.opengis.eml.x001.SelectFunctionType.SelectSum)XmlBeans.getContextTypeLoader().newInstance(net.opengis.eml.x001.SelectFunctionType.SelectSum.type, null);
      }
      
      public static net.opengis.eml.x001.SelectFunctionType.SelectSum newInstance(XmlOptions options)
      {
        return (net.opengis.eml.x001.SelectFunctionType.SelectSum)XmlBeans.getContextTypeLoader().newInstance(net.opengis.eml.x001.SelectFunctionType.SelectSum.type, options);
      }
      
      private Factory() {}
    }
  }
  
  /**
   * Same single property-name shape, used when a property value is selected directly.
   */
  public static abstract interface SelectProperty
    extends XmlObject
  {
    public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(net.opengis.eml.x001.SelectFunctionType.SelectProperty.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s081FA0159C1410C892D18D3AA0112033").resolveHandle("selectproperty455eelemtype");
    
    public abstract String getPropertyName();
    
    public abstract XmlString xgetPropertyName();
    
    public abstract void setPropertyName(String paramString);
    
    public abstract void xsetPropertyName(XmlString paramXmlString);
    
    public static final class Factory
    {
      public static net.opengis.eml.x001.SelectFunctionType.SelectProperty newInstance()
      {
        return (net.opengis.eml.x001.SelectFunctionType.SelectProperty)XmlBeans.getContextTypeLoader().newInstance(net.opengis.eml.x001.SelectFunctionType.SelectProperty.type, null);
      }
      
      public static net.opengis.eml.x001.SelectFunctionType.SelectProperty newInstance(XmlOptions options)
      {
        return (net.opengis.eml.x001.SelectFunctionType.SelectProperty)XmlBeans.getContextTypeLoader().newInstance(net.opengis.eml.x001.SelectFunctionType.SelectProperty.type, options);
      }
      
      private Factory() {}
    }
  }
  
  /**
   * Typed child naming the event to select instead of a property; its accessors follow the same
   * string and XmlString pattern.
   */
  public static abstract interface SelectEvent
    extends XmlObject
  {
    public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(net.opengis.eml.x001.SelectFunctionType.SelectEvent.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s081FA0159C1410C892D18D3AA0112033").resolveHandle("selectevent033belemtype");
    
    public abstract String getEventName();
    
    public abstract XmlString xgetEventName();
    
    public abstract void setEventName(String paramString);
    
    public abstract void xsetEventName(XmlString paramXmlString);
    
    public static final class Factory
    {
      public static net.opengis.eml.x001.SelectFunctionType.SelectEvent newInstance()
      {
        return (net.opengis.eml.x001.SelectFunctionType.SelectEvent)XmlBeans.getContextTypeLoader().newInstance(net.opengis.eml.x001.SelectFunctionType.SelectEvent.type, null);
      }
      
      public static net.opengis.eml.x001.SelectFunctionType.SelectEvent newInstance(XmlOptions options)
      {
        return (net.opengis.eml.x001.SelectFunctionType.SelectEvent)XmlBeans.getContextTypeLoader().newInstance(net.opengis.eml.x001.SelectFunctionType.SelectEvent.type, options);
      }
      
      private Factory() {}
    }
  }
  
  /**
   * Typed child describing a function supplied by the user: a name plus a container of parameters.
   */
  public static abstract interface UserDefinedSelectFunction
    extends XmlObject
  {
    public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(net.opengis.eml.x001.SelectFunctionType.UserDefinedSelectFunction.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s081FA0159C1410C892D18D3AA0112033").resolveHandle("userdefinedselectfunction8b8felemtype");
    
    /**
     * Returns the parameter container; there is no isSet or unset for it, so code that may meet an
     * element without it must handle a null result.
     */
    public abstract net.opengis.eml.x001.SelectFunctionType.UserDefinedSelectFunction.FunctionParameters getFunctionParameters();
    
    public abstract void setFunctionParameters(net.opengis.eml.x001.SelectFunctionType.UserDefinedSelectFunction.FunctionParameters paramFunctionParameters);
    
    /**
     * Creates and returns an empty parameter container in place; parameters are then appended to
     * the returned object with addNewFunctionParameter.
     */
    public abstract net.opengis.eml.x001.SelectFunctionType.UserDefinedSelectFunction.FunctionParameters addNewFunctionParameters();
    
    /**
     * Returns the function name, or null when it is absent; setName and xsetName replace it.
     */
    public abstract String getName();
    
    public abstract XmlString xgetName();
    
    public abstract void setName(String paramString);
    
    public abstract void xsetName(XmlString paramXmlString);
    
    public static final class Factory
    {
      public static net.opengis.eml.x001.SelectFunctionType.UserDefinedSelectFunction newInstance()
      {
        return (net.opengis.eml.x001.SelectFunctionType.UserDefinedSelectFunction)XmlBeans.getContextTypeLoader().newInstance(net.opengis.eml.x001.SelectFunctionType.UserDefinedSelectFunction.type, null);
      }
      
      public static net.opengis.eml.x001.SelectFunctionType.UserDefinedSelectFunction newInstance(XmlOptions options)
      {
        return (net.opengis.eml.x001.SelectFunctionType.UserDefinedSelectFunction)XmlBeans.getContextTypeLoader().newInstance(net.opengis.eml.x001.SelectFunctionType.UserDefinedSelectFunction.type, options);
      }
      
      private Factory() {}
    }
    
    /**
     * Ordered list of UserParameterType entries; indexes run from 0 to
     * sizeOfFunctionParameterArray() minus 1, and insert and remove shift the entries that follow.
     */
    public static abstract interface FunctionParameters
      extends XmlObject
    {
      public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(net.opengis.eml.x001.SelectFunctionType.UserDefinedSelectFunction.FunctionParameters.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s081FA0159C1410C892D18D3AA0112033").resolveHandle("functionparameters62adelemtype");
      
      /**
       * Returns a new array holding the current entries in document order; for an empty list it is
       * empty, not null.
       */
      public abstract UserParameterType[] getFunctionParameterArray();
      
      /**
       * Returns the entry at the given index; an index outside 0 to size minus 1 raises
       * IndexOutOfBoundsException.
       */
      public abstract UserParameterType getFunctionParameterArray(int paramInt);
      
      public abstract int sizeOfFunctionParameterArray();
      
      /**
       * Replaces the whole list with the given entries, copying each one in; passing three entries
       * when five exist leaves exactly three.
       */
      public abstract void setFunctionParameterArray(UserParameterType[] paramArrayOfUserParameterType);
      
      /**
       * Overwrites the entry at an existing index with a copy of the argument; it does not grow
       * the list.
       */
      public abstract void setFunctionParameterArray(int paramInt, UserParameterType paramUserParameterType);
      
      /**
       * Inserts an empty entry at the index and returns it; with three entries, inserting at 1
       * moves the old entries 1 and 2 to 2 and 3, and the size becomes 4.
       */
      public abstract UserParameterType insertNewFunctionParameter(int paramInt);
      
      /**
       * Appends an empty entry at the end and returns it, so with two entries it lands at index 2.
       */
      public abstract UserParameterType addNewFunctionParameter();
      
      /**
       * Removes the entry at the index; with four entries, removing index 0 moves the others down
       * by one, and the size becomes 3.
       */
      public abstract void removeFunctionParameter(int paramInt);
      
      /**
       * Like the other nested factories, it only creates empty instances and cannot parse.
       */
      public static final class Factory
      {
        public static net.opengis.eml.x001.SelectFunctionType.UserDefinedSelectFunction.FunctionParameters newInstance()
        {
          return (net.opengis.eml.x001.SelectFunctionType.UserDefinedSelectFunction.FunctionParameters)XmlBeans.getContextTypeLoader().newInstance(net.opengis.eml.x001.SelectFunctionType.UserDefinedSelectFunction.FunctionParameters.type, null);
        }
        
        public static net.opengis.eml.x001.SelectFunctionType.UserDefinedSelectFunction.FunctionParameters newInstance(XmlOptions options)
        {
          return (net.opengis.eml.x001.SelectFunctionType.UserDefinedSelectFunction.FunctionParameters)XmlBeans.getContextTypeLoader().newInstance(net.opengis.eml.x001.SelectFunctionType.UserDefinedSelectFunction.FunctionParameters.type, options);
        }
        
        private Factory() {}
      }
    }
  }
}
