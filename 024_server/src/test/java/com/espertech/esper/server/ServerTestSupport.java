/*
 * Builds a throwaway server home for tests: a temporary directory with conf and hotdeploy
 * subdirectories and a rewritten copy of conf/esper-default.xml in which the shipped port numbers
 * are swapped for ports that were free when the instance was created. The push-service
 * configuration is copied from the test classpath with the same broker port, and the main file is
 * pointed at that copy's absolute path. loadEngineConfiguration reads the rewritten file back as
 * an engine Configuration. runBootstrap starts Bootstrap in a separate JVM against the same
 * directory, so both see the same ports.
 */
package com.espertech.esper.server;

import com.espertech.esper.client.Configuration;
import com.espertech.esper.client.ConfigurationPluginLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A copy of the shipped conf/ in a temporary esperee.base, with free ports in place of the shipped ones.
 */
public class ServerTestSupport {
    public final File base;
    /**
     * Each port is chosen once, when the instance is created, in field order. The same values are
     * written into the configuration and exposed to tests that connect to the server.
     */
    public final int jmxMgmtPort = freePort();
    public final int jmxPort = freePort();
    public final int webPort = freePort();
    public final int brokerPort = freePort();
    public final int jdbcPort = freePort();

    public ServerTestSupport() throws IOException {
        base = Files.createTempDirectory("esperee").toFile();
        new File(base, "conf").mkdirs();
        new File(base, "hotdeploy").mkdirs();
        // The shipped file is resolved against the working directory, so conf/ must exist there.
        // Each replace swaps every occurrence of a shipped port, and the scanInterval setting
        // drops from 3 to 1.
        String conf = read(new File("conf/esper-default.xml"))
                .replace("1099", "" + jmxMgmtPort).replace("1100", "" + jmxPort).replace("8080", "" + webPort)
                .replace("61616", "" + brokerPort).replace("8450", "" + jdbcPort)
                .replace("\"scanInterval\" value=\"3\"", "\"scanInterval\" value=\"1\"");
        // the push services' configuration names the broker's port too
        File pushConf = new File(base, "conf/esperee-pushsvc.xml");
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("esperee-pushsvc.xml")) {
            write(pushConf, new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("61616", "" + brokerPort));
        }
        // The reference to esperee-pushsvc.xml becomes the absolute path of the rewritten copy, so
        // the loaded configuration uses the copy with the free broker port.
        conf = conf.replace("value=\"esperee-pushsvc.xml\"", "value=\"" + pushConf.getAbsolutePath() + "\"");
        write(getConfigFile(), conf);
    }

    public File getConfigFile() {
        return new File(base, "conf/esper-default.xml");
    }

    /**
     * The engine configuration as the server makes it: without the server-management loader, and without
     * loaders of services that are not on the classpath.
     */
    public Configuration loadEngineConfiguration() {
        Configuration config = new Configuration().configure(getConfigFile());
        // Loaders are collected first and removed after the loop, because removing from the list
        // while iterating over it would disturb the iteration.
        List<ConfigurationPluginLoader> removed = new ArrayList<ConfigurationPluginLoader>();
        for (ConfigurationPluginLoader loader : config.getPluginLoaders()) {
            // A loader is dropped when its class cannot be loaded here, or when its
            // server-mgmt-only property is exactly the string true; any other value keeps the
            // loader.
            if (!isPresent(loader.getClassName()) || "true".equals(loader.getConfigProperties().getProperty("server-mgmt-only"))) {
                removed.add(loader);
            }
        }
        config.getPluginLoaders().removeAll(removed);
        return config;
    }

    /** Runs Bootstrap in a child JVM, with esperee.base unless -home is given; returns exit code and output. */
    public Object[] runBootstrap(String... args) throws Exception {
        // Uses the running JVM's java binary and the surefire test class path when that property
        // is set, falling back to java.class.path; RMI is pinned to the loopback address.
        List<String> command = new ArrayList<String>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
                "-Djava.rmi.server.hostname=127.0.0.1"));
        // A caller that passes -home chooses the home itself, so esperee.base is left unset.
        if (!Arrays.asList(args).contains("-home")) {
            command.add("-Desperee.base=" + base);
        }
        command.add("com.espertech.esper.server.Bootstrap");
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output;
        // The merged stdout and stderr are read to end of stream before waiting, so the child
        // cannot stall on a full pipe; this read returns only once the child closes its output.
        try (InputStream in = process.getInputStream()) {
            output = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (!process.waitFor(30, TimeUnit.SECONDS)) {
            process.destroyForcibly();
        }
        // Element 0 is the exit code as an Integer and element 1 is the combined output.
        return new Object[] {process.exitValue(), output};
    }

    private static boolean isPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static int freePort() {
        // Port 0 lets the operating system pick an unused port; the socket is closed before
        // returning so that the caller can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static void write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
