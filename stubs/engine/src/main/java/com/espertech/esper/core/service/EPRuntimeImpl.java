// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.core.service;

import com.espertech.esper.client.EPException;
import com.espertech.esper.client.EPOnDemandPreparedQuery;
import com.espertech.esper.client.EPOnDemandQueryResult;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventType;
import com.espertech.esper.client.StatementAwareUpdateListener;
import com.espertech.esper.client.UpdateListener;
import com.espertech.esper.client.dataflow.EPDataFlowRuntime;
import com.espertech.esper.client.hook.VirtualDataWindowLookup;
import com.espertech.esper.client.hook.VirtualDataWindowLookupContext;
import com.espertech.esper.client.hook.VirtualDataWindowLookupFieldDesc;
import com.espertech.esper.client.hook.VirtualDataWindowLookupOp;
import com.espertech.esper.client.time.CurrentTimeEvent;
import com.espertech.esper.client.time.CurrentTimeSpanEvent;
import com.espertech.esper.client.util.EventRenderer;
import com.espertech.esper.collection.UniformPair;
import com.espertech.esper.dataflow.core.EPDataFlowRuntimeImpl;
import com.espertech.esper.epl.expression.core.ExprEvaluator;
import com.espertech.esper.epl.expression.core.ExprNodeUtility;
import com.espertech.esper.epl.variable.VariableReader;
import com.espertech.esper.event.arr.ObjectArrayEventType;
import com.espertech.esper.event.bean.BeanEventType;
import com.espertech.esper.event.render.EventRendererImpl;
import com.espertech.esper.filter.FilterHandle;
import com.espertech.esper.metrics.instrumentation.Instrumentation;
import com.espertech.esper.metrics.instrumentation.InstrumentationHelper;
import com.espertech.esper.type.StringValue;
import com.espertech.esper.util.AuditContext;
import com.espertech.esper.util.AuditPath;
import com.espertech.esper.util.JavaClassHelper;
import com.espertech.esper.util.SimpleTypeCasterFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Sends events through the statements, synchronously on the calling thread; answers on-demand queries and variables. */
public class EPRuntimeImpl implements EPRuntimeSPI {
    private static final Logger log = LoggerFactory.getLogger(EPRuntimeImpl.class);
    private static final int MAX_ROUTE_DEPTH = 100;
    private static final Pattern ON_DEMAND = Pattern.compile("\\s*select\\s+(.+?)\\s+from\\s+(\\w+)(?:\\s+(?:as\\s+)?(?!where\\b)(\\w+))?(?:\\s+where\\s+(.+?))?\\s*;?\\s*",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern LEADING_ANNOTATIONS = Pattern.compile("^\\s*(?:@[\\w.]+\\s*(?:\\((?:[^()']|'[^']*')*\\))?\\s*)*");
    private static final Pattern ON_DEMAND_DELETE = Pattern.compile("\\s*delete\\s+from\\s+(\\w+)(?:\\s+(?:as\\s+)?(?!where\\b)(\\w+))?(?:\\s+where\\s+(.+?))?\\s*;?\\s*",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern COMPARISON = Pattern.compile("\\s*(\\w+)\\s*(=|<=|>=|<|>)\\s*('(?:[^'\\\\]|\\\\.)*'|\"(?:[^\"\\\\]|\\\\.)*\"|[-+]?\\d+(?:\\.\\d+)?[lLdDfF]?|true|false)\\s*",
            Pattern.CASE_INSENSITIVE);

    private final EPServiceProviderImpl provider;
    private final EPServicesContext services;
    private final EPDataFlowRuntimeImpl dataFlowRuntime;
    private final EventRendererImpl eventRenderer = new EventRendererImpl();
    private final AtomicLong numEventsEvaluated = new AtomicLong();
    private final AtomicLong routedInternal = new AtomicLong();
    private final AtomicLong routedExternal = new AtomicLong();
    private EPAdministratorImpl administrator;
    private final ThreadLocal<int[]> routeDepth = ThreadLocal.withInitial(() -> new int[1]);

    EPRuntimeImpl(EPServiceProviderImpl provider, EPServicesContext services) {
        this.provider = provider;
        this.services = services;
        this.dataFlowRuntime = new EPDataFlowRuntimeImpl(provider, services);
    }

    void setAdministrator(EPAdministratorImpl administrator) {
        this.administrator = administrator;
        dataFlowRuntime.setClassResolver(administrator::resolveClass);
    }

    EPDataFlowRuntimeImpl getDataFlowRuntimeImpl() { return dataFlowRuntime; }

    public void sendEvent(Object event) {
        if (event == null) {
            throw new EPException("Null object supplied as event");
        }
        if (event instanceof CurrentTimeEvent) {
            advanceTime(((CurrentTimeEvent) event).getTimeInMillis());
            return;
        }
        if (event instanceof CurrentTimeSpanEvent) {
            // The span's optional resolution is ignored and the clock jumps straight to the target
            // time in this stub, unlike the engine, which steps through the scheduled times (or
            // resolution steps) up to the target and evaluates each in turn.
            advanceTime(((CurrentTimeSpanEvent) event).getTargetTimeInMillis());
            return;
        }
        EventBean bean = event instanceof EventBean ? (EventBean) event : services.getEventAdapterService().adapterForBean(event);
        sendEventBean(bean);
    }

    public void sendEvent(Map map, String eventTypeName) {
        sendEventBean(services.getEventAdapterService().adapterForMap(map, eventTypeName));
    }

    private void advanceTime(long time) {
        Instrumentation instrumentation = InstrumentationHelper.instrumentation;
        instrumentation.qStimulantTime(time, provider.getURI());
        try {
            instrumentation.qTime(time, provider.getURI());
            services.getSchedulingService().setTime(time);
            instrumentation.aTime();
        } finally {
            instrumentation.aStimulantTime();
        }
    }

    private void sendEventBean(EventBean bean) {
        if (provider.isDestroyed()) {
            throw new EPException("Engine '" + provider.getURI() + "' has been destroyed");
        }
        routedExternal.incrementAndGet();
        Instrumentation instrumentation = InstrumentationHelper.instrumentation;
        instrumentation.qStimulantEvent(bean, provider.getURI());
        try {
            process(bean.getEventType().getName(), bean, true);
        } finally {
            instrumentation.aStimulantEvent();
        }
    }

    /** Hands an event to every started statement that selects from the stream (or, for a bean, from a type of one of its classes). */
    private void process(String stream, EventBean bean, boolean providedBySendEvent) {
        int[] depth = routeDepth.get();
        if (depth[0] >= MAX_ROUTE_DEPTH) {
            throw new EPException("Maximum depth of " + MAX_ROUTE_DEPTH + " routed events exceeded for stream '" + stream + "'");
        }
        depth[0]++;
        Instrumentation instrumentation = InstrumentationHelper.instrumentation;
        try {
            numEventsEvaluated.incrementAndGet();
            instrumentation.qEvent(bean, provider.getURI(), providedBySendEvent);
            instrumentation.qFilter(bean);
            List<EPStatementImpl> matches = new ArrayList<EPStatementImpl>();
            for (EPStatementImpl statement : administrator.getStatementList()) {
                if (statement.isStarted() && consumes(statement, stream, bean)) {
                    matches.add(statement);
                }
            }
            Collection<FilterHandle> handles = new ArrayList<FilterHandle>(matches);
            instrumentation.aFilter(handles);
            services.getFilterService().filtered(bean, handles, null);
            long time = services.getSchedulingService().getTime();
            for (EPStatementImpl statement : matches) {
                instrumentation.qEventCP(bean, statement.getAgentInstanceHandle(), time);
                EventBean out;
                try {
                    instrumentation.qFilterActivationStream(bean.getEventType().getName(), 0);
                    instrumentation.aFilterActivationStream();
                    instrumentation.qResultSetProcessSimple();
                    out = evaluate(statement, bean);
                    instrumentation.aResultSetProcessSimple(out == null ? null : new EventBean[] {out}, null);
                } finally {
                    instrumentation.aEventCP();
                }
                if (out != null) {
                    // The old-data array is always null here, and each event gives at most one
                    // output row, because no data windows, aggregation or output rate limiting are
                    // applied; in the engine, views supply removed events and rows can be batched
                    // or aggregated.
                    output(statement, new EventBean[] {out}, null);
                }
            }
        } finally {
            instrumentation.aEvent();
            depth[0]--;
        }
    }

    private boolean consumes(EPStatementImpl statement, String stream, EventBean bean) {
        StatementSpec spec = statement.getSpec();
        // Only statements of type select or insert-into that read one stream get events in this
        // stub; the engine also feeds joins, patterns and on-trigger statements.
        if (spec.fromStream == null || (spec.type != StatementType.SELECT && spec.type != StatementType.INSERT_INTO)) {
            return false;
        }
        if (spec.fromStream.equals(stream)) {
            return true;
        }
        // an event sent in also reaches the statements on a bean type of one of its super-classes or interfaces
        EventType source = statement.getSourceType();
        return stream.equals(bean.getEventType().getName()) && source instanceof BeanEventType && source != bean.getEventType()
                && administrator.getNamedWindow(spec.fromStream) == null && source.getUnderlyingType().isInstance(bean.getUnderlying());
    }

    /** The statement's output for one event: null if the where-expression rejects it, else the event or its selected columns. */
    EventBean evaluate(EPStatementImpl statement, EventBean bean) {
        EventBean[] eventsPerStream = new EventBean[] {bean};
        ExprEvaluator where = statement.getWhere();
        if (where != null && !ExprNodeUtility.applyFilterExpression(where, eventsPerStream, null)) {
            return null;
        }
        ExprEvaluator[] select = statement.getSelectEvaluators();
        if (select == null) {
            return bean;
        }
        InstrumentationHelper.instrumentation.qSelectClause(eventsPerStream, true, true, null);
        List<String[]> items = statement.getSpec().selectItems;
        EventType type = statement.getEventType();
        EventBean result;
        if (type instanceof ObjectArrayEventType) {
            Object[] row = new Object[type.getPropertyNames().length];
            for (int i = 0; i < select.length; i++) {
                int index = ((ObjectArrayEventType) type).indexOf(items.get(i)[1]);
                if (index >= 0) {
                    row[index] = select[i].evaluate(eventsPerStream, true, null);
                }
            }
            result = services.getEventAdapterService().adapterForTypedObjectArray(row, type);
        } else {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            for (int i = 0; i < select.length; i++) {
                row.put(items.get(i)[1], select[i].evaluate(eventsPerStream, true, null));
            }
            result = services.getEventAdapterService().adapterForTypedMap(row, type);
        }
        InstrumentationHelper.instrumentation.aSelectClause(true, result, null);
        return result;
    }

    /** A named window added or removed events: its statement and the statements selecting from it get them. */
    void windowOutput(NamedWindow window, EventBean[] newData, EventBean[] oldData) {
        EPStatementImpl statement = window.getStatement();
        if (statement.isStarted()) {
            output(statement, newData, oldData);
        }
        if (newData != null) {
            for (EventBean e : newData) {
                routedInternal.incrementAndGet();
                process(window.getName(), e, false);
            }
        }
    }

    /** Delivers a statement's output to its listeners and the metric listeners, and routes it on for insert-into. */
    private void output(EPStatementImpl statement, EventBean[] newData, EventBean[] oldData) {
        statement.retain(newData);
        InstrumentationHelper.instrumentation.qaStatementResultExecute(new UniformPair<EventBean[]>(newData, oldData), statement.getStatementId(),
                statement.getName(), -1, Thread.currentThread().getId());
        EPStatementListenerSet listeners = statement.getListenerSet();
        for (UpdateListener listener : listeners.getListeners()) {
            try {
                listener.update(newData, oldData);
            } catch (RuntimeException e) {
                log.error("Unexpected exception invoking listener update method on listener class '" + listener.getClass().getSimpleName()
                        + "' of statement '" + statement.getName() + "': " + e.getMessage(), e);
            }
        }
        for (StatementAwareUpdateListener listener : listeners.getStmtAwareListeners()) {
            try {
                listener.update(newData, oldData, statement, provider);
            } catch (RuntimeException e) {
                log.error("Unexpected exception invoking listener update method on listener class '" + listener.getClass().getSimpleName()
                        + "' of statement '" + statement.getName() + "': " + e.getMessage(), e);
            }
        }
        for (StatementResultListener listener : services.getMetricReportingService().getStatementResultListeners()) {
            listener.update(newData, oldData, statement.getName(), statement, provider);
        }
        if (statement.getSpec().audit && newData != null) {
            for (EventBean e : newData) {
                AuditPath.audit(new AuditContext(provider.getURI(), statement.getName(), "stream",
                        e.getEventType().getName() + " insert " + eventRenderer.renderJSON(null, e)));
            }
        }
        String insertInto = statement.getSpec().insertInto;
        if (insertInto != null && newData != null) {
            NamedWindow window = administrator.getNamedWindow(insertInto);
            if (window != null) {
                window.insert(newData);
            } else {
                for (EventBean e : newData) {
                    routedInternal.incrementAndGet();
                    // Routed insert-into events are processed at once, depth-first and recursively
                    // on this thread in this stub. The engine instead queues routed events and
                    // processes them after the current event, so delivery order can differ.
                    process(insertInto, e, false);
                }
            }
        }
    }

    public long getCurrentTime() { return services.getSchedulingService().getTime(); }

    public EPOnDemandQueryResult executeQuery(String epl) { return prepareQuery(epl).execute(); }

    /**
     * Reads {@code select * | expr [as name], ... from W [where expr]} or {@code delete from W [where expr]} on a named window W;
     * each execute runs it again. A delete removes the events found (a virtual window gets them as removed through update)
     * and returns them. Leading annotations (such as {@code @ExternalDWQuery}) go to a virtual data window's lookup.
     */
    public EPOnDemandPreparedQuery prepareQuery(String epl) {
        if (epl == null) {
            throw new EPException("Null query text");
        }
        String text = StatementTextParser.stripComments(epl);
        final java.lang.annotation.Annotation[] annotations = text.trim().startsWith("@") ? StatementTextParser.parse(text, true, administrator::resolveAnnotation).annotations : new java.lang.annotation.Annotation[0];
        text = LEADING_ANNOTATIONS.matcher(text).replaceFirst("");
        Matcher delete = ON_DEMAND_DELETE.matcher(text);
        final boolean isDelete = delete.matches();
        Matcher m = ON_DEMAND.matcher(isDelete ? "select * from " + delete.group(1) + (delete.group(2) == null ? "" : " " + delete.group(2))
                + (delete.group(3) == null ? "" : " where " + delete.group(3)) : text);
        if (!m.matches()) {
            // Only the select and delete forms matched by the two patterns are accepted in this
            // stub. The engine compiles full fire-and-forget EPL, including joins, aggregation,
            // update and insert, against tables and named windows.
            throw new EPException("Incorrect syntax or unsupported on-demand query, expecting 'select ... from <named window> [where ...]' or 'delete from <named window> [where ...]' [" + epl + "]");
        }
        final NamedWindow window = administrator.getNamedWindow(m.group(2));
        if (window == null) {
            throw new EPException("Named window '" + m.group(2) + "' has not been declared [" + epl + "]");
        }
        String alias = m.group(3);
        final String whereText = m.group(4) == null || alias == null ? m.group(4) : m.group(4).replaceAll("(?<![\\w.'\"])" + Pattern.quote(alias) + "\\.(?=\\w)", "");
        String selectText = alias == null ? m.group(1) : m.group(1).replaceAll("(?<![\\w.'\"])" + Pattern.quote(alias) + "\\.(?=\\w)", "");
        StatementSpec spec;
        try {
            spec = StatementTextParser.parse("select " + selectText + " from " + m.group(2) + (whereText == null ? "" : " where " + whereText), false, n -> null);
        } catch (EPException e) {
            throw new EPException(e.getMessage(), e);
        }
        spec.type = StatementType.ON_DEMAND;
        final EPStatementImpl query = new EPStatementImpl(administrator, spec,
                new StatementContext(provider.getURI(), -1, null, epl, null, StatementType.ON_DEMAND, services), false);
        query.setEventType(window.getEventType());
        try {
            if (whereText != null) {
                query.setWhere(administrator.validate(whereText, window.getEventType(), null, null).getExprEvaluator());
            }
            if (spec.selectItems != null) {
                ExprEvaluator[] evaluators = new ExprEvaluator[spec.selectItems.size()];
                Map<String, Class> columns = new LinkedHashMap<String, Class>();
                for (int i = 0; i < evaluators.length; i++) {
                    evaluators[i] = administrator.validate(spec.selectItems.get(i)[0], window.getEventType(), null, null).getExprEvaluator();
                    Class type = window.getEventType().getPropertyType(spec.selectItems.get(i)[0]);
                    columns.put(spec.selectItems.get(i)[1], type == null ? Object.class : type);
                }
                query.setSelectEvaluators(evaluators);
                query.setEventType(new com.espertech.esper.event.map.MapEventType(new com.espertech.esper.event.EventTypeMetadata(
                        "on-demand-" + window.getName(), com.espertech.esper.event.EventTypeMetadata.TypeClass.ANONYMOUS, null, false), columns));
            }
        } catch (EPException e) {
            throw new EPException(e.getMessage(), e);
        }
        final Lookup lookup = window.getVirtualDataWindow() == null || whereText == null ? null : lookup(window, whereText, annotations);
        return new EPOnDemandPreparedQuery() {
            public EPOnDemandQueryResult execute() {
                Iterable<EventBean> candidates = lookup != null ? lookup.execute() : window;
                final List<EventBean> rows = new ArrayList<EventBean>();
                for (EventBean candidate : candidates) {
                    EventBean out = evaluate(query, candidate);
                    if (out != null) {
                        rows.add(out);
                    }
                }
                if (isDelete && !rows.isEmpty()) {
                    window.remove(rows.toArray(new EventBean[0]));
                }
                final EventType type = query.getEventType();
                return new EPOnDemandQueryResult() {
                    public EventBean[] getArray() { return rows.toArray(new EventBean[0]); }
                    public EventType getEventType() { return type; }
                };
            }
            public EventType getEventType() { return query.getEventType(); }
        };
    }

    /** A lookup in a virtual data window for a where-clause of "prop op constant" terms joined by "and"; null for other where-clauses. */
    private Lookup lookup(NamedWindow window, String whereText, java.lang.annotation.Annotation[] annotations) {
        List<VirtualDataWindowLookupFieldDesc> hash = new ArrayList<VirtualDataWindowLookupFieldDesc>();
        List<VirtualDataWindowLookupFieldDesc> btree = new ArrayList<VirtualDataWindowLookupFieldDesc>();
        List<Object> hashKeys = new ArrayList<Object>();
        List<Object> btreeKeys = new ArrayList<Object>();
        for (String term : whereText.split("(?i)\\s+and\\s+")) {
            Matcher m = COMPARISON.matcher(term);
            if (!m.matches()) {
                return null;
            }
            Class propertyType = window.getEventType().getPropertyType(m.group(1));
            if (propertyType == null) {
                return null;
            }
            Object value = constant(m.group(3), propertyType);
            VirtualDataWindowLookupOp op = VirtualDataWindowLookupOp.fromOpString(m.group(2));
            Class valueType = value == null ? propertyType : value.getClass();
            if (op == VirtualDataWindowLookupOp.EQUALS) {
                hash.add(new VirtualDataWindowLookupFieldDesc(m.group(1), op, valueType));
                hashKeys.add(value);
            } else {
                btree.add(new VirtualDataWindowLookupFieldDesc(m.group(1), op, valueType));
                btreeKeys.add(value);
            }
        }
        final VirtualDataWindowLookup vdwLookup = window.getVirtualDataWindow().getLookup(new VirtualDataWindowLookupContext(null, -1,
                annotations, true, window.getName(), hash, btree));
        final List<Object> keys = new ArrayList<Object>(hashKeys);
        keys.addAll(btreeKeys);
        return () -> {
            Set<EventBean> found = vdwLookup.lookup(keys.toArray(), new EventBean[1]);
            return found == null ? new LinkedHashSet<EventBean>() : found;
        };
    }

    private interface Lookup {
        Iterable<EventBean> execute();
    }

    private static Object constant(String text, Class propertyType) {
        if (text.startsWith("'") || text.startsWith("\"")) {
            return StringValue.parseString(text);
        }
        if (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false")) {
            return Boolean.valueOf(text);
        }
        Object number = text.contains(".") ? (Object) Double.valueOf(text.replaceAll("[dDfF]$", "")) : (Object) Long.valueOf(text.replaceAll("[lL]$", ""));
        return JavaClassHelper.isNumeric(propertyType) ? SimpleTypeCasterFactory.getCaster(number.getClass(), propertyType).cast(number) : number;
    }

    public Object getVariableValue(String variableName) {
        VariableReader reader = services.getVariableService().getReader(variableName, -1);
        if (reader == null) {
            // A plain EPException is thrown for an undeclared variable in this stub, where the
            // engine throws its VariableNotFoundException subclass.
            throw new EPException("Variable by name '" + variableName + "' has not been declared");
        }
        return reader.getValue();
    }

    public void setVariableValue(String variableName, Object variableValue) {
        VariableReader reader = services.getVariableService().getReader(variableName, -1);
        if (reader == null) {
            // A plain EPException is thrown here and for a type mismatch below, where the engine
            // throws its more specific variable exceptions, such as VariableNotFoundException and
            // VariableValueException.
            throw new EPException("Variable by name '" + variableName + "' has not been declared");
        }
        Class type = reader.getVariableMetaData().getType();
        Object value = variableValue;
        if (value != null && type != null && !JavaClassHelper.getBoxedType(type).isInstance(value)) {
            if (JavaClassHelper.isNumeric(type) && value instanceof Number) {
                value = SimpleTypeCasterFactory.getCaster(value.getClass(), type).cast(value);
            } else {
                throw new EPException("Variable '" + variableName + "' of declared type " + JavaClassHelper.getClassNameFullyQualPretty(type)
                        + " cannot be assigned a value of type " + JavaClassHelper.getClassNameFullyQualPretty(value.getClass()));
            }
        }
        if (value == null && type != null && type.isPrimitive()) {
            throw new EPException("Variable '" + variableName + "' of primitive type " + type.getName() + " cannot be assigned null");
        }
        try {
            services.getVariableService().write(variableName, value);
        } catch (IllegalArgumentException e) {
            throw new EPException(e.getMessage(), e);
        }
    }

    public Map<String, Object> getVariableValueAll() {
        Map<String, Object> values = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, VariableReader> entry : services.getVariableService().getVariableReadersNonCP().entrySet()) {
            values.put(entry.getKey(), entry.getValue().getValue());
        }
        return values;
    }

    public Class getVariableType(String variableName) {
        VariableReader reader = services.getVariableService().getReader(variableName, -1);
        return reader == null ? null : reader.getVariableMetaData().getType();
    }

    public Map<String, Class> getVariableTypeAll() {
        Map<String, Class> types = new LinkedHashMap<String, Class>();
        for (Map.Entry<String, VariableReader> entry : services.getVariableService().getVariableReadersNonCP().entrySet()) {
            types.put(entry.getKey(), entry.getValue().getVariableMetaData().getType());
        }
        return types;
    }

    public long getNumEventsEvaluated() { return numEventsEvaluated.get(); }
    public long getRoutedInternal() { return routedInternal.get(); }
    public long getRoutedExternal() { return routedExternal.get(); }

    public void resetStats() {
        numEventsEvaluated.set(0);
        routedInternal.set(0);
        routedExternal.set(0);
    }

    /** Delivery is synchronous, so there is no queued work. */
    public void processThreadWorkQueue() { }

    /** Delivery is synchronous, so there is nothing left to dispatch. */
    public void dispatch() { }

    public EventRenderer getEventRenderer() { return eventRenderer; }
    public EPDataFlowRuntime getDataFlowRuntime() { return dataFlowRuntime; }
}
