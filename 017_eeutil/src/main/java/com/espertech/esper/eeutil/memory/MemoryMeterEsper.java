package com.espertech.esper.eeutil.memory;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.memory.agent.EsperMemoryAgent;

import java.lang.instrument.Instrumentation;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Measures object sizes with the instrumentation that the memory agent (EsperMemoryAgent, loaded
 * with -javaagent) keeps. Without the agent every measurement throws IllegalStateException.
 * A deep measurement walks the object graph through instance fields and array elements and skips
 * the objects already in the tracker's set, adding the ones it counts; without measureEvents it
 * does not enter events. The first deep measurement opens the packages of java.base to this class's
 * module through the instrumentation, so the walk reads the fields of JDK classes; where another
 * module closes a class's fields, the walk enters the elements of collections and maps instead.
 */
public class MemoryMeterEsper {

    private static volatile boolean javaBaseOpen;

    private final Callable<Set<Object>> trackerProvider;
    private final boolean measureEvents;

    public MemoryMeterEsper(Callable<Set<Object>> trackerProvider, boolean measureEvents) {
        this.trackerProvider = trackerProvider;
        this.measureEvents = measureEvents;
    }

    /**
     * Shallow size of the object.
     */
    public long measure(Object object) {
        return instrumentation().getObjectSize(object);
    }

    /**
     * Size of the object and all it reaches that was not counted before.
     */
    public long measureDeep(Object object) {
        Instrumentation inst = instrumentation();
        if (!javaBaseOpen) {
            Module javaBase = Object.class.getModule();
            Map<String, Set<Module>> opens = new HashMap<String, Set<Module>>();
            for (String pkg : javaBase.getPackages()) {
                opens.put(pkg, Set.of(MemoryMeterEsper.class.getModule()));
            }
            inst.redefineModule(javaBase, Set.of(), Map.of(), opens, Set.of(), Map.of());
            javaBaseOpen = true;
        }
        Set<Object> tracker;
        try {
            tracker = trackerProvider.call();
        } catch (Exception ex) {
            throw new IllegalStateException("Failed to obtain tracker: " + ex.getMessage(), ex);
        }

        long total = 0;
        Deque<Object> stack = new ArrayDeque<Object>();
        stack.push(object);
        while (!stack.isEmpty()) {
            Object current = stack.pop();
            if (current instanceof Class || (!measureEvents && current instanceof EventBean) || !tracker.add(current)) {
                continue;
            }
            total += inst.getObjectSize(current);
            Class<?> clazz = current.getClass();
            if (clazz.isArray()) {
                if (!clazz.getComponentType().isPrimitive()) {
                    for (int i = 0; i < Array.getLength(current); i++) {
                        pushNonNull(stack, Array.get(current, i));
                    }
                }
                continue;
            }
            if (!addFields(stack, current, clazz)) {
                if (current instanceof Collection) {
                    for (Object element : (Collection<?>) current) {
                        pushNonNull(stack, element);
                    }
                } else if (current instanceof Map) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) current).entrySet()) {
                        pushNonNull(stack, entry.getKey());
                        pushNonNull(stack, entry.getValue());
                    }
                }
            }
        }
        return total;
    }

    /**
     * Pushes the referenced objects of all instance fields; false when a field cannot be read.
     */
    private static boolean addFields(Deque<Object> stack, Object object, Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    pushNonNull(stack, field.get(object));
                } catch (RuntimeException | IllegalAccessException ex) {
                    return false;
                }
            }
        }
        return true;
    }

    private static void pushNonNull(Deque<Object> stack, Object object) {
        if (object != null) {
            stack.push(object);
        }
    }

    private static Instrumentation instrumentation() {
        Instrumentation inst = EsperMemoryAgent.instrumentation;
        if (inst == null) {
            throw new IllegalStateException("Memory measurement is not available, the JVM was started without the memory agent (-javaagent)");
        }
        return inst;
    }
}
