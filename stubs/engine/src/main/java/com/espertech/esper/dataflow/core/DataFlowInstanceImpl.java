// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.dataflow.core;

import com.espertech.esper.client.dataflow.EPDataFlowInstance;
import com.espertech.esper.client.dataflow.EPDataFlowInstantiationException;
import com.espertech.esper.client.dataflow.EPDataFlowInstantiationOptions;
import com.espertech.esper.client.dataflow.EPDataFlowSignal;
import com.espertech.esper.client.dataflow.EPDataFlowSignalFinalMarker;
import com.espertech.esper.client.dataflow.EPDataFlowState;
import com.espertech.esper.core.context.util.AgentInstanceContext;
import com.espertech.esper.core.context.util.EPStatementAgentInstanceHandle;
import com.espertech.esper.core.service.EPServicesContext;
import com.espertech.esper.core.service.StatementAgentInstanceFilterVersion;
import com.espertech.esper.core.service.StatementContext;
import com.espertech.esper.dataflow.annotations.DataFlowContext;
import com.espertech.esper.dataflow.annotations.DataFlowOpParameter;
import com.espertech.esper.dataflow.interfaces.DataFlowOpCloseContext;
import com.espertech.esper.dataflow.interfaces.DataFlowOpInitializateContext;
import com.espertech.esper.dataflow.interfaces.DataFlowOpLifecycle;
import com.espertech.esper.dataflow.interfaces.DataFlowOpOpenContext;
import com.espertech.esper.dataflow.interfaces.DataFlowSourceOperator;
import com.espertech.esper.dataflow.interfaces.EPDataFlowEmitter;
import com.espertech.esper.epl.expression.core.ExprConstantNode;
import com.espertech.esper.epl.expression.core.ExprNode;
import com.espertech.esper.util.JavaClassHelper;
import com.espertech.esper.util.SimpleTypeCasterFactory;
import com.espertech.esper.util.SimpleTypeParser;
import com.espertech.esper.util.SimpleTypeParserFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

/**
 * One instance of a data flow. Instantiating makes each operator with its no-arg constructor, sets its
 * {@code @DataFlowOpParameter} fields (a Map value becomes an object of its "class" entry, or of the field's type,
 * with its own parameters set), gives its {@code @DataFlowContext} field an emitter and calls initialize.
 * Start opens the operators and runs each source's next() on its own thread; what an operator emits goes,
 * on the emitting thread, to the onInput method of the operators that read its output streams. When every source
 * has submitted the final marker the operators are closed and the instance is complete; cancel stops the sources
 * and closes the operators.
 */
public class DataFlowInstanceImpl implements EPDataFlowInstance {
    private static final Logger log = LoggerFactory.getLogger(DataFlowInstanceImpl.class);

    private final DataFlowSpec spec;
    private final String instanceId;
    private final Map<String, Object> parameters;
    private final List<Object> operators = new ArrayList<Object>();
    private final Map<Integer, List<Object>> targetsByOperator = new HashMap<Integer, List<Object>>();
    private final Set<Object> finishedSources = ConcurrentHashMap.newKeySet();
    private final List<Thread> threads = new ArrayList<Thread>();
    private final AtomicBoolean closed = new AtomicBoolean();
    private final Function<String, Class> classResolver;
    private volatile EPDataFlowState state;

    DataFlowInstanceImpl(DataFlowSpec spec, EPDataFlowInstantiationOptions options, StatementContext statementContext,
                         EPServicesContext services, Function<String, Class> classResolver) throws EPDataFlowInstantiationException {
        this.spec = spec;
        this.instanceId = options.getDataFlowInstanceId();
        this.parameters = new LinkedHashMap<String, Object>(options.getParametersURIs());
        this.classResolver = classResolver;
        List<DataFlowSpec.OperatorSpec> specs = spec.getOperators();
        for (DataFlowSpec.OperatorSpec op : specs) {
            Class clazz = classResolver.apply(op.getOperatorName());
            if (clazz == null) {
                throw new EPDataFlowInstantiationException("Failed to resolve operator '" + op.getOperatorName() + "': class not found by name or through the imports");
            }
            try {
                operators.add(clazz.getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new EPDataFlowInstantiationException("Failed to instantiate operator '" + op.getOperatorName() + "': " + e.getMessage(), e);
            }
        }
        for (int i = 0; i < specs.size(); i++) {
            List<Object> targets = new ArrayList<Object>();
            for (int j = 0; j < specs.size(); j++) {
                if (!Collections.disjoint(specs.get(i).getOutputs(), specs.get(j).getInputs())) {
                    targets.add(operators.get(j));
                }
            }
            targetsByOperator.put(i, targets);
        }
        EPStatementAgentInstanceHandle handle = new EPStatementAgentInstanceHandle(statementContext.getEpStatementHandle(),
                statementContext.getDefaultAgentInstanceLock(), -1, new StatementAgentInstanceFilterVersion(), null);
        AgentInstanceContext agentInstanceContext = new AgentInstanceContext(statementContext, handle, -1, null, null, null);
        for (int i = 0; i < specs.size(); i++) {
            DataFlowSpec.OperatorSpec op = specs.get(i);
            Object operator = operators.get(i);
            try {
                Map<String, Object> values = new LinkedHashMap<String, Object>(op.getParameters());
                for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                    String key = entry.getKey();
                    int slash = key.indexOf('/');
                    if (slash < 0) {
                        values.put(key, entry.getValue());
                    } else if (key.substring(0, slash).equals(op.getOperatorName())
                            || key.substring(0, slash).equals(operator.getClass().getSimpleName())) {
                        values.put(key.substring(slash + 1), entry.getValue());
                    }
                }
                inject(operator, values);
                setEmitter(operator, new Emitter(i));
                // The initialize context gets empty input and output port maps and a null user
                // object in this stub, unlike the engine, which fills the port maps with a
                // descriptor for each of the operator's declared input and output streams and
                // passes the user object from the instantiation options, so an operator that reads
                // port types here sees none.
                if (operator instanceof DataFlowOpLifecycle) {
                    ((DataFlowOpLifecycle) operator).initialize(new DataFlowOpInitializateContext(spec.getName(), instanceId, null,
                            new HashMap<Integer, Object>(), new HashMap<Integer, Object>(), statementContext, services, agentInstanceContext));
                }
            } catch (EPDataFlowInstantiationException e) {
                throw e;
            } catch (Exception e) {
                throw new EPDataFlowInstantiationException("Failed to initialize data flow operator '" + op.getOperatorName() + "': " + e.getMessage(), e);
            }
        }
        state = EPDataFlowState.INSTANTIATED;
    }

    public String getDataFlowName() { return spec.getName(); }
    public String getInstanceId() { return instanceId; }
    public EPDataFlowState getState() { return state; }
    public Map<String, Object> getParameters() { return parameters; }

    public synchronized void start() {
        if (state != EPDataFlowState.INSTANTIATED) {
            throw new IllegalStateException("Data flow '" + spec.getName() + "' instance has already been started, its state is " + state);
        }
        state = EPDataFlowState.RUNNING;
        for (Object operator : operators) {
            if (operator instanceof DataFlowOpLifecycle) {
                ((DataFlowOpLifecycle) operator).open(new DataFlowOpOpenContext());
            }
        }
        for (final Object operator : operators) {
            if (operator instanceof DataFlowSourceOperator) {
                Thread thread = new Thread(() -> runSource((DataFlowSourceOperator) operator),
                        "dataflow-" + spec.getName() + "-" + operator.getClass().getSimpleName());
                thread.setDaemon(true);
                threads.add(thread);
            }
        }
        for (Thread thread : threads) {
            thread.start();
        }
    }

    private void runSource(DataFlowSourceOperator source) {
        try {
            while (state == EPDataFlowState.RUNNING && !finishedSources.contains(source) && !Thread.currentThread().isInterrupted()) {
                source.next();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            log.error("Exception in data flow '" + spec.getName() + "' source operator " + source.getClass().getSimpleName() + ": " + e.getMessage(), e);
        }
        sourceFinished(source);
    }

    private void sourceFinished(Object source) {
        finishedSources.add(source);
        boolean allDone = true;
        for (Object operator : operators) {
            if (operator instanceof DataFlowSourceOperator && !finishedSources.contains(operator)) {
                allDone = false;
            }
        }
        if (allDone && state == EPDataFlowState.RUNNING) {
            closeAll();
            state = EPDataFlowState.COMPLETE;
        }
    }

    public void cancel() {
        if (state == EPDataFlowState.COMPLETE || state == EPDataFlowState.CANCELLED) {
            return;
        }
        state = EPDataFlowState.CANCELLED;
        for (Thread thread : threads) {
            if (thread != Thread.currentThread()) {
                thread.interrupt();
            }
        }
        closeAll();
    }

    private void closeAll() {
        if (!closed.compareAndSet(false, true)) {
            return;
        }
        for (Object operator : operators) {
            if (operator instanceof DataFlowOpLifecycle) {
                try {
                    ((DataFlowOpLifecycle) operator).close(new DataFlowOpCloseContext());
                } catch (RuntimeException e) {
                    log.error("Exception closing data flow '" + spec.getName() + "' operator " + operator.getClass().getSimpleName() + ": " + e.getMessage(), e);
                }
            }
        }
    }

    /** Sets the annotated parameter fields from the values; values no field takes go to an all=true method. */
    private void inject(Object target, Map<String, Object> values) throws Exception {
        Map<String, Object> remaining = new LinkedHashMap<String, Object>(values);
        for (Class c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                DataFlowOpParameter annotation = field.getAnnotation(DataFlowOpParameter.class);
                if (annotation == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                String name = annotation.name().isEmpty() ? field.getName() : annotation.name();
                if (!remaining.containsKey(name)) {
                    continue;
                }
                Object value = convert(remaining.remove(name), field.getType(), name);
                if (value == null && field.getType().isPrimitive()) {
                    continue;
                }
                field.setAccessible(true);
                field.set(target, value);
            }
        }
        if (remaining.isEmpty()) {
            return;
        }
        for (Class c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                DataFlowOpParameter annotation = method.getAnnotation(DataFlowOpParameter.class);
                if (annotation != null && annotation.all() && method.getParameterCount() == 2) {
                    method.setAccessible(true);
                    for (Map.Entry<String, Object> entry : remaining.entrySet()) {
                        // such a method takes each value as an expression (a constant here)
                        Object value = entry.getValue() instanceof ExprNode ? entry.getValue() : new ExprConstantNode(entry.getValue(), String.valueOf(entry.getValue()));
                        method.invoke(target, entry.getKey(), value);
                    }
                    return;
                }
            }
        }
        throw new EPDataFlowInstantiationException("Failed to find writable property '" + remaining.keySet().iterator().next()
                + "' for class " + target.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    private Object convert(Object value, Class type, String name) throws Exception {
        if (value == null) {
            return null;
        }
        Class boxed = JavaClassHelper.getBoxedType(type);
        if (boxed.isInstance(value)) {
            return value;
        }
        if (value instanceof Number && JavaClassHelper.isNumeric(boxed)) {
            return SimpleTypeCasterFactory.getCaster(value.getClass(), boxed).cast(value);
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            SimpleTypeParser parser = SimpleTypeParserFactory.getParser(boxed);
            if (parser != null) {
                return parser.parse(value.toString());
            }
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<String, Object>((Map<String, Object>) value);
            Object className = map.remove("class");
            Class clazz = className != null ? classResolver.apply(className.toString()) : type;
            if (clazz == null || clazz.isInterface() || Modifier.isAbstract(clazz.getModifiers())) {
                throw new EPDataFlowInstantiationException("Failed to determine the class for parameter '" + name + "' of type " + type.getName());
            }
            Object nested = clazz.getConstructor().newInstance();
            inject(nested, map);
            return nested;
        }
        if (value instanceof String) {
            Class clazz = classResolver.apply((String) value);
            if (clazz != null && type.isAssignableFrom(clazz)) {
                return clazz.getConstructor().newInstance();
            }
        }
        if (value instanceof List && type.isArray()) {
            List<Object> list = (List<Object>) value;
            Object array = java.lang.reflect.Array.newInstance(type.getComponentType(), list.size());
            for (int i = 0; i < list.size(); i++) {
                java.lang.reflect.Array.set(array, i, convert(list.get(i), type.getComponentType(), name));
            }
            return array;
        }
        throw new EPDataFlowInstantiationException("Parameter '" + name + "' of type " + type.getName() + " cannot take the value '" + value + "'");
    }

    private void setEmitter(Object operator, EPDataFlowEmitter emitter) throws IllegalAccessException {
        for (Class c = operator.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(DataFlowContext.class)) {
                    field.setAccessible(true);
                    field.set(operator, emitter);
                }
            }
        }
    }

    /** Calls the target's one-argument method of the name that accepts the value. */
    private static void invoke(Object target, String methodName, Object value) {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterCount() == 1
                    && (value == null || JavaClassHelper.getBoxedType(method.getParameterTypes()[0]).isInstance(value))) {
                try {
                    synchronized (target) {
                        method.invoke(target, value);
                    }
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                return;
            }
        }
    }

    /** Hands an operator's output to the operators reading its streams. */
    private class Emitter implements EPDataFlowEmitter {
        private final int operatorNum;

        Emitter(int operatorNum) { this.operatorNum = operatorNum; }

        public void submit(Object object) {
            for (Object target : targetsByOperator.get(operatorNum)) {
                invoke(target, "onInput", object);
            }
        }

        public void submitSignal(EPDataFlowSignal signal) {
            for (Object target : targetsByOperator.get(operatorNum)) {
                invoke(target, "onSignal", signal);
            }
            if (signal instanceof EPDataFlowSignalFinalMarker) {
                sourceFinished(operators.get(operatorNum));
            }
        }

        public void submitPort(int portNumber, Object object) {
            List<String> outputs = spec.getOperators().get(operatorNum).getOutputs();
            if (portNumber < 0 || portNumber >= outputs.size()) {
                throw new IllegalArgumentException("Operator has no output port " + portNumber);
            }
            for (int j = 0; j < spec.getOperators().size(); j++) {
                if (spec.getOperators().get(j).getInputs().contains(outputs.get(portNumber))) {
                    invoke(operators.get(j), "onInput", object);
                }
            }
        }
    }
}
