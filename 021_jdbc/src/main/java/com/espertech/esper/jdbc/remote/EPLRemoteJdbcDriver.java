/*
 * Registers itself with DriverManager when the class loads, recognizes JDBC URLs of the form
 * jdbc:esper:remote with at least two more colon-separated parts, and opens remote EPL
 * connections. connect first checks the URL with acceptsURL, then parses it into host, port,
 * optional database name and properties. Those properties feed both a ConnectionConfiguration and
 * a per-connection log writer, which are handed to EPLRemoteConnection. Errors while creating the
 * connection are logged on that connection's writer; runtime errors are turned into SQLExceptions
 * with a connection-failure state and code.
 */
package com.espertech.esper.jdbc.remote;

import com.espertech.esper.jdbc.driver.impl.EPLRemoteConnection;
import com.espertech.esper.jdbc.driver.impl.SQLErrorCode;
import com.espertech.esper.jdbc.driver.impl.SQLExceptionFactory;
import com.espertech.esper.jdbc.driver.impl.SQLStateCode;
import com.espertech.esper.jdbc.driver.util.ConnectionConfiguration;
import com.espertech.esper.jdbc.driver.util.LogWriter;
import com.espertech.esper.jdbc.driver.util.LogWriterFactoryRemote;
import com.espertech.esper.jdbc.driver.util.Pair;
import com.espertech.esper.jdbc.driver.util.URLDescRemote;
import com.espertech.esper.jdbc.driver.util.URLParser;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * JDBC driver for remote EPL connections.
 */
public class EPLRemoteJdbcDriver implements java.sql.Driver {
    /**
     * Driver-level writer, created with debugging off; it serves only the trace messages of the
     * driver methods, while each connection gets its own writer.
     */
    private final LogWriter logWriter;

    static {
        // Registering an instance during class initialization lets DriverManager use the driver as
        // soon as the class is loaded. Every failure, even a Throwable, is logged instead of
        // propagated, so loading the class does not fail.
        try {
            EPLRemoteJdbcDriver driverInst = new EPLRemoteJdbcDriver();
            DriverManager.registerDriver(driverInst);
        }
        catch (SQLException ex) {
            LogWriterFactoryRemote.createLogWriter(false, null).logError(EPLRemoteJdbcDriver.class, "Error registering driver with DriverManager", ex);
        }
        catch (Throwable t) {
            LogWriterFactoryRemote.createLogWriter(false, null).logError(EPLRemoteJdbcDriver.class, "Error registering driver with DriverManager", t);
        }
    }

    /**
     * Ctor.
     */
    public EPLRemoteJdbcDriver() {
        // Must create this without debugging
        logWriter = LogWriterFactoryRemote.createLogWriter(false, null);
    }

    /**
     * Create a connection based on the URL and info provided.
     * @param url url
     * @param info info
     * @return connection
     * @throws SQLException to indicate an error
     */
    public Connection connect(String url, Properties info) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".connect Connecting to url '" + url + "' using properties " + info);
        }

        // Returning null for a URL this driver does not handle tells DriverManager to try its
        // other registered drivers.
        if (!acceptsURL(url)) {
            return null;
        }

        URLDescRemote urlDesc = URLParser.parseRemote(url);

        ConnectionConfiguration driverConfiguration = new ConnectionConfiguration();
        driverConfiguration.parse(urlDesc.getProperties());

        // Debug settings come from the same URL properties, so one connection can log with
        // debugging while the driver's own writer stays non-debug.
        Pair<Boolean, String> debugParams = ConnectionConfiguration.parseDebugParameters(urlDesc.getProperties());
        LogWriter connectionLogWriter = LogWriterFactoryRemote.createLogWriter(debugParams.getFirst(), debugParams.getSecond());
        try {
            return new EPLRemoteConnection(connectionLogWriter, url, urlDesc.getHost(), urlDesc.getPort(), urlDesc.getOptDatabaseName(), driverConfiguration);
        }
        catch (SQLException ex) {
            connectionLogWriter.logError(this, "Error obtaining connection", ex);
            throw ex;
        }
        catch (RuntimeException ex) {
            // Unchecked errors from connection setup are logged with their cause and rethrown as
            // an SQLException, so callers only need to handle SQLException.
            String message = "Unexpected error obtaining a connection: " + ex.getMessage();
            connectionLogWriter.logError(this, message, ex);
            throw SQLExceptionFactory.create(message, SQLStateCode.CONNECTION_FAILURE, SQLErrorCode.CONNECTION_FAILURE);
        }
    }

    /**
     * Returns true if the URL follows the JDBC URL syntax for this driver.
     * @param url url provided
     * @return true if correct URL syntax
     * @throws SQLException to indicate an error
     */
    public boolean acceptsURL(String url) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".acceptsURL url '" + url + "'");
        }

        // For example, "jdbc:esper:remote:localhost:1234" splits into five parts and is accepted,
        // while "jdbc:esper:remote:localhost" has four and is rejected. Parts after the third are
        // not checked here; URLParser reads them in connect.
        String[] parts = url.split(":");
        if (parts.length < 5) {
            return false;
        }

        if ((!parts[0].equals("jdbc")) || (!parts[1].equals("esper"))  || (!parts[2].equals("remote"))) {
            return false;
        }
        return true;
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getPropertyInfo url '" + url + "' info " + info);
        }

        // The driver describes no connection properties, so tools asking for them get an empty
        // array.
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMajorVersion");
        }

        return 5;
    }

    public int getMinorVersion() {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getMinorVersion");
        }

        return 3;
    }

    public boolean jdbcCompliant() {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".jdbcCompliant");
        }

        // Reports that the driver does not claim full JDBC compliance.
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        // Logging goes through LogWriter, so no java.util.logging parent logger is returned.
        return null;
    }
}
