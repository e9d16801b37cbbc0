/*
 * Restlet JAX-RS application that, whichever constructor builds it, registers the
 * HQApiRestletApplication resource set and installs a GeneralStatusService to handle response
 * status.
 */
package com.espertech.esper.hqsvc.endpoint;

import com.espertech.esper.eeutil.common.GeneralStatusService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.restlet.Context;
import org.restlet.ext.jaxrs.JaxRsApplication;

public class HQApiJaxRsApplication extends JaxRsApplication {

    private static Log log = LogFactory.getLog(HQApiJaxRsApplication.class);

    /**
     * Default constructor.
     */
    public HQApiJaxRsApplication() {
        super();
        init();
    }

    /**
     * Constructor.
     *
     * @param context the Restlet context
     */
    public HQApiJaxRsApplication(Context context) {
        super(context);
        init();
    }

    /**
     * Both constructors call this after super, so the resources and the status service are set
     * whichever constructor is used.
     */
    private void init() {
        add(new HQApiRestletApplication());
        setStatusService(new GeneralStatusService());
    }
}
