/*
 * Compiles and validates filter expressions against an event type, and evaluates compiled filters
 * against `LogicalResourceRow` objects wrapped as events. The row event type is registered once
 * when the class loads. Both `compileValidateSubscriptionExpr` and `evaluateSubscription` use that
 * type, so nodes compiled by the first match the rows given to the second. `compileValidateExpr`
 * reports failure in its result instead of throwing.
 */
package com.espertech.esper.eeutil.common;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventType;
import com.espertech.esper.collection.Pair;
import com.espertech.esper.core.service.EPAdministratorSPI;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.domain.push.LogicalResourceRow;
import com.espertech.esper.epl.core.MethodResolutionServiceImpl;
import com.espertech.esper.epl.core.StreamTypeService;
import com.espertech.esper.epl.core.StreamTypeServiceImpl;
import com.espertech.esper.epl.expression.core.ExprNode;
import com.espertech.esper.epl.expression.core.ExprNodeOrigin;
import com.espertech.esper.epl.expression.core.ExprNodeUtility;
import com.espertech.esper.epl.expression.core.ExprValidationContext;
import com.espertech.esper.event.EventAdapterService;
import com.espertech.esper.event.bean.BeanEventType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SubscriptionExpressionUtil
{
    private static Log log = LogFactory.getLog(SubscriptionExpressionUtil.class);
    /**
     * Set once in the static block and read by both compiling and evaluating; it binds stream 0 to
     * the `LogicalResourceRow` properties.
     */
    private final static BeanEventType logicalResourceEventType;
    static
    {
        EventAdapterService eventAdapterService = EventAdapterUtil.getEventAdapterService();
        // If this registration throws, class initialization fails and none of the methods here can
        // be used.
        logicalResourceEventType = (BeanEventType) eventAdapterService.addBeanType("LogicalResourceRow", LogicalResourceRow.class, true, true, true);
    }

    public static boolean evaluateSubscription(ExprNode expression, LogicalResourceRow row)
    {
        if (expression == null)
        {
            // A null expression means no filter, so every row passes.
            return true;
        }
        try
        {
            EventBean rowBean = EventAdapterUtil.getEventAdapterService().adapterForTypedBean(row, logicalResourceEventType);
            // The single-element array puts the row at stream 0, matching the single-stream type
            // used during validation.
            Boolean pass = (Boolean)expression.getExprEvaluator().evaluate(new EventBean[] {rowBean}, true, null);
            // Any non-Boolean-true result counts as a reject, including null, such as when a
            // compared property is null.
            return pass != null && pass;
        }
        catch (Exception ex)
        {
            log.error("Unexpected exception filtering subscription by expression: " + ex.getMessage(), ex);
            // Evaluation errors are logged and swallowed, so a failing filter excludes the row
            // instead of breaking the caller.
            return false;
        }
    }

    public static Pair<ExprNode, String> compileValidateSubscriptionExpr(EPServiceProviderSPI engine, String filterExpression)
    {
        // Use this to compile filters meant for `evaluateSubscription`; it validates against the
        // same row type.
        return compileValidateExpr(logicalResourceEventType, engine, filterExpression);
    }

    /**
     * There are three stages: compile, plain-expression check, then validation against
     * `eventType`. The first failing stage returns (null, message). Success returns (node, null),
     * so exactly one side of the pair is set. For example, a syntax error yields (null, "Error
     * compiling expression: ...").
     */
    public static Pair<ExprNode, String> compileValidateExpr(EventType eventType, EPServiceProviderSPI engine, String filterExpression)
    {
        ExprNode exprNode;

        try
        {
            EPAdministratorSPI spi = (EPAdministratorSPI) engine.getEPAdministrator();
            exprNode = spi.compileExpression(filterExpression);
        }
        catch (Exception ex)
        {
            return new Pair<ExprNode, String>(null, "Error compiling expression: " + ex.getMessage());
        }

        try
        {
            // A failure here uses the same "compiling" prefix as the compile stage, so the two
            // cannot be told apart from the message.
            ExprNodeUtility.validatePlainExpression(ExprNodeOrigin.SCRIPTPARAMS, filterExpression, exprNode);
        }
        catch (Exception ex)
        {
            return new Pair<ExprNode, String>(null, "Error compiling expression: " + ex.getMessage());
        }

        try
        {
            // The context has a single stream, so property names in the expression resolve against
            // `eventType`.
            StreamTypeService streamTypeService = new StreamTypeServiceImpl(eventType, null, true, engine.getURI());
            ExprValidationContext validationContext = new ExprValidationContext(streamTypeService, new MethodResolutionServiceImpl(engine.getEngineImportService(), engine.getTimeProvider()), null, engine.getTimeProvider(),
                    engine.getVariableService(), null,
                    null, engine.getEventAdapterService(), "no-name-assigned", -1, null, null, true, false, false, false, null, true);

            // The validated subtree replaces the raw node, and that validated node is the one
            // returned and later evaluated.
            exprNode = ExprNodeUtility.getValidatedSubtree(ExprNodeOrigin.SCRIPTPARAMS, exprNode, validationContext);
        }
        catch (Exception ex)
        {
            return new Pair<ExprNode, String>(null, "Error validating expression: " + ex.getMessage());
        }

        // Success: the node is set and the error message is null.
        return new Pair<ExprNode, String>(exprNode, null);
    }

}
