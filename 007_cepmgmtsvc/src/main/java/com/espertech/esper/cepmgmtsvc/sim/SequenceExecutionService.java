/*
 * Management contract for sequence executions, keyed by engine URI and execution name. It lists,
 * fetches detail, adds and optionally starts, switches between started and stopped, removes,
 * validates sequence text without storing it, and destroys all. Results use the domain
 * SequenceExecution type rather than the internal class.
 */
package com.espertech.esper.cepmgmtsvc.sim;

import com.espertech.esper.core.service.EPServiceProviderSPI;

import java.util.List;

public interface SequenceExecutionService {

    public List<com.espertech.esper.eeutil.domain.mgmt.SequenceExecution> getSequenceExecutions(String engineURI);

    public com.espertech.esper.eeutil.domain.mgmt.SequenceExecution getSequenceExecutionDetail(String engineURI, String sequenceExecutionName);

    public com.espertech.esper.eeutil.domain.mgmt.SequenceExecution addStartSequenceExecution(com.espertech.esper.eeutil.domain.mgmt.SequenceExecution request, EPServiceProviderSPI engine) throws SequenceValidationException, SequenceException;

    public void updateSequenceExecution(String engineURI, String sequenceExecutionName, com.espertech.esper.eeutil.domain.mgmt.SequenceExecution detail) throws SequenceException;

    public void removeSequenceExecution(String engineURI, String id) throws SequenceException, SequenceNotFoundException;

    public void validateSequence(EPServiceProviderSPI engine, String sequence) throws SequenceValidationException;

    public void destroy();
}
