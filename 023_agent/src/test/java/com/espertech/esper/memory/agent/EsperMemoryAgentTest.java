package com.espertech.esper.memory.agent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EsperMemoryAgentTest {

    /** Surefire starts this JVM with -javaagent: the module's jar, so its manifest's premain ran. */
    @Test
    public void premainKeepsInstrumentation() {
        assertNotNull(EsperMemoryAgent.instrumentation);
        assertTrue(EsperMemoryAgent.instrumentation.getObjectSize(new Object()) > 0);
    }
}
