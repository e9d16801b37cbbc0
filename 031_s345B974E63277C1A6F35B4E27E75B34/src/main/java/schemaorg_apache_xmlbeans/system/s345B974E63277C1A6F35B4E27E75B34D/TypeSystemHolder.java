/*
 * Builds one shared schema type system when this class is initialized, by reflectively loading the
 * XMLBeans implementation class and passing this holder's class to its Class-taking constructor;
 * class lookups are cached in two static fields.
 */
package schemaorg_apache_xmlbeans.system.s345B974E63277C1A6F35B4E27E75B34D;

import java.lang.reflect.Constructor;

public class TypeSystemHolder {
    /**
     * A failure in loadTypeSystem makes initialization of this class fail.
     */
    public static final org.apache.xmlbeans.SchemaTypeSystem typeSystem = TypeSystemHolder.loadTypeSystem();

    private TypeSystemHolder() {
    }

    private static final org.apache.xmlbeans.SchemaTypeSystem loadTypeSystem() {
        try {
            // The implementation is loaded and initialized through this holder's own class loader.
            Class clazz = Class.forName("org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true, (holderClass == null ? (holderClass = TypeSystemHolder.findClass(
                    "schemaorg_apache_xmlbeans.system.s345B974E63277C1A6F35B4E27E75B34D.TypeSystemHolder")) : holderClass).getClassLoader());
            Constructor ctor = clazz.getConstructor((classClass == null ? (classClass = TypeSystemHolder.findClass("java.lang.Class")) : classClass));
            return (org.apache.xmlbeans.SchemaTypeSystem) ctor
                    .newInstance((holderClass == null ? (holderClass = TypeSystemHolder.findClass("schemaorg_apache_xmlbeans.system.s345B974E63277C1A6F35B4E27E75B34D.TypeSystemHolder")) : holderClass));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(
                    "Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.",
                    e);
        } catch (Exception e) {
            // Covers reflection failures such as a missing constructor or an exception thrown
            // inside it.
            throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" + e.toString()
                                               + "): is the version of xbean.jar correct?",
                    e);
        }
    }

    static Class findClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Wrapped as an Error that keeps the original cause, so callers need not handle a
            // checked exception.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * These have no initializer, so values cached while typeSystem is being initialized are not
     * reset afterwards.
     */
    static Class holderClass;
    static Class classClass;
}
