/*
 * A callback that applies an action to one statement of the given engine.
 */
package com.espertech.esper.eeutil.common;

import com.espertech.esper.client.EPStatement;
import com.espertech.esper.core.service.EPServiceProviderSPI;

public interface StatementExpression
{
    public void apply(EPServiceProviderSPI engine, EPStatement statement);
}
