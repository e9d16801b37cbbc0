// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.annotation;

import java.lang.annotation.Annotation;

public class AnnotationUtil {
    /**
     * Returns the first annotation of the given type, or null when there is none.
     */
    public static Annotation findAnnotation(Annotation[] annotations, Class annotationClass) {
        if (annotations == null) {
            return null;
        }
        for (Annotation annotation : annotations) {
            if (annotation.annotationType() == annotationClass) {
                return annotation;
            }
        }
        return null;
    }
}
