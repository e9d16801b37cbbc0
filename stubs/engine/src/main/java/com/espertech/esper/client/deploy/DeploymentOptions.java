// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.deploy;

import java.io.Serializable;

public class DeploymentOptions implements Serializable {
    private boolean compile = true;
    private boolean failFast = true;
    private boolean rollbackOnFail = true;
    private boolean validateOnly;
    private String isolatedServiceProvider;
    private StatementNameResolver statementNameResolver;

    public boolean isCompile() { return compile; }
    public void setCompile(boolean compile) { this.compile = compile; }
    public boolean isFailFast() { return failFast; }
    public void setFailFast(boolean failFast) { this.failFast = failFast; }
    public boolean isRollbackOnFail() { return rollbackOnFail; }
    public void setRollbackOnFail(boolean rollbackOnFail) { this.rollbackOnFail = rollbackOnFail; }
    public boolean isValidateOnly() { return validateOnly; }
    public void setValidateOnly(boolean validateOnly) { this.validateOnly = validateOnly; }
    public String getIsolatedServiceProvider() { return isolatedServiceProvider; }
    public void setIsolatedServiceProvider(String isolatedServiceProvider) { this.isolatedServiceProvider = isolatedServiceProvider; }
    public StatementNameResolver getStatementNameResolver() { return statementNameResolver; }
    public void setStatementNameResolver(StatementNameResolver statementNameResolver) { this.statementNameResolver = statementNameResolver; }
}
