package schemaorg_apache_xmlbeans.system.sFBA3EA77F9C57373820E7D8500262337;

import org.apache.xmlbeans.SchemaTypeSystem;

/**
 * Type system sFBA3EA77F9C57373820E7D8500262337, as the OGC Filter bindings of 001_net name it:
 * an alias of s474D52B85650CF4DEA6AA408A61DB603,
 * the one compiled for their namespace, so that every binding of it reaches the same types
 * (two loaded copies of one namespace would not substitute into each other).
 */
public class TypeSystemHolder
{
    public static final SchemaTypeSystem typeSystem =
        schemaorg_apache_xmlbeans.system.s474D52B85650CF4DEA6AA408A61DB603.TypeSystemHolder.typeSystem;

    private TypeSystemHolder() { }
}
