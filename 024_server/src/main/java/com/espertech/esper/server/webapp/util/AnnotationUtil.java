/*
 * Scans an annotation index for class names listed under the SingleRowFunction and
 * EngineInitializer annotation names, loads each class through the given class loader, and
 * reflects over its public methods. Static methods carrying SingleRowFunction are registered with
 * the engine's configuration as plug-in single-row functions. Static EngineInitializer methods
 * taking one String are invoked with the engine URI. Both methods handle failure the same way: a
 * class that cannot be loaded, or a method that throws, is logged and skipped so the remaining
 * classes are still processed.
 */
package com.espertech.esper.server.webapp.util;

import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.deploy.EngineInitializer;
import com.espertech.esper.client.deploy.SingleRowFunction;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.scannotation.AnnotationDB;

/**
 * Utility methods for annotations.
 */
public class AnnotationUtil {
    /** Log. */
    public static final Log log = LogFactory.getLog(AnnotationUtil.class);

    /**
     * Configures single-row functions as annotated.
     * @param db is the annotation index
     * @param engine is the engine
     * @param loader is the classloader
     */
    public static void configureSingleRow(AnnotationDB db, EPServiceProvider engine, ClassLoader loader) {
        // A null set means no class in the index is listed under this annotation name, and the
        // method then does nothing.
        Set<String> classNamesSingleRow = db.getAnnotationIndex().get("com.espertech.esper.client.deploy.SingleRowFunction");
        if (classNamesSingleRow != null) {
            for (String className : classNamesSingleRow) {
                log.info("For engine URI '" + engine.getURI() + "' found class with single-row function '" + className + "'");
                try {
                    // Loading goes through the supplied loader rather than this class's own
                    // loader, so classes visible only to that loader can be resolved;
                    // ClassNotFoundException is handled per class below.
                    Class mainClass = loader.loadClass(className);
                    int foundSingleRowMethod = 0;

                    // getMethods returns public methods, inherited ones included, so non-public
                    // annotated methods are never seen here.
                    Method[] methods = mainClass.getMethods();
                    for (Method method : methods) {
                        try {
                            SingleRowFunction annotation = method.getAnnotation(SingleRowFunction.class);
                            if (annotation != null) {
                                // Non-static annotated methods are passed over without a log entry
                                // and do not count toward the total.
                                if (Modifier.isStatic(method.getModifiers())) {
                                    foundSingleRowMethod++;
                                    // Registration records the annotation's name, the class name
                                    // and the method name; the counter was already raised, so a
                                    // method whose registration throws is still counted.
                                    engine.getEPAdministrator().getConfiguration().addPlugInSingleRowFunction(annotation.name(), className, method.getName());
                                    log.info("Registered single-row function '" + annotation.name() + "' provided by '" + className + "' method '" + method.getName() + "'");
                                }
                            }
                        }
                        catch (Exception ex) {
                            // Catching inside the method loop means one failing method does not
                            // stop the others in the same class.
                            log.error("Exception encountered registering single-row method in class '" + className + "'; continuing", ex);
                        }
                    }
                    // Zero means the class was indexed but had no public static method carrying
                    // the annotation; this is logged as an error, not thrown.
                    if (foundSingleRowMethod == 0) {
                        log.error("Failed to find single-row function for class " + className);
                    }
                    else {
                        log.debug("Registered " + foundSingleRowMethod + " single-row functions");
                    }
                }
                catch (ClassNotFoundException ex) {
                    log.error("Failed to load class '" + className + "', continuing: " + ex.getMessage(), ex);
                }
            }
        }
    }

    /**
     * Invokes engine initializers as annotated.
     * @param db is the annotation index
     * @param engine is the engine
     * @param loader is the classloader
     */
    public static void invokeInitializer(AnnotationDB db, EPServiceProvider engine, ClassLoader loader) {

        // No class listed under the initializer annotation name means there is nothing to invoke.
        Set<String> namesOfClassesWithInitialisers = db.getAnnotationIndex().get("com.espertech.esper.client.deploy.EngineInitializer");
        if (namesOfClassesWithInitialisers == null) {
            return;
        }

        for (String className : namesOfClassesWithInitialisers) {
            log.info("For engine URI '" + engine.getURI() + "' found class with initializer annotation '" + className + "'");
            try {
                Class mainClass = loader.loadClass(className);
                boolean foundInitMethod = false;
                Method[] methods = mainClass.getMethods();
                for (Method method : methods) {
                    try {
                        if (method.getAnnotation(EngineInitializer.class) != null) {
                            if (Modifier.isStatic(method.getModifiers())) {
                                Class<?>[] paramTypes = method.getParameterTypes();
                                // Only a signature of exactly one String parameter qualifies; a
                                // static annotated method with any other parameters is skipped
                                // silently.
                                if ((paramTypes.length == 1) && (paramTypes[0] == String.class)) {
                                    foundInitMethod = true;
                                    // Invoked with a null target because the method is static;
                                    // every qualifying method in the class is called, in whatever
                                    // order getMethods returns them.
                                    method.invoke(null, engine.getURI());
                                    log.debug("successfully called init method '" + className + "." + method.getName() + "'");
                                }
                            }
                        }
                    }
                    catch (Exception ex) {
                        log.error("Exception encountered  calling init method in class '" + className + "'; continuing", ex);
                    }
                }
                // The flag is set before invocation, so a method that threw still counts as found
                // and suppresses this error.
                if (!foundInitMethod) {
                    log.error("Failed to find initializer function for class " + className);
                }
            }
            catch (ClassNotFoundException ex) {
                log.error("Failed to load class '" + className + "', continuing: " + ex.getMessage(), ex);
            }
        }
    }
}
