/*
 * Starts one engine that loads the JDBC server plugin on a free local port, defines a keep-all
 * named window fed from Quote events and sends it two quotes, then drives both the remote and the
 * local driver through DriverManager. The static setup runs once and every test shares the engine
 * and its two rows, so each data query expects exactly IBM 10.5 and MSFT 20.0. The tests cover
 * plain, prepared and callable queries, metadata lookups with LIKE patterns, closing, error
 * messages and a raw socket that sends something other than a request. Two helpers flatten result
 * sets into list text so the assertions compare strings.
 */
package com.espertech.esper.jdbc;

import com.espertech.esper.client.Configuration;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.jdbc.driver.mina.ObjectSerializationInputStream;
import com.espertech.esper.jdbc.driver.mina.ObjectSerializationOutputStream;
import com.espertech.esper.jdbc.local.EPLLocalJdbcDriver;
import com.espertech.esper.jdbc.remote.EPLRemoteJdbcDriver;
import com.espertech.esper.jdbc.server.remote.JDBCServerPlugin;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Both drivers as a JDBC user sees them, against an engine that hosts the JDBC server plugin.
 */
public class TestJDBC {
    /**
     * The engine URI doubles as the catalog name: both URLs end with it, getCatalog returns it and
     * the metadata calls filter by it.
     */
    private static final String URI = "jdbctest";
    private static EPServiceProvider engine;
    private static String remoteUrl;
    private static int port;

    /**
     * Runs once before all tests, so the two quotes sent here are the only rows any test sees.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        // Binding port 0 lets the operating system pick a free port; try-with-resources closes the
        // socket again so the plugin can bind that same port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Properties props = new Properties();
        // The plugin reads its listen port from this property, passed through the plugin loader
        // configuration.
        props.setProperty("port", Integer.toString(port));
        Configuration config = new Configuration();
        // Registers SupportQuote as the Quote type; its getters become the symbol and price
        // columns that rows() reads.
        config.addEventType("Quote", SupportQuote.class);
        config.addPluginLoader("JDBC", JDBCServerPlugin.class.getName(), props);
        engine = EPServiceProviderManager.getProvider(URI, config);
        // A keep-all window retains every event, and its statement name QuoteWindow is what
        // bare-name queries, calls and metadata refer to.
        engine.getEPAdministrator().createEPL("create window QuoteWindow.win:keepall() as Quote", "QuoteWindow");
        // This statement copies each Quote event into the window; without it the window would stay
        // empty.
        engine.getEPAdministrator().createEPL("insert into QuoteWindow select * from Quote", "QuoteInsert");
        // The events are sent after both statements exist, so both land in the window.
        engine.getEPRuntime().sendEvent(new SupportQuote("IBM", 10.5));
        engine.getEPRuntime().sendEvent(new SupportQuote("MSFT", 20.0));
        // Remote URL form is host:port/catalog, with the socket timeout added as an option after
        // the catalog.
        remoteUrl = "jdbc:esper:remote:127.0.0.1:" + port + "/" + URI + "&socketTimeout=10";
    }

    @AfterClass
    public static void tearDown() {
        engine.destroy();
    }

    @Test
    public void testRemoteQueryByNameAndCall() throws SQLException {
        try (Connection conn = DriverManager.getConnection(remoteUrl)) {
            // The catalog reported by the connection is the name taken from the URL path.
            assertEquals(URI, conn.getCatalog());
            // A bare statement name as query text returns the current contents of that statement's
            // window.
            ResultSet rs = conn.createStatement().executeQuery("QuoteWindow");
            // Column 1 is price and column 2 is symbol, the same order getColumns reports in
            // assertMetaData.
            assertEquals("price", rs.getMetaData().getColumnName(1));
            assertEquals("[IBM 10.5, MSFT 20.0]", rows(rs));
            // The {call name} escape and the catalog-qualified name must both return the same rows
            // as the bare name.
            assertEquals("[IBM 10.5, MSFT 20.0]", rows(conn.createStatement().executeQuery("{call QuoteWindow}")));
            assertEquals("[IBM 10.5, MSFT 20.0]", rows(conn.createStatement().executeQuery(URI + ".QuoteWindow")));
        }
    }

    @Test
    public void testRemoteOneOffQuery() throws SQLException {
        try (Connection conn = DriverManager.getConnection(remoteUrl)) {
            // A full EPL select runs as a one-off query against the window.
            assertEquals("[IBM 10.5, MSFT 20.0]", rows(conn.createStatement().executeQuery("select * from QuoteWindow")));
        }
    }

    @Test
    public void testRemotePreparedAndCallable() throws SQLException {
        try (Connection conn = DriverManager.getConnection(remoteUrl)) {
            PreparedStatement prepared = conn.prepareStatement("select * from QuoteWindow");
            // The prepared statement's metadata is available before it has been executed.
            assertEquals("symbol", prepared.getMetaData().getColumnName(2));
            assertEquals("[IBM 10.5, MSFT 20.0]", rows(prepared.executeQuery()));
            // prepareCall with the call escape returns the same rows as the prepared select.
            assertEquals("[IBM 10.5, MSFT 20.0]", rows(conn.prepareCall("{call QuoteWindow}").executeQuery()));
        }
    }

    @Test
    public void testRemoteMetaData() throws SQLException {
        try (Connection conn = DriverManager.getConnection(remoteUrl)) {
            assertMetaData(conn.getMetaData());
        }
    }

    @Test
    public void testLocalDriver() throws SQLException {
        // The local URL names only the catalog, with no host or port, and reaches the same engine
        // in this JVM.
        try (Connection conn = DriverManager.getConnection("jdbc:esper:local/" + URI)) {
            assertEquals("[IBM 10.5, MSFT 20.0]", rows(conn.createStatement().executeQuery("QuoteWindow")));
            assertEquals("[IBM 10.5, MSFT 20.0]", rows(conn.createStatement().executeQuery("select * from QuoteWindow")));
            assertEquals("[IBM 10.5, MSFT 20.0]", rows(conn.prepareStatement("select * from QuoteWindow").executeQuery()));
            assertEquals("[IBM 10.5, MSFT 20.0]", rows(conn.prepareCall("{call QuoteWindow}").executeQuery()));
            assertMetaData(conn.getMetaData());
        }
    }

    @Test
    public void testOtherDriversUrl() throws SQLException {
        // Per the JDBC Driver contract, a driver returns null for a URL it does not accept, so
        // each driver must decline the other's URL rather than throw.
        assertNull(new EPLLocalJdbcDriver().connect(remoteUrl, new Properties()));
        assertNull(new EPLRemoteJdbcDriver().connect("jdbc:esper:local/" + URI, new Properties()));
    }

    @Test
    public void testCloseTwice() throws SQLException {
        // Closing a statement or a connection a second time must not throw, for either driver.
        for (String url : new String[] {remoteUrl, "jdbc:esper:local/" + URI}) {
            Connection conn = DriverManager.getConnection(url);
            Statement stmt = conn.createStatement();
            stmt.close();
            stmt.close();
            conn.close();
            conn.close();
        }
    }

    @Test
    public void testCloseOnCompletion() throws SQLException {
        for (String url : new String[] {remoteUrl, "jdbc:esper:local/" + URI}) {
            try (Connection conn = DriverManager.getConnection(url); Statement stmt = conn.createStatement()) {
                // With closeOnCompletion set, the statement stays open while its result set is
                // open and closes itself once that result set is closed.
                stmt.closeOnCompletion();
                ResultSet rs = stmt.executeQuery("select * from QuoteWindow");
                assertFalse(stmt.isClosed());
                rs.close();
                assertTrue(stmt.isClosed());
            }
        }
    }

    @Test
    public void testServerReadsRequestsOnly() throws Exception {
        // Talks to the server port directly and sends a Date instead of a request object, to check
        // that the server writes nothing back.
        try (Socket socket = new Socket("127.0.0.1", port)) {
            // The 2000 ms timeout bounds the wait for a reply that should never come.
            socket.setSoTimeout(2000);
            ObjectSerializationOutputStream out = new ObjectSerializationOutputStream(socket.getOutputStream());
            out.writeObject(new Date());
            out.flush();
            try {
                // A socket timeout is an IOException, so the expected path ends in the catch; any
                // object actually read fails the test with its value.
                fail("answered " + new ObjectSerializationInputStream(socket.getInputStream()).readObject());
            } catch (IOException expected) {
                // no answer: the server does not read the object
            }
        }
    }

    @Test
    public void testErrors() throws SQLException {
        // A non-numeric port in the URL must be rejected with this exact message.
        assertFails("jdbc:esper:remote:127.0.0.1:port", "Failed to parse port 'port' as an integer value");
        // Swapping the catalog for an unknown one: the remote driver says "does not exist" while
        // the local driver and metadata say "was not found".
        assertFails(remoteUrl.replace("/" + URI, "/nosuch"), "Catalog by name 'nosuch' does not exist");
        assertFails("jdbc:esper:local/nosuch", "Catalog by name 'nosuch' was not found");
        try (Connection conn = DriverManager.getConnection(remoteUrl)) {
            assertQueryFails(conn, "{call NoSuchStatement}", "Statement by name 'NoSuchStatement' could not be found");
            assertQueryFails(conn, "{QuoteWindow}", "Invalid call syntax, expecting a syntax of {call <statement name>}");
            // Only the prefix is checked because the rest of the message comes from the EPL
            // parser.
            assertQueryFails(conn, "select from where", "Error preparing statement: ");
            try {
                // Metadata for an unknown catalog throws rather than returning an empty result
                // set.
                conn.getMetaData().getTables("nosuch", null, null, null);
                fail();
            } catch (SQLException ex) {
                assertEquals("Catalog by name 'nosuch' was not found", ex.getMessage());
            }
        }
    }

    private static void assertMetaData(DatabaseMetaData metaData) throws SQLException {
        // Uses contains rather than equality because the catalog list may hold more names than
        // this engine's URI.
        List<String> catalogs = column(metaData.getCatalogs(), "TABLE_CAT");
        assertTrue(catalogs.toString(), catalogs.contains(URI));
        assertEquals("[QuoteWindow]", column(metaData.getTables(URI, null, null, null), "TABLE_NAME").toString());
        // The table pattern is matched against QuoteWindow ignoring case, so "quote%" finds it and
        // returns its two columns.
        assertEquals("[price, symbol]", column(metaData.getColumns(URI, null, "quote%", null), "COLUMN_NAME").toString());
        // An exact "Quote" must match the whole table name QuoteWindow, so it finds no table and
        // no columns.
        assertEquals("[]", column(metaData.getColumns(URI, null, "Quote", null), "COLUMN_NAME").toString());
        // Procedures are the statement names, here listed in name order: QuoteInsert before
        // QuoteWindow.
        assertEquals("[QuoteInsert, QuoteWindow]", column(metaData.getProcedures(URI, null, null), "PROCEDURE_NAME").toString());
        // The '_' in "Quote_indow" stands for exactly one character, here the 'W' of QuoteWindow.
        assertEquals("[price, symbol]", column(metaData.getProcedureColumns(URI, null, "Quote_indow", null), "COLUMN_NAME").toString());
    }

    /**
     * Expects connecting to fail with exactly this message, and fails the test if a connection is
     * returned.
     */
    private static void assertFails(String url, String message) {
        try {
            // a remote URL goes straight to its own driver
            if (url.startsWith("jdbc:esper:remote:")) {
                DriverManager.getDriver(url).connect(url, new Properties());
            } else {
                DriverManager.getConnection(url);
            }
            fail();
        } catch (SQLException ex) {
            assertEquals(message, ex.getMessage());
        }
    }

    /**
     * Runs a query that must fail, and checks only that the message starts with the given text.
     */
    private static void assertQueryFails(Connection conn, String sql, String messageStart) {
        try {
            conn.createStatement().executeQuery(sql);
            fail();
        } catch (SQLException ex) {
            assertTrue(ex.getMessage(), ex.getMessage().startsWith(messageStart));
        }
    }

    /**
     * Reads every remaining row as "symbol price"; a double prints as 10.5 or 20.0, giving "[IBM
     * 10.5, MSFT 20.0]".
     */
    private static String rows(ResultSet rs) throws SQLException {
        List<String> rows = new ArrayList<String>();
        while (rs.next()) {
            rows.add(rs.getString("symbol") + " " + rs.getDouble("price"));
        }
        return rows.toString();
    }

    /**
     * Collects one named column from every remaining row, in result-set order.
     */
    private static List<String> column(ResultSet rs, String name) throws SQLException {
        List<String> values = new ArrayList<String>();
        while (rs.next()) {
            values.add(rs.getString(name));
        }
        return values;
    }
}
