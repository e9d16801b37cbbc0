// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.hook;

import java.lang.annotation.Annotation;
import java.util.List;

public class VirtualDataWindowLookupContext {
    private final String statementName;
    private final int statementId;
    private final Annotation[] statementAnnotations;
    private final boolean fireAndForget;
    private final String namedWindowName;
    private final List<VirtualDataWindowLookupFieldDesc> hashFields;
    private final List<VirtualDataWindowLookupFieldDesc> btreeFields;

    public VirtualDataWindowLookupContext(String statementName, int statementId, Annotation[] statementAnnotations, boolean fireAndForget,
                                          String namedWindowName, List<VirtualDataWindowLookupFieldDesc> hashFields,
                                          List<VirtualDataWindowLookupFieldDesc> btreeFields) {
        this.statementName = statementName;
        this.statementId = statementId;
        this.statementAnnotations = statementAnnotations;
        this.fireAndForget = fireAndForget;
        this.namedWindowName = namedWindowName;
        this.hashFields = hashFields;
        this.btreeFields = btreeFields;
    }

    public String getStatementName() { return statementName; }
    public int getStatementId() { return statementId; }
    public Annotation[] getStatementAnnotations() { return statementAnnotations; }
    public boolean isFireAndForget() { return fireAndForget; }
    public String getNamedWindowName() { return namedWindowName; }
    public List<VirtualDataWindowLookupFieldDesc> getHashFields() { return hashFields; }
    public List<VirtualDataWindowLookupFieldDesc> getBtreeFields() { return btreeFields; }
}
