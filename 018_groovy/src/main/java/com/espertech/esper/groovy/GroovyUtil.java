/*
 * Loads a Groovy script from a file or from inline text, compiles it into an object and drives its
 * optional lifecycle methods for the Groovy source and sink operators. handleInitialize must be
 * called first. It resolves and reads the file, parses and instantiates the class, evaluates each
 * operator parameter as an expression into a script property, and then calls the script's
 * initialize method if it declares one. The open, onInput and close helpers each look up a method
 * by name and argument type and skip scripts that lack it. They pass any runtime exception to
 * handleGroovyExecException, which only logs it.
 */
package com.espertech.esper.groovy;

import com.espertech.esper.dataflow.interfaces.DataFlowOpCloseContext;
import com.espertech.esper.dataflow.interfaces.DataFlowOpInitializateContext;
import com.espertech.esper.dataflow.interfaces.DataFlowOpOpenContext;
import com.espertech.esper.epl.expression.core.ExprNode;
import com.espertech.esper.epl.expression.core.ExprNodeOrigin;
import com.espertech.esper.epl.expression.core.ExprNodeUtility;
import com.espertech.esper.epl.expression.core.ExprValidationException;
import com.espertech.esper.util.ResourceLoader;

import groovy.lang.GroovyClassLoader;
import groovy.lang.GroovyObject;
import groovy.lang.MetaMethod;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility for reading and executing groovy scripts.
 */
public class GroovyUtil {
    private final static Log log = LogFactory.getLog(GroovyUtil.class);
    /**
     * Placeholder that findFile replaces with the esperee.base system property. This upper-case
     * spelling and the lower-case one below are the only two forms matched.
     */
    private static final String ESPEREE_BASE_REPLACE_STR = "${ESPEREE_BASE}".toUpperCase();
    private static final String ESPEREE_BASE_REPLACE_LOWER_STR = ESPEREE_BASE_REPLACE_STR.toLowerCase();

    /**
     * 'file' takes precedence over 'script' when both are given. A parse failure is logged and
     * rethrown, as are failures while instantiating the script or running its initialize method,
     * so initialization fails.
     */
    public static GroovyObject handleInitialize(String file, String script, DataFlowOpInitializateContext context, Map<String, Object> allProperties) throws IOException, ExprValidationException {
        if ((file == null) && (script == null)) {
            throw new IllegalArgumentException(GroovyUtil.class.getSimpleName() + " operator requires either the 'file' or the 'script' parameter");
        }

        // The thread's context class loader becomes the parent, so compiled scripts can resolve
        // the classes visible to the calling thread.
        ClassLoader parent = Thread.currentThread().getContextClassLoader();
        GroovyClassLoader loader = new GroovyClassLoader(parent);

        if (file != null) {
            File fileToRead = findFile(file);
            script = readFile(fileToRead);
        }

        Class groovyClass;
        try {
            groovyClass = loader.parseClass(script);
        }
        catch (RuntimeException e) {
            log.error("Failed to parse script: " + e.getMessage(), e);
            throw new RuntimeException("Failed to parse script: " + e.getMessage(), e);
        }

        GroovyObject groovyObject;
        try {
            groovyObject = (GroovyObject) groovyClass.newInstance();
        } catch (Exception e) {
            String message = "Failed to instantiate Groovy class: " + e.getMessage();
            throw new RuntimeException(message, e);
        }

        // Every parameter value must be an ExprNode, or the cast fails. Each one is validated and
        // evaluated without an event, and the result becomes a script property of the same name.
        // These properties are set before initialize runs below, so the script can already read
        // them there.
        for (Map.Entry<String, Object> entry : allProperties.entrySet()) {
            ExprNode exprNode = (ExprNode) entry.getValue();
            ExprNode validated = ExprNodeUtility.validateSimpleGetSubtree(ExprNodeOrigin.SCRIPTPARAMS, exprNode, context.getStatementContext(), null, false);
            Object value = validated.getExprEvaluator().evaluate(null, true, context.getAgentInstanceContext());
            groovyObject.setProperty(entry.getKey(), value);
        }

        if (groovyObject != null) {
            // Called only when the script declares initialize taking the initialize context. A
            // script without that method is still returned and used.
            MetaMethod method = groovyObject.getMetaClass().getMetaMethod("initialize", new Object[] {DataFlowOpInitializateContext.class});
            if (method != null) {
                try {
                    groovyObject.invokeMethod("initialize", context);
                } catch (RuntimeException ex) {
                    String message = "Failed to invoke initialize on Groovy class: " + ex.getMessage();
                    throw new RuntimeException(message, ex);
                }
            }
        }

        return groovyObject;
    }

    public static void handleOpen(DataFlowOpInitializateContext context, GroovyObject groovyObject, DataFlowOpOpenContext openContext) {
        if (groovyObject == null) {
            return;
        }

        MetaMethod method = groovyObject.getMetaClass().getMetaMethod("open", new Object[] {DataFlowOpOpenContext.class});
        if (method != null) {
            try {
                groovyObject.invokeMethod("open", openContext);
            } catch (RuntimeException ex) {
                handleGroovyExecException(context, ex);
            }
        }
    }

    public static void handleOnInput(DataFlowOpInitializateContext context, GroovyObject groovyObject, Object row) {
        if (groovyObject == null) {
            return;
        }

        MetaMethod method = groovyObject.getMetaClass().getMetaMethod("onInput", new Object[] {Object.class});
        if (method != null) {
            try {
                groovyObject.invokeMethod("onInput", row);
            } catch (RuntimeException ex) {
                handleGroovyExecException(context, ex);
            }
        }
    }

    public static void handleClose(DataFlowOpInitializateContext context, GroovyObject groovyObject, DataFlowOpCloseContext closeContext) {
        if (groovyObject == null) {
            return;
        }

        MetaMethod method = groovyObject.getMetaClass().getMetaMethod("close", new Object[] {DataFlowOpCloseContext.class});
        if (method != null) {
            try {
                groovyObject.invokeMethod("close", closeContext);
            } catch (RuntimeException ex) {
                handleGroovyExecException(context, ex);
            }
        }
    }

    /**
     * Logs at warning level and returns, so a failing script hook never propagates to the data
     * flow. A null instance id is shown as (unassigned), giving text like "data flow 'F' instance
     * id (unassigned): msg".
     */
    public static void handleGroovyExecException(DataFlowOpInitializateContext context, RuntimeException ex) {
        log.warn("Exception reported by Groovy script of  data flow '" + context.getDataflowName() + "' instance id " +
                (context.getDataflowInstanceId() == null ? "(unassigned)" : ("'" + context.getDataflowInstanceId() + "'")) + ": " + ex.getMessage(), ex);
    }

    /**
     * Reads line by line and ends every line with '\n', so any line separator becomes '\n'. A
     * non-empty file always ends with '\n', and an empty file yields an empty string.
     */
    private static String readFile(File thefile) throws IOException {
        BufferedReader br = new BufferedReader(new FileReader(thefile));
        try {
            StringBuilder sb = new StringBuilder();
            String line = br.readLine();
            while (line != null) {
                sb.append(line);
                sb.append('\n');
                line = br.readLine();
            }

            return sb.toString();
        } finally {
            br.close();
        }
    }

    /**
     * Tries three places in order: the path as given, then the path relative to esperee.base when
     * it is not absolute, then a classpath resource through ResourceLoader. The first one that
     * exists is used; otherwise an IOException is raised.
     */
    private static File findFile(String file) throws IOException {
        // Substitution happens only when esperee.base is set. For example, with
        // esperee.base=/opt/x, "${ESPEREE_BASE}/a.groovy" becomes "/opt/x/a.groovy".
        if (file.contains(ESPEREE_BASE_REPLACE_STR) && System.getProperty("esperee.base") != null) {
            file = file.replace(ESPEREE_BASE_REPLACE_STR, System.getProperty("esperee.base"));
        }
        if (file.contains(ESPEREE_BASE_REPLACE_LOWER_STR) && System.getProperty("esperee.base") != null) {
            file = file.replace(ESPEREE_BASE_REPLACE_LOWER_STR, System.getProperty("esperee.base"));
        }

        // try as relative
        File thefile = new File(file);
        if (thefile.exists()) {
            return thefile;
        }

        if (!thefile.isAbsolute()) {
            String espereeBase = System.getProperty("esperee.base");
            thefile = new File(espereeBase, file);
        }

        if (!thefile.exists()) {
            URL url = ResourceLoader.getClasspathResourceAsURL("script", file);
            try {
                thefile = new File(url.toURI());
            }
            catch (URISyntaxException e) {
                throw new IOException("Failed to find file '" + file + "': " + e.getMessage(), e);
            }
        }

        // A last existence check, covering a classpath result that does not exist as a file.
        if (!thefile.exists()) {
            throw new IOException("Failed to find file '" + file + "'");
        }

        return thefile;
    }
}
