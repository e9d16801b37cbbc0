/*
 * Caches Class references for the BinaryBlockDocument types, loading each by name and turning a
 * missing class into NoClassDefFoundError.
 */
package net.opengis.swe.x101;

class BinaryBlockDocumentClassRefs {
   static Class documentClass;
   static Class binaryBlockClass;
   static Class memberClass;
   static Class componentClass;
   static Class blockClass;
   static Class byteLengthClass;

   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
      }
   }
}
