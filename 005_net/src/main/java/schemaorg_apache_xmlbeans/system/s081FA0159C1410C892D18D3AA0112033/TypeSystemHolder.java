/*
 * Loads the compiled XMLBeans schema type system once, when this class is initialized. It resolves
 * the XMLBeans type-system class through this holder's own class loader and constructs it
 * reflectively, passing this holder class. Class lookups are cached in static fields, and failures
 * are rethrown as unchecked exceptions that name the likely classpath or library-version problem.
 */
package schemaorg_apache_xmlbeans.system.s081FA0159C1410C892D18D3AA0112033;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder {
  /**
   * Built during static initialization, so the first access to this class triggers the load, and
   * any exception thrown there surfaces as a class initialization error.
   */
  public static final SchemaTypeSystem typeSystem = loadTypeSystem();
  static Class typeSystemHolderClass;
  static Class classClass;

  private TypeSystemHolder() {}
  
  private static final SchemaTypeSystem loadTypeSystem() {
    try {
      // Each Class field is looked up on first use and then cached; the 'true' flag initializes
      // the loaded class immediately.
      Class c = Class.forName("org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true, ((typeSystemHolderClass == null) ? (typeSystemHolderClass = classForName("schemaorg_apache_xmlbeans.system.s081FA0159C1410C892D18D3AA0112033.TypeSystemHolder")) : typeSystemHolderClass).getClassLoader());
      // Selects the constructor that takes a Class and invokes it with this holder class.
      return (SchemaTypeSystem) c.getConstructor(new Class[] { ((classClass == null) ? (classClass = classForName("java.lang.Class")) : classClass) }).newInstance(new Object[] { ((typeSystemHolderClass == null) ? (typeSystemHolderClass = classForName("schemaorg_apache_xmlbeans.system.s081FA0159C1410C892D18D3AA0112033.TypeSystemHolder")) : typeSystemHolderClass) });
    } catch (ClassNotFoundException cnfe) { throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", cnfe); } catch (Exception ex) { throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" + ex.toString() + "): is the version of xbean.jar correct?", ex); }
  }

  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException cnfe) {
      // Turns the checked lookup failure into an unchecked error that keeps the original exception
      // as its cause.
      throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(cnfe);
    } 
  }
}
