/*
 * Boots the management REST application on a Restlet context: registers the JAX-RS resource set,
 * installs the status service, and publishes a fresh shared service context through the
 * process-wide singleton.
 */
package com.espertech.esper.cepmgmtsvc.endpoint;

import com.espertech.esper.cepmgmtsvc.sim.SequenceExecutionService;
import com.espertech.esper.cepmgmtsvc.sim.SequenceExecutionServiceImpl;
import com.espertech.esper.eeutil.common.GeneralStatusService;

import org.restlet.Context;
import org.restlet.ext.jaxrs.JaxRsApplication;

public class CepMgmtJaxRsApplication extends JaxRsApplication {
    public CepMgmtJaxRsApplication(Context context) {
        super(context);
        add(new CepMgmtRestletApplication());
        setStatusService(new GeneralStatusService());
        SequenceExecutionService sequenceExecutionService = new SequenceExecutionServiceImpl();
        CepMgmtServiceContext serviceContext = new CepMgmtServiceContext(sequenceExecutionService);
        // Handlers reading the singleton see a null context until this constructor has run.
        CepMgmtSingleton.getInstance().setContext(serviceContext);
    }
}
