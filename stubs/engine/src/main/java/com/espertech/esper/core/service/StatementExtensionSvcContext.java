// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

import com.espertech.esper.core.service.resource.StatementResourceService;

/** Per-statement extension services. */
public interface StatementExtensionSvcContext {
    StatementResourceService getStmtResources();
}
