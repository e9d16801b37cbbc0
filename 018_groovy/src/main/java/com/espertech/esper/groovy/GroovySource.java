/*
 * Data flow source operator whose output comes from a Groovy script given by the 'file' or
 * 'script' parameter. initialize builds the script object through GroovyUtil and stores the
 * context, and open and close call the script's optional hooks. Each call to next either hands
 * control to the script's own next method, or runs the whole script and then submits a
 * final-marker signal. Script exceptions after initialization are logged through GroovyUtil and do
 * not stop the operator.
 */
package com.espertech.esper.groovy;

import com.espertech.esper.client.dataflow.EPDataFlowSignalFinalMarker;
import com.espertech.esper.dataflow.annotations.DataFlowContext;
import com.espertech.esper.dataflow.annotations.DataFlowOpParameter;
import com.espertech.esper.dataflow.interfaces.DataFlowOpCloseContext;
import com.espertech.esper.dataflow.interfaces.DataFlowOpInitializateContext;
import com.espertech.esper.dataflow.interfaces.DataFlowOpInitializeResult;
import com.espertech.esper.dataflow.interfaces.DataFlowOpOpenContext;
import com.espertech.esper.dataflow.interfaces.DataFlowSourceOperator;
import com.espertech.esper.dataflow.interfaces.EPDataFlowEmitter;

import groovy.lang.GroovyObject;
import groovy.lang.MetaMethod;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Operator for use with data flow definitions.
 */
public class GroovySource implements DataFlowSourceOperator {
    private final static Log log = LogFactory.getLog(GroovySource.class);

    @DataFlowContext
    protected EPDataFlowEmitter graphContext;

    @DataFlowOpParameter
    private String script;

    @DataFlowOpParameter
    private String file;

    private Map<String, Object> allProperties = new LinkedHashMap<String, Object>();

    private GroovyObject groovyObject;
    private DataFlowOpInitializateContext context;

    public GroovySource() {
    }

    @DataFlowOpParameter(all = true)
    public void setProperty(String name, Object value) {
        allProperties.put(name, value);
    }

    public DataFlowOpInitializeResult initialize(DataFlowOpInitializateContext context) throws Exception {
        this.context = context;
        groovyObject = GroovyUtil.handleInitialize(file, script, context, allProperties);
        return null;
    }

    public void open(DataFlowOpOpenContext openContext) {
        GroovyUtil.handleOpen(context, groovyObject, openContext);
    }

    public void next() throws InterruptedException {
        if (groovyObject != null) {
            // next is looked up by argument type, so a script gets per-call control only if it
            // declares next taking an emitter. Any other script falls to the else branch, where
            // its body runs as a single unit.
            MetaMethod method = groovyObject.getMetaClass().getMetaMethod("next", new Object[] {EPDataFlowEmitter.class});
            if (method != null) {
                try {
                    groovyObject.invokeMethod("next", graphContext);
                } catch (RuntimeException ex) {
                    GroovyUtil.handleGroovyExecException(context, ex);
                }
            }
            else {
                try {
                    // Runs the script body with no arguments. The final marker below is submitted
                    // even if this throws, because the exception is only logged.
                    groovyObject.invokeMethod("run", new Object[0]);
                }
                catch (RuntimeException ex) {
                    GroovyUtil.handleGroovyExecException(context, ex);
                }
                // The graph source has completed, signal completion
                graphContext.submitSignal(new EPDataFlowSignalFinalMarker() {
                });
            }
        }
    }

    public void close(DataFlowOpCloseContext closeContext) {
        GroovyUtil.handleClose(context, groovyObject, closeContext);
    }
}
