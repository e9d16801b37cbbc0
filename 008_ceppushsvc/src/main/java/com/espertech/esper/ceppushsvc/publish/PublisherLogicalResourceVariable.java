/*
 * Holds what is needed to publish an engine variable: the engine, the variable name, an iterate
 * setting and a reader for the variable. The values are set in the constructor and returned by
 * getters, and the class adds no logic of its own.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.domain.push.LogicalResourceIterate;
import com.espertech.esper.epl.variable.VariableReader;

public class PublisherLogicalResourceVariable implements PublisherLogicalResource {
    private EPServiceProviderSPI engine;
    private String variableName;
    private LogicalResourceIterate iterate;
    /**
     * The caller supplies the reader separately from the name; nothing here checks that the reader
     * belongs to the named variable.
     */
    private VariableReader reader;

    public PublisherLogicalResourceVariable(EPServiceProviderSPI engine, String variableName, LogicalResourceIterate iterate, VariableReader reader) {
        this.engine = engine;
        this.variableName = variableName;
        this.iterate = iterate;
        this.reader = reader;
    }

    public EPServiceProviderSPI getEngine() {
        return engine;
    }

    public String getVariableName() {
        return variableName;
    }

    public VariableReader getReader() {
        return reader;
    }

    public LogicalResourceIterate getIterate() {
        return iterate;
    }
}
