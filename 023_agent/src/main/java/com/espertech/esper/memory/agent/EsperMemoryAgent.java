package com.espertech.esper.memory.agent;

import java.lang.instrument.Instrumentation;

/**
 * Java agent that keeps the {@link Instrumentation} instance handed over by the JVM.
 * Load it with "java -javaagent:..." on the command line.
 */
public class EsperMemoryAgent {

    /**
     * Stays null unless the agent was loaded, so callers must check first.
     */
    public static Instrumentation instrumentation;

    /**
     * The JVM calls this before main when started with -javaagent.
     */
    public static void premain(String agentArgs, Instrumentation inst) {
        instrumentation = inst;
    }
}
