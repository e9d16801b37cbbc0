package com.espertech.esper.eeutil.debug;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.collection.MultiKey;
import com.espertech.esper.eeutil.common.DateTimeUtil;
import com.espertech.esper.eeutil.common.EventRenderUtil;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventOutputProcessJoinA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventOutputProcessJoinQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventOutputProcessNonJoinA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventOutputProcessNonJoinQ;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventResultSetA;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventResultSetQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprGenericReturnBoolA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprGenericReturnBoolQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprGenericReturnObjectA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprGenericReturnObjectQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprGenericReturnStringA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprGenericReturnStringQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprPluginSingleRowA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprPluginSingleRowQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprRelOpA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprRelOpQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprStreamUndSelectA;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprStreamUndSelectQ;
import com.espertech.esper.epl.expression.core.ExprContextPropertyNode;
import com.espertech.esper.epl.expression.core.ExprNodeUtility;
import com.espertech.esper.epl.expression.core.ExprStreamUnderlyingNode;
import com.espertech.esper.epl.expression.core.ExprStreamUnderlyingNodeImpl;
import com.espertech.esper.epl.expression.core.ExprVariableNode;
import com.espertech.esper.epl.expression.dot.ExprDotNode;
import com.espertech.esper.epl.expression.funcs.ExprInstanceofNode;
import com.espertech.esper.epl.expression.funcs.ExprMinMaxRowNode;
import com.espertech.esper.epl.expression.funcs.ExprPropertyExistsNode;
import com.espertech.esper.epl.expression.ops.ExprArrayNode;
import com.espertech.esper.epl.expression.ops.ExprEqualsAllAnyNode;
import com.espertech.esper.epl.expression.ops.ExprNewStructNode;
import com.espertech.esper.epl.expression.ops.ExprNotNode;
import com.espertech.esper.epl.expression.ops.ExprRelationalOpAllAnyNode;
import com.espertech.esper.epl.expression.ops.ExprRelationalOpNodeImpl;
import com.espertech.esper.epl.expression.time.ExprTimePeriodImpl;
import com.espertech.esper.epl.expression.time.ExprTimestampNode;
import com.espertech.esper.metrics.instrumentation.Instrumentation;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

/**
 * Debug instrumentation that records query and answer events for expression,
 * output-process and result-set hooks.
 */
public class DebugInstrumentationProvider implements Instrumentation
{

    /**
     * Every hook first calls checkApplies() and returns without recording anything when it is
     * false. The node is then never turned into expression text, and results are never rendered. A
     * question is written under the same DebugEventQAEnum constant as its matching answer hook,
     * and that shared constant is what pairs the two in the recorded stream.
     */
    public void qExprArray(ExprArrayNode exprArrayNode) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRARRAY, new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprArrayNode)));
    }

    public void aExprArray(Object result) {
        if (!checkApplies()) return;
        // Object-typed results are stored after passing through EventRenderUtil.renderChainable,
        // not as the raw value. The other Object-valued answer hooks follow the same pattern.
        writeA(DebugEventQAEnum.EXPRARRAY, new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprEqualsAnyOrAll(ExprEqualsAllAnyNode exprEqualsAllAnyNode) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPREQUALSANYORALL, new DebugEventExprGenericReturnBoolQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprEqualsAllAnyNode)));
    }

    public void aExprEqualsAnyOrAll(Boolean result) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPREQUALSANYORALL, new DebugEventExprGenericReturnBoolA(result));
    }

    public void qExprMinMaxRow(ExprMinMaxRowNode exprMinMaxRowNode) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRMINMAXROW, new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprMinMaxRowNode)));
    }

    public void aExprMinMaxRow(Object result) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRMINMAXROW, new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprNew(ExprNewStructNode exprNewNode) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRNEW, new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprNewNode)));
    }

    /**
     * The property map is stored as given, without renderChainable, unlike the other Object-valued
     * answers.
     */
    public void aExprNew(Map<String, Object> props) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRNEW, new DebugEventExprGenericReturnObjectA(props));
    }

    public void qExprNot(ExprNotNode exprNotNode) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRNOT, new DebugEventExprGenericReturnBoolQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprNotNode)));
    }

    public void aExprNot(Boolean result) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRNOT, new DebugEventExprGenericReturnBoolA(result));
    }

    public void qExprPropExists(ExprPropertyExistsNode exprPropertyExistsNode) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRPROPEXISTS, new DebugEventExprGenericReturnBoolQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprPropertyExistsNode)));
    }

    /**
     * This takes a primitive boolean, so this answer can never be null. The other boolean answers
     * take Boolean and can carry null.
     */
    public void aExprPropExists(boolean exists) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRPROPEXISTS, new DebugEventExprGenericReturnBoolA(exists));
    }

    /**
     * The operator string is recorded alongside the expression text, so the question shows which
     * comparison was applied.
     */
    public void qExprRelOpAnyOrAll(ExprRelationalOpAllAnyNode exprRelationalOpAllAnyNode, String op) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRRELOPANYORALL, new DebugEventExprRelOpQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprRelationalOpAllAnyNode), op));
    }

    public void aExprRelOpAnyOrAll(Boolean result) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRRELOPANYORALL, new DebugEventExprRelOpA(result));
    }

    /**
     * The question has the same shape as the any/all variant above: expression text plus operator.
     */
    public void qExprRelOp(ExprRelationalOpNodeImpl exprRelationalOpNode, String op) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRRELOP, new DebugEventExprRelOpQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprRelationalOpNode), op));
    }

    public void aExprRelOp(Boolean result) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRRELOP, new DebugEventExprRelOpA(result));
    }

    public void qExprStreamUnd(ExprStreamUnderlyingNodeImpl exprStreamUnderlyingNode) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRSTREAMUND, new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprStreamUnderlyingNode)));
    }

    public void aExprStreamUnd(Object result) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRSTREAMUND, new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    /**
     * The answer to this question is a whole EventBean, rendered with toEvent rather than
     * renderChainable.
     */
    public void qExprStreamUndSelectClause(ExprStreamUnderlyingNode undNode) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRSTREAMUNDSELECT, new DebugEventExprStreamUndSelectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(undNode)));
    }

    public void aExprStreamUndSelectClause(EventBean event) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRSTREAMUNDSELECT, new DebugEventExprStreamUndSelectA(EventRenderUtil.toEvent(event)));
    }

    public void qExprVariable(ExprVariableNode exprVariableNode) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRVARIABLE, new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprVariableNode)));
    }

    public void aExprVariable(Object value) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRVARIABLE, new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(value)));
    }

    public void qExprTimePeriod(ExprTimePeriodImpl exprTimePeriod) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRTIMEPERIOD, new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprTimePeriod)));
    }

    public void aExprTimePeriod(Object result) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRTIMEPERIOD, new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprInstanceof(ExprInstanceofNode exprInstanceofNode) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRINSTANCEOF, new DebugEventExprGenericReturnBoolQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprInstanceofNode)));
    }

    public void aExprInstanceof(Boolean result) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRINSTANCEOF, new DebugEventExprGenericReturnBoolA(result));
    }

    /**
     * Timestamp evaluation has no separate answer hook. The question and answer are written back
     * to back here, question first, so they stay paired under one guard. The long value is
     * recorded as text printed by DateTimeUtil.print, not as a number.
     */
    public void qaExprTimestamp(ExprTimestampNode exprTimestampNode, long value) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRTIMESTAMP, new DebugEventExprGenericReturnStringQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprTimestampNode)));
        writeA(DebugEventQAEnum.EXPRTIMESTAMP, new DebugEventExprGenericReturnStringA(DateTimeUtil.print(value)));
    }

    public void qExprContextProp(ExprContextPropertyNode exprContextPropertyNode) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRCONTEXTPROP, new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprContextPropertyNode)));
    }

    public void aExprContextProp(Object result) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRCONTEXTPROP, new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    /**
     * The plug-in method is described by reflection. The declaring class and the parameter types
     * use fully qualified names, and the return type uses the simple name. For example, a method
     * taking (int, String) and returning String yields parameter types "int" and
     * "java.lang.String" and return type "String". A method with no parameters yields an empty
     * array.
     */
    public void qExprPlugInSingleRow(Method method) {
        if (!checkApplies()) return;
        String[] parameterTypes = new String[method.getParameterTypes().length];
        // The array has the same length as the method's parameter list, so index i lines up with
        // the i-th declared parameter.
        for (int i = 0; i < parameterTypes.length; i++) {
            parameterTypes[i] = method.getParameterTypes()[i].getName();
        }
        writeQ(DebugEventQAEnum.EXPRPLUGINSINGLROW, new DebugEventExprPluginSingleRowQ(method.getDeclaringClass().getName(), method.getName(), method.getReturnType().getSimpleName(), parameterTypes));
    }

    public void aExprPlugInSingleRow(Object result) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRPLUGINSINGLROW, new DebugEventExprPluginSingleRowA(EventRenderUtil.renderChainable(result)));
    }

    /**
     * The underlying-method and event-method hooks both take an ExprDotNode. They are told apart
     * only by their enum constants.
     */
    public void qExprStreamUndMethod(ExprDotNode exprDotNode) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRSTREAMUNDMETHOD, new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprDotNode)));
    }

    public void aExprStreamUndMethod(Object result) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRSTREAMUNDMETHOD, new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    public void qExprStreamEventMethod(ExprDotNode exprDotNode) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.EXPRSTREAMEVENTMETHOD, new DebugEventExprGenericReturnObjectQ(ExprNodeUtility.toExpressionStringMinPrecedenceSafe(exprDotNode)));
    }

    public void aExprStreamEventMethod(Object result) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.EXPRSTREAMEVENTMETHOD, new DebugEventExprGenericReturnObjectA(EventRenderUtil.renderChainable(result)));
    }

    /**
     * Non-join output passes new and old events as arrays. The join variants below take sets of
     * MultiKey rows and render them with DebugRenderHelper.toEventsForJoin.
     */
    public void qOutputProcessNonBuffered(EventBean[] newData, EventBean[] oldData) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.OUTPUTPROCESSNONBUF, new DebugEventOutputProcessNonJoinQ(EventRenderUtil.toEvents(newData), EventRenderUtil.toEvents(oldData)));
    }

    /**
     * This answer carries no data; it only marks the end of the non-buffered output step.
     */
    public void aOutputProcessNonBuffered()
    {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.OUTPUTPROCESSNONBUF, new DebugEventOutputProcessNonJoinA());
    }

    public void qOutputProcessNonBufferedJoin(Set<MultiKey<EventBean>> newEvents, Set<MultiKey<EventBean>> oldEvents) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.OUTPUTPROCESSNONBUFJOIN, new DebugEventOutputProcessJoinQ(DebugRenderHelper.toEventsForJoin(newEvents), DebugRenderHelper.toEventsForJoin(oldEvents)));
    }

    public void aOutputProcessNonBufferedJoin()
    {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.OUTPUTPROCESSNONBUFJOIN, new DebugEventOutputProcessJoinA());
    }

    public void qOutputProcessWCondition(EventBean[] newData, EventBean[] oldData) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.OUTPUTPROCESSCOND, new DebugEventOutputProcessNonJoinQ(EventRenderUtil.toEvents(newData), EventRenderUtil.toEvents(oldData)));
    }

    /**
     * The answer records whether the output was buffered.
     */
    public void aOutputProcessWCondition(boolean buffered) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.OUTPUTPROCESSCOND, new DebugEventOutputProcessNonJoinA(buffered));
    }

    public void qOutputProcessWConditionJoin(Set<MultiKey<EventBean>> newEvents, Set<MultiKey<EventBean>> oldEvents) {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.OUTPUTPROCESSCONDJOIN, new DebugEventOutputProcessJoinQ(DebugRenderHelper.toEventsForJoin(newEvents), DebugRenderHelper.toEventsForJoin(oldEvents)));
    }

    public void aOutputProcessWConditionJoin(boolean buffered) {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.OUTPUTPROCESSCONDJOIN, new DebugEventOutputProcessJoinA());
    }

    /**
     * Result-set questions take no arguments. All data for these steps is recorded in the answer
     * as the selected new and old events.
     */
    @Override
    public void qResultSetProcessSimple()
    {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.RESULTSETPROCESSSIMPLE, new DebugEventResultSetQ());
    }

    @Override
    public void aResultSetProcessSimple(EventBean[] selectNewEvents, EventBean[] selectOldEvents)
    {
        if (!checkApplies()) return;
        // New and old selections are rendered separately with EventRenderUtil.toEvents, and they
        // keep that order in the answer.
        writeA(DebugEventQAEnum.RESULTSETPROCESSSIMPLE, new DebugEventResultSetA(EventRenderUtil.toEvents(selectNewEvents), EventRenderUtil.toEvents(selectOldEvents)));
    }

    @Override
    public void qResultSetProcessUngroupedFullyAgg()
    {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.RESULTSETPROCESSUNGROUPEDFULLYAGG, new DebugEventResultSetQ());
    }

    @Override
    public void aResultSetProcessUngroupedFullyAgg(EventBean[] selectNewEvents, EventBean[] selectOldEvents)
    {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.RESULTSETPROCESSUNGROUPEDFULLYAGG, new DebugEventResultSetA(EventRenderUtil.toEvents(selectNewEvents), EventRenderUtil.toEvents(selectOldEvents)));
    }

    @Override
    public void qResultSetProcessUngroupedNonfullyAgg()
    {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.RESULTSETPROCESSUNGROUPEDNONFULLAGG, new DebugEventResultSetQ());
    }

    @Override
    public void aResultSetProcessUngroupedNonfullyAgg(EventBean[] selectNewEvents, EventBean[] selectOldEvents)
    {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.RESULTSETPROCESSUNGROUPEDNONFULLAGG, new DebugEventResultSetA(EventRenderUtil.toEvents(selectNewEvents), EventRenderUtil.toEvents(selectOldEvents)));
    }

    @Override
    public void qResultSetProcessGroupedRowPerEvent()
    {
        if (!checkApplies()) return;
        writeQ(DebugEventQAEnum.RESULTSETPROCESSGROUPEDROWPEREVENT, new DebugEventResultSetQ());
    }

    @Override
    public void aResultSetProcessGroupedRowPerEvent(EventBean[] selectNewEvents, EventBean[] selectOldEvents)
    {
        if (!checkApplies()) return;
        writeA(DebugEventQAEnum.RESULTSETPROCESSGROUPEDROWPEREVENT, new DebugEventResultSetA(EventRenderUtil.toEvents(selectNewEvents), EventRenderUtil.toEvents(selectOldEvents)));
    }
}
