/*
 * Registers a JDBC driver with DriverManager as soon as the class loads, and turns URLs such as
 * jdbc:esper:local/engine1 into in-process connections. DriverManager calls acceptsURL and then
 * connect, and connect checks the URL again itself. It parses the URL into a local descriptor,
 * builds a per-connection log writer from debug settings carried in the URL's properties, and
 * hands the URL and optional database name to EPLLocalConnection. Failures while opening are
 * logged on that connection writer and reach the caller as SQLException.
 */
package com.espertech.esper.jdbc.local;

import com.espertech.esper.jdbc.driver.impl.SQLErrorCode;
import com.espertech.esper.jdbc.driver.impl.SQLExceptionFactory;
import com.espertech.esper.jdbc.driver.impl.SQLStateCode;
import com.espertech.esper.jdbc.driver.util.ConnectionConfiguration;
import com.espertech.esper.jdbc.driver.util.LogWriter;
import com.espertech.esper.jdbc.driver.util.LogWriterFactoryRemote;
import com.espertech.esper.jdbc.driver.util.Pair;
import com.espertech.esper.jdbc.driver.util.URLDescLocal;
import com.espertech.esper.jdbc.driver.util.URLParser;
import com.espertech.esper.jdbc.server.impl.EPLLocalConnection;
import com.espertech.esper.jdbc.server.util.LogWriterFactoryLocal;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class EPLLocalJdbcDriver implements Driver {
    /**
     * Driver-level log writer made in the constructor with argument false; it serves only the
     * trace lines of this class, while each connection gets its own writer built in connect.
     */
    private LogWriter logWriter;

    public EPLLocalJdbcDriver() {
        this.logWriter = LogWriterFactoryLocal.createLogWriter(false);
    }

    static {
        // Runs once when the class is initialized, for example through Class.forName, so loading
        // the class is enough to register it. Both catch blocks only log, so a failed registration
        // leaves the class loaded but unregistered and does not fail initialization; the Throwable
        // branch also absorbs errors thrown by the constructor.
        try	{
            EPLLocalJdbcDriver driverInst = new EPLLocalJdbcDriver();
            DriverManager.registerDriver(driverInst);
        } catch (SQLException ex) {
            LogWriterFactoryLocal.createLogWriter(false).logError(EPLLocalJdbcDriver.class, "Error registering driver with DriverManager", ex);
        }
        catch( Throwable t ) {
            LogWriterFactoryLocal.createLogWriter(false).logError(EPLLocalJdbcDriver.class, "Error registering driver with DriverManager", t);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".connect Connecting to url '" + url + "' using properties " + info);
        }

        // Returning null rather than throwing tells DriverManager the URL belongs to another
        // driver, so it can move on to the next registered one.
        if (!acceptsURL(url)) {
            return null;
        }

        URLDescLocal urlDesc = URLParser.parseLocal(url);
        ConnectionConfiguration driverConfiguration = new ConnectionConfiguration();
        driverConfiguration.parse(urlDesc.getProperties());

        Pair<Boolean, String> debugParams = ConnectionConfiguration.parseDebugParameters(urlDesc.getProperties());
        // The boolean and string pair parsed from the URL's properties configures this
        // connection's writer, kept apart from the driver's own logWriter.
        LogWriter connectionLogWriter = LogWriterFactoryRemote.createLogWriter(debugParams.getFirst(), debugParams.getSecond());

        try {
            return new EPLLocalConnection(connectionLogWriter, url, urlDesc.getOptDatabaseName());
        } catch (SQLException ex) {
            connectionLogWriter.logError(this, "Error obtaining connection", ex);
            throw ex;
        } catch (RuntimeException ex) {
            String message = "Unexpected error obtaining a connection: " + ex.getMessage();
            connectionLogWriter.logError(this, message, ex);
            throw SQLExceptionFactory.create(message, SQLStateCode.CONNECTION_FAILURE, SQLErrorCode.CONNECTION_FAILURE);
        }
    }

    public boolean acceptsURL(String url) throws SQLException {

        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".acceptsURL url '" + url + "'");
        }

        // For example, "jdbc:esper:local/engine1" splits into three parts. The first two must
        // equal "jdbc" and "esper" and the third must be "local" up to any '/' or '&', case
        // included. "jdbc:esper" gives only two parts and is rejected.
        String[] parts = url.split(":");
        if(parts.length < 3) {
            return false;
        }
        if((!parts[0].equals("jdbc")) || (!parts[1].equals("esper")) || (!parts[2].split("[/&]", 2)[0].equals("local"))) {
            return false;
        }
        return true;
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".getPropertyInfo url '" + url + "' info " + info);
        }
        // there are currently no supported properties
        // this is a customization point mentioned by the javadoc of the interface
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
        return 4;
    }

    public boolean jdbcCompliant() {
        if (logWriter.isTraceEnabled()) {
            logWriter.logTrace(this, ".jdbcCompliant");
        }
        // Reports false, so callers should not assume full JDBC compliance.
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        return null;
    }
}
