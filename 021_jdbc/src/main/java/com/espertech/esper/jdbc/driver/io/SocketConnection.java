/*
 * Sends driver requests to the server over one blocking TCP socket and returns each reply. connect
 * opens the socket and sets its read timeout. handle serializes a Request, writes it, then blocks
 * until one object comes back. close releases the socket so a later connect can open a new one.
 * The socket field is the only mutable state. connect and close are synchronized on the instance;
 * handle is not, and it expects connect to have succeeded first.
 */
package com.espertech.esper.jdbc.driver.io;

import com.espertech.esper.jdbc.driver.impl.SQLErrorCode;
import com.espertech.esper.jdbc.driver.impl.SQLExceptionFactory;
import com.espertech.esper.jdbc.driver.impl.SQLStateCode;
import com.espertech.esper.jdbc.driver.mina.ObjectSerializationInputStream;
import com.espertech.esper.jdbc.driver.mina.ObjectSerializationOutputStream;
import com.espertech.esper.jdbc.driver.request.Request;
import com.espertech.esper.jdbc.driver.request.Response;
import com.espertech.esper.jdbc.driver.util.ConnectionConfiguration;
import com.espertech.esper.jdbc.driver.util.LogWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.sql.SQLException;

/**
 * Provides the connection over a Java Socket to the server.
 */
public class SocketConnection implements RequestHandler
{
    private final LogWriter logWriter;
    private final String host;
    private final int port;
    private final ConnectionConfiguration driverConfig;
    /**
     * Null while not connected. connect sets it and close clears it, so a repeated connect or
     * close returns early.
     */
    private Socket socket;

    public SocketConnection(LogWriter logWriter, String host, int port, ConnectionConfiguration driverConfig)
    {
        this.logWriter = logWriter;
        this.host = host;
        this.port = port;
        this.driverConfig = driverConfig;
    }

    public synchronized void connect() throws SQLException
    {
        if (logWriter.isTraceEnabled())
        {
            logWriter.logTrace(this, ".connect Connecting to host '" + host + "' on port " + port + " socket timeout " + driverConfig.getSocketTimeout());
        }

        if (socket != null)
        {
            logWriter.logTrace(this, ".connect Already connected");
            return;
        }

        try
        {
            socket = new Socket(host, port);
            // The configured timeout is in seconds and is scaled to milliseconds, so 30 becomes
            // 30000; a value of 0 lets reads wait without limit.
            socket.setSoTimeout(driverConfig.getSocketTimeout() * 1000);
        }
        catch (UnknownHostException e)
        {
            String message = "Error connecting to host '" + host + "', the host is not known";
            logWriter.logError(this, message, e);
            throw SQLExceptionFactory.create(message, SQLStateCode.CONNECTION_UNABLE, SQLErrorCode.CONNECTION_UNABLE);
        }
        catch (IOException e)
        {
            String message = "IO error connecting to host '" + host + "' and port " + port;
            logWriter.logError(this, message, e);
            throw SQLExceptionFactory.create(message, SQLStateCode.CONNECTION_UNABLE, SQLErrorCode.CONNECTION_UNABLE);
        }
    }

    public synchronized void close()
    {
        if (socket == null)
        {
            logWriter.logTrace(this, ".close Already closed");
            return;
        }

        try {
            socket.close();
        }
        catch (IOException e)
        {
            String message = "IO closing socket";
            logWriter.logError(this, message, e);
        }
        // Cleared even when close failed, so a later connect opens a fresh socket instead of
        // returning early.
        socket = null;
    }

    /**
     * Transport and class-loading failures become SQLExceptions with the cancelled state, while an
     * SQLException sent back by the server passes through unchanged. A read that outlasts the
     * socket timeout surfaces as an IOException and so reports REQUEST_IO_ERROR.
     */
    public Response handle(Request request) throws SQLException
    {
        try
        {
            return sendReceive(request);
        }
        catch (IOException e)
        {
            String message = "IO error sending request and receiving response: " + e.getMessage();
            logWriter.logError(this, message, e);
            throw SQLExceptionFactory.create(message, SQLStateCode.GENERAL_CANCELLED, SQLErrorCode.REQUEST_IO_ERROR);
        }
        catch (ClassNotFoundException e)
        {
            String message = "Class not found exception handling request: " + e.getMessage();
            logWriter.logError(this, message, e);
            throw SQLExceptionFactory.create(message, SQLStateCode.GENERAL_CANCELLED, SQLErrorCode.REQUEST_RUNTIME_ERROR);
        }
    }

    /**
     * Needs a prior connect, because socket is used directly. The request is first serialized
     * fully into memory and written in a single call, then one object is read from the socket's
     * input stream.
     */
    private Response sendReceive(Request request) throws IOException, ClassNotFoundException, SQLException
    {
        // perform serialization
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ObjectSerializationOutputStream oos = new ObjectSerializationOutputStream(buf);
        oos.writeObject(request);
        oos.close();

        // send request
        byte[] bytes = buf.toByteArray();
        socket.getOutputStream().write(bytes);

        // read response
        ObjectSerializationInputStream is = new ObjectSerializationInputStream(socket.getInputStream());
        Object response = is.readObject();
        // The server can report a failure by sending an SQLException object in place of a
        // Response, and it is rethrown here. Any other object that is not a Response fails the
        // cast with a ClassCastException.
        if (response instanceof SQLException)
        {
            throw (SQLException) response;
        }
        return (Response) response;
    }
}
