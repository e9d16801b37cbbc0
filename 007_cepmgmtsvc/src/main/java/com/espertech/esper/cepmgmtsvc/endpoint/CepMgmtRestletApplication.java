/*
 * Supplies the JAX-RS runtime with the resource classes of the management API: engine, statements,
 * event types, variables, deployments, named windows, on-demand queries, sequences, data flows and
 * scenario runs, plus validation endpoints.
 */
package com.espertech.esper.cepmgmtsvc.endpoint;

import com.espertech.esper.cepmgmtsvc.handler.DataflowInstanceService;
import com.espertech.esper.cepmgmtsvc.handler.DataflowService;
import com.espertech.esper.cepmgmtsvc.handler.DeploymentService;
import com.espertech.esper.cepmgmtsvc.handler.DeploymentValidationService;
import com.espertech.esper.cepmgmtsvc.handler.EngineService;
import com.espertech.esper.cepmgmtsvc.handler.EventTypeService;
import com.espertech.esper.cepmgmtsvc.handler.NamedWindowService;
import com.espertech.esper.cepmgmtsvc.handler.OnDemandQueryService;
import com.espertech.esper.cepmgmtsvc.handler.ScenarioRunService;
import com.espertech.esper.cepmgmtsvc.handler.SequenceExecutionService;
import com.espertech.esper.cepmgmtsvc.handler.SequenceValidationService;
import com.espertech.esper.cepmgmtsvc.handler.StatementService;
import com.espertech.esper.cepmgmtsvc.handler.StatementValidationService;
import com.espertech.esper.cepmgmtsvc.handler.VariableService;

import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.core.Application;

public class CepMgmtRestletApplication extends Application {
    @Override
    public Set<Class<?>> getClasses() {
        Set<Class<?>> rrcs = new HashSet<Class<?>>();
        rrcs.add(EngineService.class);
        rrcs.add(StatementService.class);
        rrcs.add(EventTypeService.class);
        rrcs.add(VariableService.class);
        rrcs.add(StatementValidationService.class);
        rrcs.add(DeploymentService.class);
        rrcs.add(DeploymentValidationService.class);
        rrcs.add(NamedWindowService.class);
        rrcs.add(OnDemandQueryService.class);
        // This is the handler-package resource class, not the sim-package service of the same
        // simple name that CepMgmtJaxRsApplication places in the shared context.
        rrcs.add(SequenceExecutionService.class);
        rrcs.add(SequenceValidationService.class);
        rrcs.add(DataflowService.class);
        rrcs.add(DataflowInstanceService.class);
        rrcs.add(ScenarioRunService.class);
        return rrcs;
    }
}
