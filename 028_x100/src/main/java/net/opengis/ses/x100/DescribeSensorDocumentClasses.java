package net.opengis.ses.x100;

/**
 * Caches the classes whose class loader is used to find the schema type system.
 */
class DescribeSensorDocumentClasses {

    static Class describeSensorDocumentClass;
    static Class describeSensorClass;

    /**
     * A missing class is rethrown as an unchecked Error so the static type initialisers, which
     * cannot throw checked exceptions, can call this.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
