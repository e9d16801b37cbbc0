/*
 * Lists the JAX-RS resource classes that make up the HQ API. HQApiJaxRsApplication adds an
 * instance of this application, and the JAX-RS runtime then reads getClasses to find the
 * resources. Only classes are handed over, never instances, so the runtime creates and manages the
 * handler objects itself. A new endpoint takes effect only once its class is added to the set
 * built here.
 */
package com.espertech.esper.hqsvc.endpoint;

import com.espertech.esper.hqsvc.handler.HQActivationService;
import com.espertech.esper.hqsvc.handler.HQClientService;
import com.espertech.esper.hqsvc.handler.HQConfigurationService;
import com.espertech.esper.hqsvc.handler.HQDataflowInstanceService;
import com.espertech.esper.hqsvc.handler.HQDataflowService;
import com.espertech.esper.hqsvc.handler.HQDebugService;
import com.espertech.esper.hqsvc.handler.HQDeploymentService;
import com.espertech.esper.hqsvc.handler.HQDeploymentValidationService;
import com.espertech.esper.hqsvc.handler.HQEngineService;
import com.espertech.esper.hqsvc.handler.HQEventTypeService;
import com.espertech.esper.hqsvc.handler.HQEventletService;
import com.espertech.esper.hqsvc.handler.HQFileSystemService;
import com.espertech.esper.hqsvc.handler.HQLoginService;
import com.espertech.esper.hqsvc.handler.HQModuleTemplateService;
import com.espertech.esper.hqsvc.handler.HQNamedWindowService;
import com.espertech.esper.hqsvc.handler.HQOnDemandQueryService;
import com.espertech.esper.hqsvc.handler.HQPushInfoService;
import com.espertech.esper.hqsvc.handler.HQResourceService;
import com.espertech.esper.hqsvc.handler.HQScenarioRunService;
import com.espertech.esper.hqsvc.handler.HQSequenceExecutionService;
import com.espertech.esper.hqsvc.handler.HQSequenceValidationService;
import com.espertech.esper.hqsvc.handler.HQStatementService;
import com.espertech.esper.hqsvc.handler.HQStatementValidationService;
import com.espertech.esper.hqsvc.handler.HQVariableService;

import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.core.Application;

public class HQApiRestletApplication extends Application {

    /**
     * Builds a fresh set on each call holding 24 handler classes. Because it is a HashSet, the
     * order of the adds carries no meaning, and adding a class twice leaves a single entry. Under
     * JAX-RS, classes returned here rather than from getSingletons are instantiated by the
     * runtime, by default once per request.
     */
    public Set<Class<?>> getClasses() {
        // A new set per call, so a caller that changes the returned set does not affect later
        // calls.
        Set<Class<?>> rrcs = new HashSet<Class<?>>();
        rrcs.add(HQConfigurationService.class);
        rrcs.add(HQLoginService.class);
        rrcs.add(HQModuleTemplateService.class);
        rrcs.add(HQStatementService.class);
        rrcs.add(HQStatementValidationService.class);
        rrcs.add(HQEventTypeService.class);
        rrcs.add(HQDeploymentService.class);
        rrcs.add(HQDeploymentValidationService.class);
        rrcs.add(HQClientService.class);
        rrcs.add(HQActivationService.class);
        rrcs.add(HQDebugService.class);
        rrcs.add(HQEngineService.class);
        rrcs.add(HQNamedWindowService.class);
        rrcs.add(HQOnDemandQueryService.class);
        rrcs.add(HQSequenceExecutionService.class);
        rrcs.add(HQSequenceValidationService.class);
        rrcs.add(HQVariableService.class);
        rrcs.add(HQDataflowService.class);
        rrcs.add(HQDataflowInstanceService.class);
        rrcs.add(HQScenarioRunService.class);
        rrcs.add(HQPushInfoService.class);
        rrcs.add(HQFileSystemService.class);
        rrcs.add(HQEventletService.class);
        rrcs.add(HQResourceService.class);
        return rrcs;
    }
}
