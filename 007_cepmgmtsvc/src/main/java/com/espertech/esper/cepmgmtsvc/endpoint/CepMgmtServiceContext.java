/*
 * Immutable holder for the services that request handlers share; it carries only the sequence
 * execution service, fixed at construction and returned unchanged by its getter.
 */
package com.espertech.esper.cepmgmtsvc.endpoint;

import com.espertech.esper.cepmgmtsvc.sim.SequenceExecutionService;

public class CepMgmtServiceContext {

    private final SequenceExecutionService sequenceExecutionService;

    public CepMgmtServiceContext(SequenceExecutionService sequenceExecutionService) {
        this.sequenceExecutionService = sequenceExecutionService;
    }

    public SequenceExecutionService getSequenceExecutionService() {
        return sequenceExecutionService;
    }
}
