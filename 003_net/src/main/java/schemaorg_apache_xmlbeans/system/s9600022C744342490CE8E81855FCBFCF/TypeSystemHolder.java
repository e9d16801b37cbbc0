/*
 * Builds one shared XMLBeans schema type system at class initialization by reflectively
 * constructing the implementation with this holder's Class object; load or construction failures
 * surface as unchecked errors.
 */
package schemaorg_apache_xmlbeans.system.s9600022C744342490CE8E81855FCBFCF;

import java.lang.reflect.Constructor;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder {    
    static Class holderClass = classForName("schemaorg_apache_xmlbeans.system.s9600022C744342490CE8E81855FCBFCF.TypeSystemHolder");
    static Class classClass = classForName("java.lang.Class");    

    /**
     * Must follow both Class fields: static initializers run in textual order and loadTypeSystem
     * reads them, so placed earlier they would be null.
     */
    public static final SchemaTypeSystem typeSystem = loadTypeSystem();

    private TypeSystemHolder() { }
    
    // The implementation is looked up reflectively through this holder's class loader.
    private static final SchemaTypeSystem loadTypeSystem() {
        try {
            Class system;
            system = Class.forName( "org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true, holderClass.getClassLoader() );
            // Looks up the public one-argument constructor taking a Class.
            Constructor constructor = system.getConstructor( classClass );
            Object instantiated = constructor.newInstance( holderClass );
            return (SchemaTypeSystem) instantiated;
        }
        catch (ClassNotFoundException e) {
            throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", e);
        }
        catch (Exception e) {
            throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" + e.toString() + "): is the version of xbean.jar correct?", e);
        }
    }

    /**
     * Rethrows the checked exception as an error, keeping it as the cause, so static field
     * initializers can call this.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
