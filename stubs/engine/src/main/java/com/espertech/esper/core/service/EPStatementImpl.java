// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPStatementState;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventType;
import com.espertech.esper.client.SafeIterator;
import com.espertech.esper.client.StatementAwareUpdateListener;
import com.espertech.esper.client.UpdateListener;
import com.espertech.esper.core.context.util.AgentInstanceContext;
import com.espertech.esper.core.context.util.EPStatementAgentInstanceHandle;
import com.espertech.esper.core.service.resource.StatementResourceHolder;
import com.espertech.esper.core.service.resource.StatementResourceService;
import com.espertech.esper.core.service.StatementLifecycleEvent.LifecycleEventType;
import com.espertech.esper.epl.expression.core.ExprEvaluator;
import com.espertech.esper.filter.FilterHandle;
import com.espertech.esper.view.Viewable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

/** A statement: its text taken apart, its state and listeners, and the events it keeps for iteration. */
public class EPStatementImpl implements EPStatementSPI, FilterHandle {
    private final EPAdministratorImpl administrator;
    private final StatementSpec spec;
    private final StatementContext statementContext;
    private final StatementMetadata statementMetadata;
    private final EPStatementListenerSet listenerSet = new EPStatementListenerSet();
    private final EPStatementAgentInstanceHandle agentInstanceHandle;
    private final Deque<EventBean> retained = new ArrayDeque<EventBean>();
    private final boolean isPattern;
    private EventType eventType;
    private EventType sourceType;
    private ExprEvaluator where;
    private ExprEvaluator[] selectEvaluators;
    private NamedWindow namedWindow;
    private volatile EPStatementState state = EPStatementState.STOPPED;
    private volatile long timeLastStateChange;

    EPStatementImpl(EPAdministratorImpl administrator, StatementSpec spec, StatementContext statementContext, boolean isPattern) {
        this.administrator = administrator;
        this.spec = spec;
        this.statementContext = statementContext;
        this.isPattern = isPattern;
        this.statementMetadata = new StatementMetadata(spec.type);
        this.agentInstanceHandle = new EPStatementAgentInstanceHandle(statementContext.getEpStatementHandle(),
                statementContext.getDefaultAgentInstanceLock(), -1, new StatementAgentInstanceFilterVersion(), null);
        StatementResourceHolder holder = new StatementResourceHolder(new AgentInstanceContext(statementContext, agentInstanceHandle, -1, null, null, null));
        if (spec.dataWindowName != null) {
            holder.setTopViewables(new Viewable[] {new StatementDataWindowView(this, spec.dataWindowName)});
        }
        final StatementResourceService resources = new StatementResourceService();
        resources.setUnpartitioned(holder);
        statementContext.setStatementExtensionServicesContext(() -> resources);
    }

    /** The events of the statement's data window: its named window's, or those it keeps. */
    List<EventBean> dataWindowContents() {
        List<EventBean> events = new ArrayList<EventBean>();
        if (namedWindow != null) {
            namedWindow.iterator().forEachRemaining(events::add);
            return events;
        }
        synchronized (retained) {
            events.addAll(retained);
        }
        return events;
    }

    StatementSpec getSpec() { return spec; }
    EPStatementAgentInstanceHandle getAgentInstanceHandle() { return agentInstanceHandle; }
    void setEventType(EventType eventType) { this.eventType = eventType; }
    EventType getSourceType() { return sourceType; }
    void setSourceType(EventType sourceType) { this.sourceType = sourceType; }
    ExprEvaluator getWhere() { return where; }
    void setWhere(ExprEvaluator where) { this.where = where; }
    ExprEvaluator[] getSelectEvaluators() { return selectEvaluators; }
    void setSelectEvaluators(ExprEvaluator[] selectEvaluators) { this.selectEvaluators = selectEvaluators; }
    NamedWindow getNamedWindow() { return namedWindow; }
    void setNamedWindow(NamedWindow namedWindow) { this.namedWindow = namedWindow; }

    void setState(EPStatementState state, long time) {
        this.state = state;
        this.timeLastStateChange = time;
    }

    /** Keeps the newest events, up to the statement's retention. */
    void retain(EventBean[] events) {
        if (events == null || spec.retain == 0) {
            return;
        }
        synchronized (retained) {
            for (EventBean e : events) {
                retained.addLast(e);
                if (spec.retain > 0 && retained.size() > spec.retain) {
                    retained.removeFirst();
                }
            }
        }
    }

    public int getStatementId() { return statementContext.getStatementId(); }
    public StatementContext getStatementContext() { return statementContext; }
    public StatementMetadata getStatementMetadata() { return statementMetadata; }
    public EPStatementListenerSet getListenerSet() { return listenerSet; }
    public String getName() { return statementContext.getStatementName(); }
    public String getText() { return spec.expression; }
    public EPStatementState getState() { return state; }
    public EventType getEventType() { return eventType; }
    public boolean isStarted() { return state == EPStatementState.STARTED; }
    public boolean isStopped() { return state == EPStatementState.STOPPED; }
    public boolean isDestroyed() { return state == EPStatementState.DESTROYED; }
    public boolean isPattern() { return isPattern; }
    public long getTimeLastStateChange() { return timeLastStateChange; }
    public Object getSubscriber() { return listenerSet.getSubscriber(); }

    public void start() { administrator.startStatement(this); }
    public void stop() { administrator.stopStatement(this); }
    public void destroy() { administrator.destroyStatement(this); }

    /**
     * A null listener is accepted in this stub and added to the set, unlike Esper, which throws
     * IllegalArgumentException for a null listener reference.
     */
    public void addListener(UpdateListener listener) {
        checkNotDestroyed();
        listenerSet.addListener(listener);
        administrator.lifecycle(this, LifecycleEventType.LISTENER_ADD, listener);
    }

    public void removeListener(UpdateListener listener) {
        listenerSet.removeListener(listener);
        administrator.lifecycle(this, LifecycleEventType.LISTENER_REMOVE, listener);
    }

    /**
     * A null listener is accepted here as well, unlike Esper, which rejects it with
     * IllegalArgumentException.
     */
    public void addListener(StatementAwareUpdateListener listener) {
        checkNotDestroyed();
        listenerSet.addListener(listener);
        administrator.lifecycle(this, LifecycleEventType.LISTENER_ADD, listener);
    }

    public void removeListener(StatementAwareUpdateListener listener) {
        listenerSet.removeListener(listener);
        administrator.lifecycle(this, LifecycleEventType.LISTENER_REMOVE, listener);
    }

    public void removeAllListeners() {
        listenerSet.removeAllListeners();
        administrator.lifecycle(this, LifecycleEventType.LISTENER_REMOVE_ALL);
    }

    public Iterator<UpdateListener> getUpdateListeners() { return Arrays.asList(listenerSet.getListeners()).iterator(); }

    public Iterator<StatementAwareUpdateListener> getStatementAwareListeners() { return Arrays.asList(listenerSet.getStmtAwareListeners()).iterator(); }

    /** A window statement iterates its window; a statement on a window iterates the window's events it selects; others their kept events. */
    public Iterator<EventBean> iterator() {
        if (state != EPStatementState.STARTED) {
            return new ArrayList<EventBean>().iterator();
        }
        if (namedWindow != null) {
            return namedWindow.iterator();
        }
        NamedWindow source = administrator.getNamedWindow(spec.fromStream);
        if (source != null && spec.type != null && (spec.type == StatementType.SELECT || spec.type == StatementType.INSERT_INTO)) {
            List<EventBean> result = new ArrayList<EventBean>();
            for (Iterator<EventBean> it = source.iterator(); it.hasNext(); ) {
                EventBean out = administrator.getRuntime().evaluate(this, it.next());
                if (out != null) {
                    result.add(out);
                }
            }
            return result.iterator();
        }
        return dataWindowContents().iterator();
    }

    public SafeIterator<EventBean> safeIterator() {
        final Iterator<EventBean> it = iterator();
        return new SafeIterator<EventBean>() {
            public boolean hasNext() { return it.hasNext(); }
            public EventBean next() { return it.next(); }
            // Closing does nothing here and iteration takes no lock, unlike Esper's safe iterator,
            // which holds the statement's lock from creation until close is called.
            public void close() { }
        };
    }

    EPServiceProvider getServiceProvider() { return administrator.getServiceProvider(); }

    private void checkNotDestroyed() {
        if (state == EPStatementState.DESTROYED) {
            throw new IllegalStateException("Statement is in destroyed state");
        }
    }

    public String toString() { return "EPStatement name=" + getName() + " state=" + state; }
}
