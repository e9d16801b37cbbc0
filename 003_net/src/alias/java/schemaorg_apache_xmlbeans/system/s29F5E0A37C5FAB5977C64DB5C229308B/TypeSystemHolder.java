package schemaorg_apache_xmlbeans.system.s29F5E0A37C5FAB5977C64DB5C229308B;

import org.apache.xmlbeans.SchemaTypeSystem;

/**
 * Type system s29F5E0A37C5FAB5977C64DB5C229308B, as the SES bindings of 028_x100 name it:
 * an alias of s9600022C744342490CE8E81855FCBFCF,
 * the one compiled for their namespace, so that every binding of it reaches the same types
 * (two loaded copies of one namespace would not substitute into each other).
 */
public class TypeSystemHolder
{
    public static final SchemaTypeSystem typeSystem =
        schemaorg_apache_xmlbeans.system.s9600022C744342490CE8E81855FCBFCF.TypeSystemHolder.typeSystem;

    private TypeSystemHolder() { }
}
