/*
 * Holds one SchemaTypeSystem, built during class initialization by reflectively constructing the
 * XmlBeans SchemaTypeSystemImpl with this holder class as its constructor argument. The
 * implementation class is resolved through the holder's own class loader, and the Class objects
 * used along the way are cached in static fields by classForName. Load failures are rethrown as
 * RuntimeException with a classpath hint.
 */
package schemaorg_apache_xmlbeans.system.s474D52B85650CF4DEA6AA408A61DB603;

import java.lang.reflect.Constructor;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder
{
    /**
     * Built when the class initializes; an exception thrown from loadTypeSystem then surfaces as
     * ExceptionInInitializerError.
     */
    public static final SchemaTypeSystem typeSystem = 
        loadTypeSystem();

    private TypeSystemHolder() { } 
    
    private static final SchemaTypeSystem loadTypeSystem()
    {
        try
        {    
            // Resolves and initializes the implementation class through the loader that loaded
            // this holder class.
            Class clazz = Class.forName("org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true, (classTypeSystemHolder == null ? (classTypeSystemHolder = classForName("schemaorg_apache_xmlbeans.system.s474D52B85650CF4DEA6AA408A61DB603.TypeSystemHolder")) : classTypeSystemHolder).getClassLoader());
            Constructor c = 
                clazz.getConstructor(new Class[] { classJavaLangClass == null ? (classJavaLangClass = classForName("java.lang.Class")) : classJavaLangClass });
            // Passes the holder class itself as the argument to the constructor.
            return (SchemaTypeSystem) c.newInstance(new Object[]{ classTypeSystemHolder == null ? (classTypeSystemHolder = classForName("schemaorg_apache_xmlbeans.system.s474D52B85650CF4DEA6AA408A61DB603.TypeSystemHolder")) : classTypeSystemHolder });
        }
        catch (ClassNotFoundException e)
        {
            throw new RuntimeException(
                "Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.",
                e);
        }
        catch (Exception e)
        {
            throw new RuntimeException(
                "Could not instantiate SchemaTypeSystemImpl (" + e.toString() +
                "): is the version of xbean.jar correct?", e);
        }
    }
    
    /**
     * Caches resolved classes in these static fields and turns a checked ClassNotFoundException
     * into NoClassDefFoundError, keeping the cause.
     */
    static Class classTypeSystemHolder; static Class classJavaLangClass; static Class classForName(String n) { // throws NoClassDefFoundError
        try { return java.lang.Class.forName(n); } catch (java.lang.ClassNotFoundException e) { throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e); }
    }
}
