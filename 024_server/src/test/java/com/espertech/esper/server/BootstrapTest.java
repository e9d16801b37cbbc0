/*
 * Tests the server's command-line bootstrap and its JMX shutdown service. It covers start and help
 * output from a separate run, argument errors thrown by main, the stop command reaching a running
 * management service, registering a new service after an old one was destroyed, and writing the
 * stop file.
 */
package com.espertech.esper.server;

import com.espertech.esper.client.Configuration;
import com.espertech.esper.client.ConfigurationPluginLoader;
import com.espertech.esper.jmx.client.JMXEndpointConfiguration;
import com.espertech.esper.server.jmx.EsperEEJMXServerMgmtService;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.management.ObjectName;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class BootstrapTest {

    @Test
    public void testStartEndsAtLicenceCheck() throws Exception {
        // runBootstrap answers the exit code at index 0 and the captured output at index 1;
        // without a licence the start ends with exit code 255.
        Object[] result = new ServerTestSupport().runBootstrap();
        String output = (String) result[1];
        assertEquals(output, 255, result[0]);
        assertTrue(output, output.contains("Starting EsperEE: primary engine URI default configuration conf/esper-default.xml"));
        assertTrue(output, output.contains("License Not Found"));
    }

    @Test
    public void testHelp() throws Exception {
        Object[] result = new ServerTestSupport().runBootstrap("-help");
        assertEquals(255, result[0]);
        assertTrue((String) result[1], ((String) result[1]).contains("-more <engine-uri,config.xml,haconfig.xml"));
    }

    @Test
    public void testArgumentErrors() throws Exception {
        assertMainFails("Esper configuration file could not be found (relative to esperee.base or absolute) for file name 'none.xml'", "-config", "none.xml");
        // The error names '-name', the argument left without a value at the end of the list.
        assertMainFails("Argument without value, for argument '-name'", "-cluster", "-name");
    }

    @Test
    public void testStopViaJMX() throws Exception {
        ServerTestSupport support = new ServerTestSupport();
        Configuration config = new Configuration().configure(support.getConfigFile());
        // The stop command below reads the same configuration file, so the endpoint built from
        // this first plugin loader's properties is the one it reaches.
        ConfigurationPluginLoader mgmt = config.getPluginLoaders().get(0);
        CountDownLatch latch = new CountDownLatch(1);
        EsperEEJMXServerMgmtService service = new EsperEEJMXServerMgmtService(JMXEndpointConfiguration.load(mgmt.getConfigProperties()), latch);
        service.start();
        try {
            Bootstrap.main(new String[] {"stop", "-config", support.getConfigFile().getAbsolutePath()});
            // The latch reaching zero is the only sign that the stop reached the service; the wait
            // gives up after five seconds.
            assertTrue(latch.await(5, TimeUnit.SECONDS));
        } finally {
            service.destroy();
        }
    }

    @Test
    public void testRestartedServiceShutsDownNewLatch() throws Exception {
        // A second service with a fresh latch must register its own MBean after the first was
        // destroyed, so shutdown counts down the new latch and not the old one.
        JMXEndpointConfiguration config = new JMXEndpointConfiguration(); // platform mbean server
        EsperEEJMXServerMgmtService service = new EsperEEJMXServerMgmtService(config, new CountDownLatch(1));
        service.start();
        service.destroy();
        CountDownLatch latch = new CountDownLatch(1);
        service = new EsperEEJMXServerMgmtService(config, latch);
        service.start();
        try {
            // invoke returns after the operation has run, so the latch count is checked directly
            // without waiting.
            ManagementFactory.getPlatformMBeanServer().invoke(new ObjectName(EsperEEJMXServerMgmtService.JMX_OBJECT_NAME), "shutdown", null, null);
            assertEquals(0, latch.getCount());
        } finally {
            service.destroy();
        }
    }

    @Test
    public void testStopFile() throws Exception {
        ServerTestSupport support = new ServerTestSupport();
        // With -home, the .STOP file is written under the given directory and the run exits with
        // code 0.
        Object[] result = support.runBootstrap("-stopFile", "-home", support.base.getPath());
        assertEquals((String) result[1], 0, result[0]);
        assertTrue(new File(support.base, ".STOP").exists());
    }

    /**
     * main must throw a RuntimeException whose message equals the expected text exactly; a normal
     * return fails the test.
     */
    private static void assertMainFails(String message, String... args) throws Exception {
        try {
            Bootstrap.main(args);
            fail();
        } catch (RuntimeException ex) {
            assertEquals(message, ex.getMessage());
        }
    }
}
