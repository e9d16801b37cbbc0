/*
 * Runs the JDBC endpoint as an engine plug-in. init builds a JDBCEndpointConfiguration from the
 * optional plug-in properties port, processorCount and sessionIdleTimeout and creates the
 * endpoint, postInitialize binds it, and destroy shuts it down. The calls must come in that order,
 * because postInitialize dereferences the endpoint that only init creates.
 */
package com.espertech.esper.jdbc.server.remote;

import com.espertech.esper.plugin.PluginLoader;
import com.espertech.esper.plugin.PluginLoaderInitContext;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Plug-in provides a socket pair for clients using the Esper Cross-VM JDBC driver.
 */
public class JDBCServerPlugin implements PluginLoader {

    private final static Log log = LogFactory.getLog(JDBCServerPlugin.class);

    private JDBCEndpoint jdbcEndpoint;
    private int port;

    public void init(PluginLoaderInitContext context) {
        JDBCEndpointConfiguration config = new JDBCEndpointConfiguration();
        if (context.getProperties().containsKey("port")) {
            // Integer.parseInt throws NumberFormatException for a non-numeric value, which fails
            // init; absent keys keep the configuration defaults.
            config.setListenPort(Integer.parseInt(context.getProperties().getProperty("port")));
        }
        if (context.getProperties().containsKey("processorCount")) {
            config.setProcessorCount(Integer.parseInt(context.getProperties().getProperty("processorCount")));
        }
        if (context.getProperties().containsKey("sessionIdleTimeout")) {
            config.setSessionIdleTimeout(Integer.parseInt(context.getProperties().getProperty("sessionIdleTimeout")));
        }
        jdbcEndpoint = new JDBCEndpoint(config);
        // Kept only for the log line after a successful start.
        port = config.getListenPort();
    }

    public void postInitialize() {
        log.info("Starting");
        try {
            jdbcEndpoint.start();
            log.info("Running on port " + port);
        } catch (IOException e) {
            log.error("Failed to start", e);
            throw new RuntimeException(e);
        }
    }

    public void destroy() {
        if (jdbcEndpoint != null) {
            log.info("Shutting down");
            jdbcEndpoint.destroy();
        }
    }
}
