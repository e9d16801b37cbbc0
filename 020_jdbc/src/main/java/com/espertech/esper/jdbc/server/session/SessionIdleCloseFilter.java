/*
 * A MINA filter that reacts to an idle event by logging a warning with the session id and idle
 * status and then closing the connection.
 */
package com.espertech.esper.jdbc.server.session;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.mina.core.filterchain.IoFilter;
import org.apache.mina.core.filterchain.IoFilterAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;

public class SessionIdleCloseFilter extends IoFilterAdapter
{
    private static final Log log = LogFactory.getLog(SessionIdleCloseFilter.class);

    public void sessionIdle(IoFilter.NextFilter nextFilter, IoSession ioSession, IdleStatus idleStatus) throws Exception {
        log.warn(".sessionIdle for session " + ioSession.getId() + " status " + idleStatus + ", closing session");
        // nextFilter is not called, so filters later in the chain never see this idle event.
        ioSession.close();
    }
}
