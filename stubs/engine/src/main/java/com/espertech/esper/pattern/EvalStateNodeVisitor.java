// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.pattern;

import com.espertech.esper.core.service.EPStatementHandleCallback;
import com.espertech.esper.pattern.guard.Guard;
import com.espertech.esper.pattern.observer.EventObserver;

import java.util.Collection;

public interface EvalStateNodeVisitor {
    void visitGuard(EvalGuardFactoryNode factoryNode, EvalStateNode stateNode, Guard guard);

    void visitFollowedBy(EvalFollowedByFactoryNode factoryNode, EvalStateNode stateNode, Object... stateFlat);

    void visitFilter(EvalFilterFactoryNode factoryNode, EvalStateNode stateNode, EPStatementHandleCallback handle, MatchedEventMap beginState);

    void visitMatchUntil(EvalMatchUntilFactoryNode factoryNode, EvalStateNode stateNode, Object... stateDeep);

    void visitObserver(EvalObserverFactoryNode factoryNode, EvalStateNode stateNode, EventObserver eventObserver);

    void visitNot(EvalNotFactoryNode factoryNode, EvalStateNode stateNode);

    void visitOr(EvalOrFactoryNode factoryNode, EvalStateNode stateNode);

    void visitRoot(EvalStateNode stateNode);

    void visitAnd(EvalAndFactoryNode factoryNode, EvalStateNode stateNode, Object... stateDeep);

    void visitEvery(EvalEveryFactoryNode factoryNode, EvalStateNode stateNode, MatchedEventMap beginState, Object... stateFlat);

    void visitEveryDistinct(EvalEveryDistinctFactoryNode factoryNode, EvalStateNode stateNode, MatchedEventMap beginState, Collection keySetCollection);

    void visitAudit();
}
