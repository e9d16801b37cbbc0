/*
 * Compiles subscription and statement filter expressions against a real engine and evaluates them.
 * compileValidate methods return a Pair whose first value is the compiled node and whose second is
 * error text, null on success. Syntax errors and unknown properties are reported through distinct
 * message prefixes and are not thrown. Each test gets its own engine under its own provider URI
 * and destroys it in finally, so the engines do not share state.
 */
package com.espertech.esper.eeutil.common;

import com.espertech.esper.client.Configuration;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.collection.Pair;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.domain.push.LogicalResourceRow;
import com.espertech.esper.eeutil.domain.push.LogicalResourceStatement;
import com.espertech.esper.epl.expression.core.ExprNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SubscriptionExpressionUtilTest {

    @Test
    public void testCompileEvaluate() {
        EPServiceProviderSPI engine = (EPServiceProviderSPI) EPServiceProviderManager.getProvider("SubscriptionExpressionUtilTest", new Configuration());
        try {
            // engineURI is a property of LogicalResourceRow, so the compiled node evaluates true
            // only for rows built with "e1".
            Pair<ExprNode, String> compiled = SubscriptionExpressionUtil.compileValidateSubscriptionExpr(engine, "engineURI = 'e1'");
            assertNull(compiled.getSecond());
            assertTrue(SubscriptionExpressionUtil.evaluateSubscription(compiled.getFirst(), row("e1")));
            assertFalse(SubscriptionExpressionUtil.evaluateSubscription(compiled.getFirst(), row("e2")));

            // A truncated expression fails at compile time: the node is null and the error starts
            // with "Error compiling expression".
            Pair<ExprNode, String> invalid = SubscriptionExpressionUtil.compileValidateSubscriptionExpr(engine, "engineURI = ");
            assertNull(invalid.getFirst());
            assertTrue(invalid.getSecond(), invalid.getSecond().startsWith("Error compiling expression"));

            // This one parses but names a property the row does not have, so it fails at
            // validation with a different prefix.
            Pair<ExprNode, String> unknown = SubscriptionExpressionUtil.compileValidateSubscriptionExpr(engine, "nosuchproperty = 1");
            assertNotNull(unknown.getSecond());
            assertTrue(unknown.getSecond(), unknown.getSecond().startsWith("Error validating expression"));
        } finally {
            engine.destroy();
        }
    }

    @Test
    public void testStatementFilter() {
        EPServiceProviderSPI engine = (EPServiceProviderSPI) EPServiceProviderManager.getProvider("StatementFilterTest", new Configuration());
        try {
            engine.getEPAdministrator().createEPL("create variable int v1", "s1");
            // s2 is stopped right after creation, so only s1 is in the started state when the
            // filter runs.
            engine.getEPAdministrator().createEPL("create variable int v2", "s2").stop();
            final List<String> names = new ArrayList<String>();
            // The callback receives the engine and each statement that matches, so the list ends
            // up holding exactly the name s1.
            StatementExpressionUtil.applyExpressionToStatements(engine, "state = 'started'", (e, stmt) -> names.add(stmt.getName()));
            assertEquals(Collections.singletonList("s1"), names);
            // A null expression evaluates true even for the stopped statement s2.
            assertTrue(StatementExpressionUtil.evaluateStatement(null, engine.getEPAdministrator().getStatement("s2")));
            assertNotNull(StatementExpressionUtil.compileValidateStatementFilterExpr(engine, "nosuchproperty = 1").getSecond());
        } finally {
            engine.destroy();
        }
    }

    /**
     * Builds a row whose engine URI and the engine URI of its statement s1 are both the argument,
     * so the engineURI filter can be tested with one value.
     */
    private static LogicalResourceRow row(String engineURI) {
        return LogicalResourceRow.fromLogicalResource(engineURI, new LogicalResourceStatement(engineURI, "s1", null, null));
    }
}
