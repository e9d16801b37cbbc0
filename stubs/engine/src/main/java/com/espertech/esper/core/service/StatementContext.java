// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

import com.espertech.esper.core.context.util.ContextDescriptor;
import com.espertech.esper.core.context.util.StatementAgentInstanceLock;
import com.espertech.esper.epl.core.MethodResolutionService;
import com.espertech.esper.epl.core.MethodResolutionServiceImpl;
import com.espertech.esper.pattern.PatternContextFactory;
import com.espertech.esper.schedule.TimeProvider;

import java.lang.annotation.Annotation;

/** What a statement knows about itself and the engine it runs in. */
public class StatementContext {
    private final String engineURI;
    private final int statementId;
    private final String statementName;
    private final String expression;
    private final Annotation[] annotations;
    private final StatementType statementType;
    private final EPServicesContext servicesContext;
    private final EPStatementHandle epStatementHandle;
    private final StatementAgentInstanceLock defaultAgentInstanceLock;
    private final MethodResolutionService methodResolutionService;
    private final PatternContextFactory patternContextFactory = new PatternContextFactory();
    private StatementExtensionSvcContext statementExtensionServicesContext;
    private ContextDescriptor contextDescriptor;

    public StatementContext(String engineURI, int statementId, String statementName, String expression, Annotation[] annotations,
                            StatementType statementType, EPServicesContext servicesContext) {
        this.engineURI = engineURI;
        this.statementId = statementId;
        this.statementName = statementName;
        this.expression = expression;
        this.annotations = annotations == null ? new Annotation[0] : annotations;
        this.statementType = statementType;
        this.servicesContext = servicesContext;
        this.epStatementHandle = new EPStatementHandle(statementId, statementName, expression);
        this.defaultAgentInstanceLock = new StatementAgentInstanceLock(statementName);
        this.methodResolutionService = servicesContext == null ? null
                : new MethodResolutionServiceImpl(servicesContext.getEngineImportService(), servicesContext.getSchedulingService());
    }

    public String getEngineURI() { return engineURI; }
    public int getStatementId() { return statementId; }
    public String getStatementName() { return statementName; }
    public String getExpression() { return expression; }
    public Annotation[] getAnnotations() { return annotations; }
    public StatementType getStatementType() { return statementType; }
    public EPServicesContext getServicesContext() { return servicesContext; }
    public EPStatementHandle getEpStatementHandle() { return epStatementHandle; }
    public StatementAgentInstanceLock getDefaultAgentInstanceLock() { return defaultAgentInstanceLock; }
    public MethodResolutionService getMethodResolutionService() { return methodResolutionService; }
    public PatternContextFactory getPatternContextFactory() { return patternContextFactory; }
    public TimeProvider getTimeProvider() { return servicesContext == null ? null : servicesContext.getSchedulingService(); }
    public StatementExtensionSvcContext getStatementExtensionServicesContext() { return statementExtensionServicesContext; }
    public void setStatementExtensionServicesContext(StatementExtensionSvcContext context) { this.statementExtensionServicesContext = context; }
    public ContextDescriptor getContextDescriptor() { return contextDescriptor; }
    public void setContextDescriptor(ContextDescriptor contextDescriptor) { this.contextDescriptor = contextDescriptor; }
}
