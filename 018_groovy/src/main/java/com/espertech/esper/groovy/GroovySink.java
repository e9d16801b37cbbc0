/*
 * Data flow operator that consumes rows by handing each lifecycle step to a Groovy script given by
 * the 'file' or 'script' parameter. initialize must run first, because it builds the script object
 * and keeps the context. open, onInput and close later pass both of these to GroovyUtil. The
 * script receives each input row, and its exceptions in those later steps are logged, not thrown.
 */
package com.espertech.esper.groovy;

import com.espertech.esper.dataflow.annotations.DataFlowOpParameter;
import com.espertech.esper.dataflow.annotations.DataFlowOperator;
import com.espertech.esper.dataflow.interfaces.DataFlowOpCloseContext;
import com.espertech.esper.dataflow.interfaces.DataFlowOpInitializateContext;
import com.espertech.esper.dataflow.interfaces.DataFlowOpInitializeResult;
import com.espertech.esper.dataflow.interfaces.DataFlowOpLifecycle;
import com.espertech.esper.dataflow.interfaces.DataFlowOpOpenContext;

import groovy.lang.GroovyObject;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Data flow operator for use with respect to data flow definitions.
 */
@DataFlowOperator
public class GroovySink implements DataFlowOpLifecycle {
    private final static Log log = LogFactory.getLog(GroovySink.class);

    @DataFlowOpParameter
    private String script;

    @DataFlowOpParameter
    private String file;

    /**
     * Collects every operator parameter in the order it arrives. Each value is later evaluated as
     * an expression and set as a script property of the same name.
     */
    private Map<String, Object> allProperties = new LinkedHashMap<String, Object>();

    private GroovyObject groovyObject;
    private DataFlowOpInitializateContext context;

    public GroovySink() {
    }

    @DataFlowOpParameter(all = true)
    public void setProperty(String name, Object value) {
        allProperties.put(name, value);
    }

    public DataFlowOpInitializeResult initialize(DataFlowOpInitializateContext context) throws Exception {
        // Kept so that later hooks can name the data flow and instance when they log script
        // errors.
        this.context = context;
        groovyObject = GroovyUtil.handleInitialize(file, script, context, allProperties);
        return null;
    }

    public void open(DataFlowOpOpenContext openContext) {
        GroovyUtil.handleOpen(context, groovyObject, openContext);
    }

    public void onInput(Object row) {
        GroovyUtil.handleOnInput(context, groovyObject, row);
    }

    public void close(DataFlowOpCloseContext closeContext) {
        GroovyUtil.handleClose(context, groovyObject, closeContext);
    }
}
