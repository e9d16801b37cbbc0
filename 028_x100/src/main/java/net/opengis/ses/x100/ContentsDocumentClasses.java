package net.opengis.ses.x100;

/**
 * Caches the classes whose class loader is used to find the schema type system.
 */
class ContentsDocumentClasses {

    static Class contentsDocumentClass;
    static Class contentsClass;
    static Class registeredSensorsClass;

    /**
     * A missing class becomes NoClassDefFoundError, an unchecked Error, so the lookup can run
     * inside the static type initialisers, which cannot throw checked exceptions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
