package com.espertech.esper.eeutil.common;

import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.collection.Pair;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.domain.common.StatementDetail;
import com.espertech.esper.epl.expression.core.ExprNode;
import com.espertech.esper.event.bean.BeanEventType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Compiles, validates and evaluates filter expressions against statements, described as
 * StatementDetail beans (statementName, epl, description, state, pattern); the statement twin of
 * SubscriptionExpressionUtil.
 */
public class StatementExpressionUtil
{
    private static Log log = LogFactory.getLog(StatementExpressionUtil.class);
    private final static BeanEventType statementEventType;

    static
    {
        statementEventType = (BeanEventType) EventAdapterUtil.getEventAdapterService().addBeanType("StatementDetail", StatementDetail.class, true, true, true);
    }

    /**
     * Calls the callback for every statement of the engine that passes the filter; a null or
     * blank filter passes all. An invalid filter throws IllegalArgumentException.
     */
    public static void applyExpressionToStatements(EPServiceProviderSPI engine, String filter, StatementExpression callback)
    {
        ExprNode filterNode = null;
        if (filter != null && filter.trim().length() != 0)
        {
            Pair<ExprNode, String> compiled = compileValidateStatementFilterExpr(engine, filter);
            if (compiled.getSecond() != null)
            {
                throw new IllegalArgumentException("Invalid filter expression: " + compiled.getSecond() + " for expression [" + filter + "]");
            }
            filterNode = compiled.getFirst();
        }
        for (String name : engine.getEPAdministrator().getStatementNames())
        {
            EPStatement statement = engine.getEPAdministrator().getStatement(name);
            if (statement != null && evaluateStatement(filterNode, statement))
            {
                callback.apply(engine, statement);
            }
        }
    }

    /**
     * A null filter passes every statement; a null, false or failing result rejects it.
     */
    public static boolean evaluateStatement(ExprNode filter, EPStatement statement)
    {
        if (filter == null)
        {
            return true;
        }
        try
        {
            StatementDetail detail = StatementUtil.getDetail(null, statement, false);
            EventBean bean = EventAdapterUtil.getEventAdapterService().adapterForTypedBean(detail, statementEventType);
            Boolean pass = (Boolean) filter.getExprEvaluator().evaluate(new EventBean[] {bean}, true, null);
            return pass != null && pass;
        }
        catch (Exception ex)
        {
            log.error("Unexpected exception filtering statement by expression: " + ex.getMessage(), ex);
            return false;
        }
    }

    public static Pair<ExprNode, String> compileValidateStatementFilterExpr(EPServiceProviderSPI engine, String filterExpression)
    {
        return SubscriptionExpressionUtil.compileValidateExpr(statementEventType, engine, filterExpression);
    }
}
