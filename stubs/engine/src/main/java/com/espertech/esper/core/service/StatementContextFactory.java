// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

import com.espertech.esper.epl.spec.StatementSpecRaw;

import java.lang.annotation.Annotation;
import java.util.List;

/** Makes statement contexts. */
public class StatementContextFactory {
    public StatementContext makeContext(int statementId, String statementName, String expression, StatementType statementType,
                                        EPServicesContext engineServices, Object optAdditionalContext, boolean isFireAndForget,
                                        Annotation[] annotations, Object isolationUnitServices, boolean stateless,
                                        StatementSpecRaw statementSpecRaw, List<String> subselectNodes, boolean writesToTables,
                                        Object statementUserObject) {
        return new StatementContext(engineServices.getEngineURI(), statementId, statementName, expression, annotations, statementType, engineServices);
    }
}
