/*
 * Wraps the StatementDetailDesc list that XMLMarshaller writes as a statements element. A null
 * list reads as an immutable empty list, which yields an empty element.
 */
package com.espertech.esper.jmx.agent.xml;

import java.util.Collections;
import java.util.List;

public class StatementDetailCollection {
    private List<StatementDetailDesc> statements;

    public StatementDetailCollection(List<StatementDetailDesc> statements){
        this.statements = statements;
    }

    public List<StatementDetailDesc> getStatements()
    {
        if(statements == null) { return Collections.emptyList();
        }return statements;
    }

    public void setStatements(List<StatementDetailDesc> statements) {
        this.statements = statements;
    }
}
