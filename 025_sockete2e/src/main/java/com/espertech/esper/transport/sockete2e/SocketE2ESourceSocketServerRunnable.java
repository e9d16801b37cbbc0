/*
 * Serves the receiving end of a socket link. The constructor binds a listening socket; run then
 * accepts connections on its own thread and starts one daemon thread per connection, and each of
 * those threads polls its peer and puts every decoded event into the shared queue. The sockets and
 * threads lists are guarded by locking on sockets and are shared by the accept loop, the
 * connection threads and setShutdown. setShutdown may be called from another thread at any time:
 * it sets the volatile flag and closes every socket. run then interrupts and joins all connection
 * threads before returning.
 */
package com.espertech.esper.transport.sockete2e;

import com.espertech.esper.client.dataflow.io.DataInputToObjectCollector;
import com.espertech.esper.client.dataflow.io.DataInputToObjectCollectorContext;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Thread runnable for the server side (source): accepts sinks and polls each connected sink.
 * Protocol per connection: the sink sends "ready"; then the server writes the number of events it
 * asks for (maxPoll), the sink answers with a count and that many events written by its collector,
 * and the server reads each with its collector and puts it into the queue. A poll that returns less than
 * maxPoll is followed by a pause of maxLatency milliseconds.
 */
public class SocketE2ESourceSocketServerRunnable implements Runnable {
    private static final Log log = LogFactory.getLog(SocketE2ESourceSocketServerRunnable.class);

    private final String engineURI;
    private final String dataflowName;
    private final String instanceId;
    private final String endpoint;
    private final BlockingQueue<Object> queue;
    private final DataInputToObjectCollector collector;
    private final int maxPoll;
    private final int maxLatency;
    private final ServerSocket serverSocket;
    private final List<Socket> sockets = new ArrayList<Socket>();
    private final List<Thread> threads = new ArrayList<Thread>();
    /**
     * Volatile so that the accept loop and the connection threads see a shutdown set from the
     * closing thread without taking the lock.
     */
    private volatile boolean shutdown;

    /**
     * Binds the server socket, so a port in use fails here.
     */
    public SocketE2ESourceSocketServerRunnable(String engineURI, String dataflowName, String instanceId, String hostname, int port,
                                               BlockingQueue<Object> queue, DataInputToObjectCollector collector, int maxPoll, int maxLatency) throws IOException {
        this.engineURI = engineURI;
        this.dataflowName = dataflowName;
        this.instanceId = instanceId;
        // Kept only for log messages.
        this.endpoint = hostname + ":" + port;
        this.queue = queue;
        this.collector = collector;
        this.maxPoll = maxPoll;
        this.maxLatency = maxLatency;
        serverSocket = new ServerSocket();
        try {
            // Address reuse has to be set before bind to take effect; it lets a restarted source
            // bind a port whose earlier connections are still closing.
            serverSocket.setReuseAddress(true);
            serverSocket.bind(new InetSocketAddress(hostname, port));
        } catch (IOException ex) {
            // On a failed bind the socket is closed before the exception propagates, so no unbound
            // socket is left open.
            SocketE2EUtil.closeQuietly(serverSocket);
            throw ex;
        }
    }

    @Override
    public void run() {
        try {
            while (!shutdown) {
                final Socket socket = serverSocket.accept();
                synchronized (sockets) {
                    // Re-checked under the lock because setShutdown closes the listed sockets
                    // under the same lock; a connection accepted just after that pass is closed
                    // here instead of being left open.
                    if (shutdown) {
                        SocketE2EUtil.closeQuietly(socket);
                        break;
                    }
                    sockets.add(socket);
                    Thread thread = new Thread(new Runnable() {
                        public void run() {
                            serve(socket);
                        }
                    }, SocketE2EUtil.getThreadName(engineURI, dataflowName, instanceId, SocketE2ESourceSocketServerRunnable.class, socket.getRemoteSocketAddress().toString()));
                    // Daemon threads do not keep the JVM alive if shutdown never runs.
                    thread.setDaemon(true);
                    threads.add(thread);
                    thread.start();
                }
            }
        } catch (IOException ex) {
            // After setShutdown closes the server socket, accept throws; that expected failure is
            // not logged.
            if (!shutdown) {
                log.error("Failed to accept connections at endpoint " + endpoint + ": " + ex.getMessage(), ex);
            }
        } finally {
            // Also reached on an accept error, so connections are closed even when nobody called
            // setShutdown.
            setShutdown();
            List<Thread> toJoin;
            synchronized (sockets) {
                // A copy is taken because each finishing connection thread removes itself from
                // threads under the same lock; joining while iterating the live list would race
                // with those removals.
                toJoin = new ArrayList<Thread>(threads);
            }
            for (Thread thread : toJoin) {
                // The interrupt ends a connection thread blocked in sleep or in queue.put, which
                // closing the socket alone does not do. Joining ensures that no event is queued
                // after run returns.
                thread.interrupt();
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("Completed server at endpoint " + endpoint);
        }
    }

    private void serve(Socket socket) {
        try {
            // Disables Nagle's algorithm so that the four-byte poll request goes out at once
            // instead of waiting to be coalesced.
            socket.setTcpNoDelay(true);
            DataOutputStream output = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            DataInputStream input = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            String handshake = input.readUTF();
            // A connection that does not open with the exact text ready is dropped; the return
            // still runs the finally block, which closes the socket.
            if (!"ready".equals(handshake)) {
                log.warn("Unexpected handshake '" + handshake + "' from " + socket.getRemoteSocketAddress() + ", closing connection");
                return;
            }

            // One context is reused for the whole connection; the collector reads each event from
            // this input, and the result is taken with getEmitted.
            DataInputToObjectCollectorContext context = new DataInputToObjectCollectorContext();
            context.setDataInput(input);
            while (!shutdown) {
                output.writeInt(maxPoll);
                output.flush();
                int count = input.readInt();
                // Example: with maxPoll 100 and an answer of 3, three events are read and queued
                // in order, and because 3 is below 100 the thread then sleeps maxLatency ms; an
                // answer of 100 polls again at once. queue.put blocks while the queue is full, so
                // the peer waits for the next poll.
                for (int i = 0; i < count; i++) {
                    collector.collect(context);
                    queue.put(context.getEmitted());
                }
                if (count < maxPoll) {
                    Thread.sleep(maxLatency);
                }
            }
        } catch (InterruptedException ex) {
            // shutdown
        } catch (Exception ex) {
            // Errors caused by shutdown closing the socket are not logged.
            if (!shutdown) {
                log.info("Closing connection from " + socket.getRemoteSocketAddress() + " at endpoint " + endpoint + ": " + ex);
            }
        } finally {
            SocketE2EUtil.closeQuietly(socket);
            // Removing itself here keeps setShutdown from closing, and run from joining, a
            // connection that has already finished.
            synchronized (sockets) {
                sockets.remove(socket);
                threads.remove(Thread.currentThread());
            }
        }
    }

    /**
     * Called from the closing thread: closes the server socket and all connections, which ends the
     * blocked accept and reads.
     */
    public void setShutdown() {
        // The flag is set before closing, so that the accept loop and the readers, woken by the
        // closed sockets, see it and skip error logging.
        shutdown = true;
        SocketE2EUtil.closeQuietly(serverSocket);
        synchronized (sockets) {
            for (Socket socket : sockets) {
                SocketE2EUtil.closeQuietly(socket);
            }
        }
    }
}
