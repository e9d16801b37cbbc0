/*
 * Wraps the StatementNameDesc list that XMLMarshaller writes inside an eventtypedetail as
 * statementnames, one statementname child per entry. A null list reads as an immutable empty list.
 */
package com.espertech.esper.jmx.agent.xml;

import java.util.Collections;
import java.util.List;

public class StatementNameCollection {
    private List<StatementNameDesc> statementnames;

    public StatementNameCollection(List<StatementNameDesc> statements){
        statementnames = statements;
    }

    public List<StatementNameDesc> getStatementnames()
    {
        if(statementnames == null) { return Collections.emptyList();
        }return statementnames;
    }

    public void setStatementnames(List<StatementNameDesc> statementnames) {
        this.statementnames = statementnames;
    }
}
