/*
 * Runs up to ten Groovy script files named in the plugin properties once the plugin loader has
 * finished initializing. init keeps the properties. postInitialize walks the keys script.0 through
 * script.9 in numeric order and passes each value to executeFile. executeFile resolves the path
 * with getFile, compiles the file with a GroovyClassLoader whose parent is this class's loader,
 * creates an instance and invokes its run method. Failures are logged rather than thrown, so one
 * bad script does not stop the scripts after it.
 */
package com.espertech.esper.server.groovy;

import com.espertech.esper.plugin.PluginLoader;
import com.espertech.esper.plugin.PluginLoaderInitContext;

import groovy.lang.GroovyClassLoader;
import groovy.lang.GroovyObject;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GroovyExecutorPlugin implements PluginLoader {
    /**
     * Both spellings are matched, so the placeholder works as ${ESPEREE_BASE} or ${esperee_base},
     * but mixed case such as ${Esperee_Base} is left unreplaced.
     */
    private final static String ESPEREE_BASE_REPLACE_STR = "${ESPEREE_BASE}".toUpperCase();
    private final static String ESPEREE_BASE_REPLACE_LOWER_STR = "${ESPEREE_BASE}".toLowerCase();

    private static Log log = LogFactory.getLog(GroovyExecutorPlugin.class);

    private Properties properties;

    public void init(PluginLoaderInitContext context) {
        this.properties = context.getProperties();
    }

    public void postInitialize() {
        ClassLoader parent = this.getClass().getClassLoader();
        GroovyClassLoader loader = new GroovyClassLoader(parent);
        // Mutable copy of every property name. Each script.N key is removed as it is checked, so
        // any name left afterwards is one this plugin ignores. For example, with script.0 and
        // script.12 set, script.12 stays and is reported in the warning.
        Set<String> names = new HashSet<String>(properties.stringPropertyNames());

        try {
            // Keys with no value are skipped, so script.0 and script.3 set with nothing in between
            // still both run, in that order.
            for (int i = 0; i < 10; i++) {
                String key = "script." + Integer.toString(i);
                String value = properties.getProperty(key);
                if (value != null) {
                    executeFile(loader, value);
                }
                names.remove(key);
            }
        } finally {
            loader.clearCache(); // free up class loader
        }

        if (!names.isEmpty()) {
            log.warn("Not executing any of these files: " + names.toString() + " (expected script.x names)");
        }
    }

    private void executeFile(GroovyClassLoader loader, String filename) {
        File file = getFile(filename);
        if (file == null) {
            return;
        }
        log.info("Executing Groovy script " + file);

        // parse and compile class
        Class groovyClass;
        try {
            // parseClass reads and compiles the file; a read failure arrives as IOException, while
            // compile errors arrive as runtime exceptions and are caught separately.
            groovyClass = loader.parseClass(file);
        }
        catch (IOException e) {
            log.error("Failed to find file: " + e.getMessage(), e);
            return;
        }
        catch (RuntimeException e) {
            log.error("Failed to compile Groovy script: " + e.getMessage(), e);
            return;
        }

        // instantiate object
        GroovyObject groovyObject;
        try {
            groovyObject = (GroovyObject) groovyClass.newInstance();
            Object[] args = {};
            groovyObject.invokeMethod("run", args);
        }
        catch (RuntimeException ex) {
            log.error("Failed to execute Groovy script: " + ex.getMessage(), ex);
        }
        catch (InstantiationException e) {
            log.error("Failed to instantiate Groovy class: " + e.getMessage(), e);
        }
        catch (IllegalAccessException e) {
            log.error("Failed to access Groovy class: " + e.getMessage(), e);
        }
        finally {
            loader.clearCache(); // free up class loader
        }
    }

    public void destroy() {
    }

    private File getFile(String name) {
        if (name.contains(ESPEREE_BASE_REPLACE_STR)) {
            name = name.replace(ESPEREE_BASE_REPLACE_STR, System.getProperty("esperee.base"));
        }
        if (name.contains(ESPEREE_BASE_REPLACE_LOWER_STR)) {
            name = name.replace(ESPEREE_BASE_REPLACE_LOWER_STR, System.getProperty("esperee.base"));
        }
        File file = new File(name);
        // A relative name, or an absolute one that does not exist, is retried under the directory
        // in the esperee.base system property; for example, scripts/init.groovy becomes that
        // directory plus scripts/init.groovy.
        if (!file.isAbsolute() || !file.exists()) {
            file = new File(System.getProperty("esperee.base"), name);
        }
        // Returning null makes executeFile skip this script after the warning.
        if (!file.exists()) {
            log.warn("Failed to find file '" + name + "'");
            return null;
        }
        return file;
    }
}
