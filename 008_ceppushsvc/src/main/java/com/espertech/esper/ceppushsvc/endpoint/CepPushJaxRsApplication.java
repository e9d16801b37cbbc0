/*
 * Restlet JAX-RS application that registers CepPushRestletApplication and installs
 * GeneralStatusService as its status service.
 */
package com.espertech.esper.ceppushsvc.endpoint;

import com.espertech.esper.eeutil.common.GeneralStatusService;

import org.restlet.Context;
import org.restlet.ext.jaxrs.JaxRsApplication;

public class CepPushJaxRsApplication extends JaxRsApplication {

	public CepPushJaxRsApplication(Context context)
	{
		super(context);
		add(new CepPushRestletApplication());
        setStatusService(new GeneralStatusService());
	}
}
