/*
 * Loads the schema type system behind these bindings once, when the class is initialized, and
 * publishes it in the static typeSystem field. Loading goes through reflection:
 * SchemaTypeSystemImpl is resolved with this holder's class loader, and its constructor taking a
 * Class is called with the holder class. Class objects for the holder and for java.lang.Class are
 * resolved by name on first use and cached in static fields.
 */
package schemaorg_apache_xmlbeans.system.sFBA3EA77F9C57373820E7D8500262337;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder
{
   /**
    * Assigned only by the static initializer; if loading throws there, class initialization fails
    * and the field is never readable.
    */
   public static final SchemaTypeSystem typeSystem;

   /**
    * Cached Class references, null until the first class$ call fills them in; later uses skip the
    * name lookup.
    */
   static Class class$schemaorg_apache_xmlbeans$system$sFBA3EA77F9C57373820E7D8500262337$TypeSystemHolder;
   static Class class$java$lang$Class;

   /**
    * Private and empty so the class serves only as a static holder and is never instantiated.
    */
   private TypeSystemHolder()
   {

   }

   private static final SchemaTypeSystem loadTypeSystem()
   {
      try
      {
         // Resolving through this class's loader looks the implementation up in the same loader
         // context as the holder, not the caller's, and passing the holder class gives the
         // constructor a reference to this holder class.
         return (SchemaTypeSystem)
                 Class.forName("org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true, (class$schemaorg_apache_xmlbeans$system$sFBA3EA77F9C57373820E7D8500262337$TypeSystemHolder == null ? (class$schemaorg_apache_xmlbeans$system$sFBA3EA77F9C57373820E7D8500262337$TypeSystemHolder = class$("schemaorg_apache_xmlbeans.system.sFBA3EA77F9C57373820E7D8500262337.TypeSystemHolder")) : class$schemaorg_apache_xmlbeans$system$sFBA3EA77F9C57373820E7D8500262337$TypeSystemHolder).getClassLoader())
                         .getConstructor(class$java$lang$Class == null ? (class$java$lang$Class = class$("java.lang.Class")) : class$java$lang$Class )
                         .newInstance((class$schemaorg_apache_xmlbeans$system$sFBA3EA77F9C57373820E7D8500262337$TypeSystemHolder == null ? (class$schemaorg_apache_xmlbeans$system$sFBA3EA77F9C57373820E7D8500262337$TypeSystemHolder = class$("schemaorg_apache_xmlbeans.system.sFBA3EA77F9C57373820E7D8500262337.TypeSystemHolder")) : class$schemaorg_apache_xmlbeans$system$sFBA3EA77F9C57373820E7D8500262337$TypeSystemHolder));
      }
      catch (ClassNotFoundException e)
      {
         // A missing implementation class is reported separately from other reflection failures,
         // such as a missing constructor or an exception from the constructor, which fall to the
         // next handler.
         throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.",e);
      }
      catch (Exception e)
      {
         throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" + e.toString() + "): is the version of xbean.jar correct?",e);
      }
   }

   static Class class$(String className)
   {
      try
      {
         return Class.forName(className);
      }
      catch (ClassNotFoundException x)
      {
         // Turns the checked exception into an unchecked NoClassDefFoundError with the original as
         // its cause, so class$ can be called inline in expressions without a try block.
         throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x);
      }
   }

   static
   {
      // Runs once per class loader, before typeSystem can be read, so every reader sees the loaded
      // value.
      typeSystem = loadTypeSystem();
   }
}
