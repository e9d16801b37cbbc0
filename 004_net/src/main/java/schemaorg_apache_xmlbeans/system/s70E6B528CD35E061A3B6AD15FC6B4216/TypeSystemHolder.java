/*
 * Builds one schema type system when this class is initialized and publishes it in a public static
 * final field. It does this through reflection: it loads SchemaTypeSystemImpl through this
 * holder's class loader and passes the holder class to its Class-taking constructor. Failures in
 * lookup or construction are rethrown as RuntimeException with a hint about the jar.
 */
package schemaorg_apache_xmlbeans.system.s70E6B528CD35E061A3B6AD15FC6B4216;

import java.lang.reflect.Constructor;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder {
    private TypeSystemHolder() {
    }

    public static final SchemaTypeSystem typeSystem;

    static {
        // Runs once, during class initialization; an exception thrown here surfaces as
        // ExceptionInInitializerError.
        typeSystem = loadTypeSystem();
    }

    private static final SchemaTypeSystem loadTypeSystem() {
        try {
            // Class literals are resolved lazily and cached
            if (holderClass == null) {
                holderClass = classForName("schemaorg_apache_xmlbeans.system.s70E6B528CD35E061A3B6AD15FC6B4216.TypeSystemHolder");
            }
            // The true flag initializes the class, and using the holder's loader keeps the
            // implementation in the same loader context as this holder.
            Class classImpl = Class.forName(
                    "org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl",
                    true, holderClass.getClassLoader());
            if (classClass == null) {
                classClass = classForName("java.lang.Class");
            }
            // Gets the public constructor that takes exactly one Class parameter.
            Constructor constructor = classImpl.getConstructor(new Class[]{
                    classClass});
            return (SchemaTypeSystem) constructor.newInstance(new Object[]{
                    holderClass});
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(
                    "Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.",
                    e);
        } catch (Exception e) {
            throw new RuntimeException(
                    "Could not instantiate SchemaTypeSystemImpl ("
                            + e.toString()
                            + "): is the version of xbean.jar correct?",
                    e);
        }
    }

    /**
     * Null until loadTypeSystem fills them in on first use.
     */
    static Class holderClass;
    static Class classClass;

    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // The failure is rethrown as an Error, so the catch (Exception) blocks in
            // loadTypeSystem do not intercept it.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
