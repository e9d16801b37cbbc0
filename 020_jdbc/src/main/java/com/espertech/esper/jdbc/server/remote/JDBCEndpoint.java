package com.espertech.esper.jdbc.server.remote;

import com.espertech.esper.collection.Pair;
import com.espertech.esper.jdbc.driver.desc.ColumnDesc;
import com.espertech.esper.jdbc.server.session.JDBCEndpointRequestHandler;
import com.espertech.esper.jdbc.server.session.JDBCEndpointServiceListener;
import com.espertech.esper.jdbc.server.session.JDBCMinaConnectionHandler;
import com.espertech.esper.jdbc.server.session.SessionCacheService;
import com.espertech.esper.jdbc.server.session.SessionCacheServiceImpl;
import com.espertech.esper.jdbc.server.session.SessionIdleCloseFilter;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.mina.core.filterchain.IoFilter;
import org.apache.mina.core.service.IoAcceptor;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.serialization.ObjectSerializationCodecFactory;
import org.apache.mina.filter.logging.LoggingFilter;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

/**
 * Opens a port for JDBC communication between Esper-based cross-VM driver and the endpoint itself.
 */
public class JDBCEndpoint {
    private final static Log log = LogFactory.getLog(JDBCEndpoint.class);

    protected final JDBCEndpointConfiguration config;
    protected IoAcceptor acceptor;

    /**
     * Ctor. Initalizes the network acceptor with default configuration
     *
     * @param listenPort the port on which the endpoint listens to JDBC driver requests
     */
    public JDBCEndpoint(int listenPort) {
        config = new JDBCEndpointConfiguration();
        config.setListenPort(listenPort);
    }

    /**
     * Ctor. Initalizes the network acceptor with the given configuration
     *
     * @param config configuration
     */
    public JDBCEndpoint(JDBCEndpointConfiguration config) {
        this.config = config;
    }

    /**
     * Starts the network acceptor for incoming JDBC driver requests.
     *
     * @throws java.io.IOException to indicate a network start error
     */
    public synchronized void start() throws IOException {
        if (log.isDebugEnabled()) {
            log.info("Starting acceptor on port " + config.getListenPort());
        }
        if (acceptor != null) {
            log.warn("Acceptor already started");
            return;
        }

        // make sure the driver jar is on the classpath
        try {
            Class.forName(ColumnDesc.class.getName());
        } catch (ClassNotFoundException e) {
            String warning = "Error loading class from driver jar, please ensure the driver jar is in the classpath";
            log.error(warning, e);
            throw new RuntimeException(warning, e);
        }

        // The number of processors is set explicitly from the configuration.
        acceptor = new NioSocketAcceptor(config.getProcessorCount());

        acceptor.getFilterChain().addLast("logger", new LoggingFilter());
        for (Pair<String, IoFilter> pair : config.getFiltersBefore()) {
            acceptor.getFilterChain().addLast(pair.getFirst(), pair.getSecond());
        }
        acceptor.getFilterChain().addLast("sessionidle", new SessionIdleCloseFilter());
        // Only the driver's requests and the JDK types that they carry are deserialized.
        ObjectSerializationCodecFactory codecFactory = new ObjectSerializationCodecFactory();
        codecFactory.accept("com.espertech.esper.jdbc.driver.request.*", "java.net.Inet*Address", "[Ljava.lang.Object;", "[Ljava.lang.String;", "[B");
        acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(codecFactory));
        for (Pair<String, IoFilter> pair : config.getFiltersAfter()) {
            acceptor.getFilterChain().addLast(pair.getFirst(), pair.getSecond());
        }

        SessionCacheService sessionCacheService = new SessionCacheServiceImpl();
        JDBCEndpointRequestHandler endpointRequestHandler = new JDBCEndpointRequestHandler(sessionCacheService, config.getNewConnectionFilter());
        JDBCMinaConnectionHandler minaConnectionHandler = new JDBCMinaConnectionHandler(endpointRequestHandler);

        acceptor.setHandler(minaConnectionHandler);
        acceptor.setDefaultLocalAddress(new InetSocketAddress(config.getListenPort()));

        acceptor.getSessionConfig().setIdleTime(IdleStatus.BOTH_IDLE, 10);
        acceptor.getSessionConfig().setBothIdleTime(config.getSessionIdleTimeout());

        try {
            acceptor.bind();
        } catch (IOException e) {
            acceptor.dispose();
            acceptor = null;
            throw e;
        }
        acceptor.addListener(new JDBCEndpointServiceListener(sessionCacheService));
        if (log.isDebugEnabled()) {
            log.info("Completed starting acceptor");
        }
    }

    /**
     * Returns the acceptor.
     *
     * @return acceptor
     */
    public IoAcceptor getAcceptor() {
        return acceptor;
    }

    /**
     * Disconnects and destroys the acceptor.
     */
    public synchronized void destroy() {
        if (log.isDebugEnabled()) {
            log.debug("Disconnecting acceptor");
        }
        if (acceptor == null) {
            log.warn("Acceptor already destroyed");
            return;
        }

        acceptor.unbind();
        acceptor.dispose();
        acceptor = null;
    }
}
