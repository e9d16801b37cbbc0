package com.espertech.esper.eeutil.debug;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.core.context.util.AgentInstanceContext;
import com.espertech.esper.eeutil.common.EventRenderUtil;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventContextPartitionAllocateA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventContextPartitionAllocateQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventContextPartitionDestroyA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventContextPartitionDestroyQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventSelectClauseA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventSelectClauseQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprDeclaredA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprDeclaredQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprGenericReturnBoolA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprGenericReturnBoolQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprGenericReturnObjectA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprGenericReturnObjectQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprGenericReturnStringA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprGenericReturnStringQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprMathA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprMathQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprMethodChainA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprMethodChainElementA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprMethodChainElementQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprMethodChainQ;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternGenericQuitOrEvalFalseA;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternGenericQuitOrEvalFalseQ;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternGenericStartA;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternRootEvalFalseA;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternRootEvalFalseQ;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternRootQuitA;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternRootQuitQ;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternRootStartA;
import com.espertech.esper.eeutil.domain.debug.pattern.DebugEventPatternRootStartQ;
import com.espertech.esper.epl.expression.core.ExprEvaluatorContext;
import com.espertech.esper.epl.expression.core.ExprNodeUtility;
import com.espertech.esper.epl.expression.dot.ExprDotEval;
import com.espertech.esper.epl.expression.dot.ExprDotNode;
import com.espertech.esper.epl.expression.funcs.ExprCaseNode;
import com.espertech.esper.epl.expression.funcs.ExprCastNode;
import com.espertech.esper.epl.expression.funcs.ExprCoalesceNode;
import com.espertech.esper.epl.expression.funcs.ExprIStreamNode;
import com.espertech.esper.epl.expression.ops.ExprBetweenNodeImpl;
import com.espertech.esper.epl.expression.ops.ExprConcatNode;
import com.espertech.esper.epl.expression.ops.ExprInNodeImpl;
import com.espertech.esper.epl.expression.ops.ExprMathNode;
import com.espertech.esper.epl.expression.ops.ExprRegexpNode;
import com.espertech.esper.epl.expression.prev.ExprPreviousNode;
import com.espertech.esper.epl.expression.prior.ExprPriorNode;
import com.espertech.esper.epl.expression.subquery.ExprSubselectNode;
import com.espertech.esper.epl.rettype.EPType;
import com.espertech.esper.epl.spec.ExpressionDeclItem;
import com.espertech.esper.metrics.instrumentation.Instrumentation;
import com.espertech.esper.pattern.EvalGuardNode;
import com.espertech.esper.pattern.EvalNotNode;
import com.espertech.esper.pattern.MatchedEventMap;

/**
 * Debug implementation of the engine's instrumentation hooks. Each q method writes the opening
 * half of a pair and the matching a method writes the closing half under the same DebugEventQAEnum
 * value, so a q call and its a call must both use the same constant. Every hook first checks
 * checkApplies() and returns before any rendering, so expression strings and event renderings are
 * only built when the check passes.
 */
public class DebugInstrumentationProvider implements Instrumentation {
    public void aPatternNotStart() {
        if (!checkApplies()) {
            return;
        }
        // The a side of a pattern "not" start carries no data of its own. It is only tied to its q
        // side by the PATTERNNOTSTART constant.
        writeA(DebugEventQAEnum.PATTERNNOTSTART, new DebugEventPatternGenericStartA());
    }

    /**
     * Renders the node's factory node as a pattern expression, so the recorded text is the pattern
     * as declared.
     */
    public void qPatternNotEvalFalse(EvalNotNode evalNotNode) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.PATTERNNOTEVALFALSE, new DebugEventPatternGenericQuitOrEvalFalseQ(DebugRenderHelper.toPatternExpression(evalNotNode.getFactoryNode())));
    }

    public void aPatternNotEvalFalse() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.PATTERNNOTEVALFALSE, new DebugEventPatternGenericQuitOrEvalFalseA());
    }

    public void qPatternNotQuit(EvalNotNode evalNotNode) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.PATTERNNOTQUIT, new DebugEventPatternGenericQuitOrEvalFalseQ(DebugRenderHelper.toPatternExpression(evalNotNode.getFactoryNode())));
    }

    public void aPatternNotQuit() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.PATTERNNOTQUIT, new DebugEventPatternGenericQuitOrEvalFalseA());
    }

    /**
     * A guard quit uses the same generic quit/eval-false event types as the "not" hooks, and is
     * told apart from them only by PATTERNGUARDQUIT.
     */
    public void qPatternGuardQuit(EvalGuardNode evalGuardNode) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.PATTERNGUARDQUIT, new DebugEventPatternGenericQuitOrEvalFalseQ(DebugRenderHelper.toPatternExpression(evalGuardNode.getFactoryNode())));
    }

    public void aPatternGuardQuit() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.PATTERNGUARDQUIT, new DebugEventPatternGenericQuitOrEvalFalseA());
    }

    /**
     * Records the matched events already present when the root starts, rendered through
     * DebugRenderHelper.toPatternMatch.
     */
    public void qPatternRootStart(MatchedEventMap beginState) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.PATTERNROOTSTART, new DebugEventPatternRootStartQ(DebugRenderHelper.toPatternMatch(beginState)));
    }

    public void aPatternRootStart() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.PATTERNROOTSTART, new DebugEventPatternRootStartA());
    }

    public void qPatternRootQuit() {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.PATTERNROOTQUIT, new DebugEventPatternRootQuitQ());
    }

    public void aPatternRootQuit() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.PATTERNROOTQUIT, new DebugEventPatternRootQuitA());
    }

    public void qPatternRootEvalFalse() {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.PATTERNROOTEVALFALSE, new DebugEventPatternRootEvalFalseQ());
    }

    public void aPatternRootEvalFalse() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.PATTERNROOTEVALFALSE, new DebugEventPatternRootEvalFalseA());
    }

    /**
     * Identifies the partition by statement name, statement expression text and agent instance id.
     * Destroy records the same three values, so an allocate and a destroy for one partition carry
     * matching identifiers.
     */
    public void qContextPartitionAllocate(AgentInstanceContext agentInstanceContext) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.CONTEXTPARTITIONALLOCATE, new DebugEventContextPartitionAllocateQ(agentInstanceContext.getStatementContext().getStatementName(),
                agentInstanceContext.getStatementContext().getExpression(), agentInstanceContext.getAgentInstanceId()));
    }

    public void aContextPartitionAllocate() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.CONTEXTPARTITIONALLOCATE, new DebugEventContextPartitionAllocateA());
    }

    public void qContextPartitionDestroy(AgentInstanceContext agentInstanceContext) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.CONTEXTPARTITIONDESTROY, new DebugEventContextPartitionDestroyQ(agentInstanceContext.getStatementContext().getStatementName(),
                agentInstanceContext.getStatementContext().getExpression(), agentInstanceContext.getAgentInstanceId()));
    }

    public void aContextPartitionDestroy() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.CONTEXTPARTITIONDESTROY, new DebugEventContextPartitionDestroyA());
    }

    /**
     * The constant is chosen from isNewData: true gives SELECTCLAUSEINSERT and false gives
     * SELECTCLAUSEREMOVE. The paired aSelectClause call must receive the same isNewData value, or
     * its a event is written under the other constant.
     */
    public void qSelectClause(EventBean[] eventsPerStream, boolean isNewData, boolean isSynthesize, ExprEvaluatorContext exprEvaluatorContext) {
        if (!checkApplies()) {
            return;
        }

        writeQ(isNewData ? DebugEventQAEnum.SELECTCLAUSEINSERT : DebugEventQAEnum.SELECTCLAUSEREMOVE,
                new DebugEventSelectClauseQ(EventRenderUtil.toEvents(eventsPerStream), isNewData, isSynthesize));
    }

    /**
     * Records the produced event and the rendered subscriber parameters for the select clause.
     */
    public void aSelectClause(boolean isNewData, EventBean result, Object[] subscriberParameters) {
        if (!checkApplies()) {
            return;
        }
        writeA(isNewData ? DebugEventQAEnum.SELECTCLAUSEINSERT : DebugEventQAEnum.SELECTCLAUSEREMOVE,
                new DebugEventSelectClauseA(EventRenderUtil.toEvent(result), DebugRenderHelper.renderSubscriberParameters(subscriberParameters)));
    }

    /**
     * Records the whole expression text and, separately, the operator text taken from the node's
     * arithmetic type.
     */
    public void qExprMath(ExprMathNode exprMathNode, String expressionText) {
        if (!checkApplies()) {
            return;
        }

        writeQ(DebugEventQAEnum.EXPRMATH,
                new DebugEventExprMathQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprMathNode), exprMathNode.getMathArithTypeEnum().getExpressionText()));
    }

    public void aExprMath(Object result) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.EXPRMATH,
                new DebugEventExprMathA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprSubselect(ExprSubselectNode exprSubselectNode) {
        if (!checkApplies()) {
            return;
        }

        writeQ(DebugEventQAEnum.EXPRSUBSELECT,
                new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprSubselectNode)));
    }

    public void aExprSubselect(Object result) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.EXPRSUBSELECT,
                new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprRegexp(ExprRegexpNode exprRegexpNode) {
        if (!checkApplies()) {
            return;
        }

        writeQ(DebugEventQAEnum.EXPRREGEXP,
                new DebugEventExprGenericReturnBoolQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprRegexpNode)));
    }

    public void aExprRegexp(Boolean result) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.EXPRREGEXP,
                new DebugEventExprGenericReturnBoolA(result));
    }

    public void qExprIn(ExprInNodeImpl exprInNode) {
        if (!checkApplies()) {
            return;
        }

        writeQ(DebugEventQAEnum.EXPRIN,
                new DebugEventExprGenericReturnBoolQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprInNode)));
    }

    public void aExprIn(Boolean result) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.EXPRIN,
                new DebugEventExprGenericReturnBoolA(result));
    }

    /**
     * The q event for typeof is built with no expression text, unlike the other expression hooks.
     */
    public void qExprTypeof() {
        if (!checkApplies()) {
            return;
        }

        writeQ(DebugEventQAEnum.EXPRTYPEOF,
                new DebugEventExprGenericReturnStringQ());
    }

    public void aExprTypeof(String result) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.EXPRTYPEOF,
                new DebugEventExprGenericReturnStringA(result));
    }

    public void qExprConcat(ExprConcatNode exprConcatNode) {
        if (!checkApplies()) {
            return;
        }

        writeQ(DebugEventQAEnum.EXPRCONCAT,
                new DebugEventExprGenericReturnStringQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprConcatNode)));
    }

    public void aExprConcat(String result) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.EXPRCONCAT,
                new DebugEventExprGenericReturnStringA(result));
    }

    public void qExprCoalesce(ExprCoalesceNode exprCoalesceNode) {
        if (!checkApplies()) {
            return;
        }

        writeQ(DebugEventQAEnum.EXPRCOALESCE,
                new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprCoalesceNode)));
    }

    public void aExprCoalesce(Object result) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.EXPRCOALESCE,
                new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprBetween(ExprBetweenNodeImpl exprBetweenNode) {
        if (!checkApplies()) {
            return;
        }

        writeQ(DebugEventQAEnum.EXPRBETWEEN,
                new DebugEventExprGenericReturnBoolQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprBetweenNode)));
    }

    public void aExprBetween(Boolean result) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.EXPRBETWEEN,
                new DebugEventExprGenericReturnBoolA(result));
    }

    public void qExprCast(ExprCastNode exprCastNode) {
        if (!checkApplies()) {
            return;
        }

        writeQ(DebugEventQAEnum.EXPRCAST,
                new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprCastNode)));
    }

    public void aExprCast(Object result) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.EXPRCAST,
                new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprCase(ExprCaseNode exprCaseNode) {
        if (!checkApplies()) {
            return;
        }

        writeQ(DebugEventQAEnum.EXPRCASE,
                new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprCaseNode)));
    }

    public void aExprCase(Object result) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.EXPRCASE,
                new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    /**
     * Unlike the other hooks, the result is already known when this is called, so both halves are
     * written in one call. The q event must be written before the a event to keep the pair in
     * order.
     */
    public void qaExprIStream(ExprIStreamNode exprIStreamNode, boolean result) {
        if (!checkApplies()) {
            return;
        }

        writeQ(DebugEventQAEnum.EXPRISTREAM,
                new DebugEventExprGenericReturnBoolQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprIStreamNode)));
        writeA(DebugEventQAEnum.EXPRISTREAM,
                new DebugEventExprGenericReturnBoolA(result));
    }

    public void qExprPrev(ExprPreviousNode exprPreviousNode, boolean usingPrevNewEvent) {
        if (!checkApplies()) {
            return;
        }

        writeQ(DebugEventQAEnum.EXPRPREV,
                new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprPreviousNode)));
    }

    public void aExprPrev(Object result) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.EXPRPREV,
                new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprPrior(ExprPriorNode exprPriorNode) {
        if (!checkApplies()) {
            return;
        }

        writeQ(DebugEventQAEnum.EXPRPRIOR,
                new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprPriorNode)));
    }

    public void aExprPrior(Object result) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.EXPRPRIOR,
                new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    /**
     * Dot expressions are recorded under EXPRMETHOD, and aExprDot uses the same constant to close
     * the pair.
     */
    public void qExprDot(ExprDotNode exprDotNode) {
        if (!checkApplies()) {
            return;
        }

        writeQ(DebugEventQAEnum.EXPRMETHOD,
                new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprDotNode)));
    }

    public void aExprDot(Object result) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.EXPRMETHOD,
                new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    /**
     * Records the rendered start type and target, together with the number of chain elements. For
     * example, a chain of three elements records 3, and each element then gets its own
     * qExprDotChainElement and aExprDotChainElement pair. chainEval must be non-null because its
     * length is read directly.
     */
    public void qExprDotChain(EPType typeInfo, Object target, ExprDotEval[] chainEval) {
        if (!checkApplies()) {
            return;
        }

        writeQ(DebugEventQAEnum.EXPRMETHODCHAIN,
                new DebugEventExprMethodChainQ(EventRenderUtil.renderChainable(typeInfo, target), chainEval.length));
    }

    public void aExprDotChain() {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.EXPRMETHODCHAIN,
                new DebugEventExprMethodChainA());
    }

    /**
     * num is the element's position within the chain opened by qExprDotChain.
     */
    public void qExprDotChainElement(int num, ExprDotEval methodEval) {
        if (!checkApplies()) {
            return;
        }

        DebugEventExprMethodChainElementQ q = new DebugEventExprMethodChainElementQ(num);
        // The q event is created first and then filled in by renderMethodEval. This must happen
        // before writeQ so that the method details are on the event when it is written.
        DebugRenderHelper.renderMethodEval(methodEval, q);
        writeQ(DebugEventQAEnum.EXPRMETHODCHAINELEMENT, q);
    }

    /**
     * Records the type and the value produced by this element. These become the target for the
     * next element.
     */
    public void aExprDotChainElement(EPType type, Object currentTarget) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.EXPRMETHODCHAINELEMENT,
                new DebugEventExprMethodChainElementA(EventRenderUtil.renderChainable(type, currentTarget)));
    }

    /**
     * Records the declared expression's name, the text of its inner expression and its parameter
     * names. The names are copied into an array sized to the list, so an expression without
     * parameters records an empty array.
     */
    public void qExprDeclared(ExpressionDeclItem parent) {
        if (!checkApplies()) {
            return;
        }
        writeQ(DebugEventQAEnum.EXPRDECLARED,
                new DebugEventExprDeclaredQ(parent.getName(), ExprNodeUtility.toExpressionStringMinPrecedenceSafe(parent.getInner()), parent.getParametersNames().toArray(new String[parent.getParametersNames().size()])));
    }

    public void aExprDeclared(Object result) {
        if (!checkApplies()) {
            return;
        }
        writeA(DebugEventQAEnum.EXPRDECLARED,
                new DebugEventExprDeclaredA(EventRenderUtil.renderChainable(result)));
    }

}
