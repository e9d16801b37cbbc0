// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventType;
import com.espertech.esper.view.View;
import com.espertech.esper.view.ViewDataVisitable;
import com.espertech.esper.view.ViewDataVisitor;
import com.espertech.esper.view.Viewable;

import java.util.Iterator;
import java.util.List;

/** A statement's data window as a view: the events the statement keeps (or its named window holds), for iteration and measuring. */
public class StatementDataWindowView implements View, ViewDataVisitable {
    private final EPStatementImpl statement;
    private final String viewName;
    private Viewable parent;

    StatementDataWindowView(EPStatementImpl statement, String viewName) {
        this.statement = statement;
        this.viewName = viewName;
    }

    public Viewable getParent() { return parent; }
    public void setParent(Viewable parent) { this.parent = parent; }

    /** Events reach the window through its statement. */
    public void update(EventBean[] newData, EventBean[] oldData) {
        statement.retain(newData);
    }

    public EventType getEventType() { return statement.getEventType(); }

    public Iterator<EventBean> iterator() { return statement.dataWindowContents().iterator(); }

    public void visitView(ViewDataVisitor viewDataVisitor) {
        List<EventBean> events = statement.dataWindowContents();
        viewDataVisitor.visitPrimary(events, true, viewName, events.size());
    }
}
