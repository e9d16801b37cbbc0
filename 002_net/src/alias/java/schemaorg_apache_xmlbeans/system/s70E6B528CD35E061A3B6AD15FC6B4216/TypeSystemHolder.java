package schemaorg_apache_xmlbeans.system.s70E6B528CD35E061A3B6AD15FC6B4216;

import org.apache.xmlbeans.SchemaTypeSystem;

/**
 * Type system s70E6B528CD35E061A3B6AD15FC6B4216, as the OGC Filter bindings of 004_net name it:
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
