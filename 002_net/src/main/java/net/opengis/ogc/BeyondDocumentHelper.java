package net.opengis.ogc;

/**
 * Lazily holds the Class object used to find the
 * type system's class loader.
 */
class BeyondDocumentHelper {
    static Class beyondDocumentClass;
    
    /**
     * Loads a class by name, reporting a missing class
     * as NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A field initializer cannot throw checked exceptions, so the missing class is
            // rethrown as an Error with its cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
