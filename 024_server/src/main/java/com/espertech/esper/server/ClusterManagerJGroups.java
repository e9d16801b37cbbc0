/*
 * Joins a JGroups cluster and lets the bootstrap wait until this process becomes primary. The
 * constructor resolves the JGroups configuration file, connects a channel to the named cluster and
 * attaches a receiver that counts down primaryLatch once this member leads the view.
 * blockingAwaitPrimary polls that latch while watching the bootstrap's shutdown latch, and destroy
 * closes the channel.
 */
package com.espertech.esper.server;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jgroups.JChannel;

public class ClusterManagerJGroups {
    private final static Log log = LogFactory.getLog(ClusterManagerJGroups.class);

    private final String clusterName;
    private final String optionalClusterConfigFile;
    private final CountDownLatch shutdownLatch;
    private final JChannel channel;
    private final ClusterManagerJGroupsReceiver receiver;
    private final CountDownLatch primaryLatch;

    public ClusterManagerJGroups(String clusterName, String optionalClusterConfigFile, CountDownLatch shutdownLatch) {
        this.clusterName = clusterName;
        this.optionalClusterConfigFile = optionalClusterConfigFile;
        this.shutdownLatch = shutdownLatch;

        try {
            File file;
            // A relative -cluster-config path resolves against esperee.base; without one, the TCP
            // configuration under conf/ of that home is used.
            if (optionalClusterConfigFile != null) {
                file = new File(optionalClusterConfigFile);
                if (!file.isAbsolute()) {
                    String espereeBase = System.getProperty("esperee.base");
                    file = new File(espereeBase, optionalClusterConfigFile);
                }
            } else {
                file = new File(System.getProperty("esperee.base"), "conf/espereeserver-jgroups-tcp.xml");
            }
            if (!file.exists()) {
                throw new RuntimeException("Failed to locate JGroups configuration file '" + file + "'");
            }

            channel = new JChannel(file);
            channel.connect(clusterName);
        } catch (Exception e) {
            String message = "Exception starting cluster management through JGroups: " + e.getMessage();
            log.error(message, e);
            throw new RuntimeException(message, e);
        }
        // The receiver is built after connect, so its constructor can inspect the first view and
        // detect a process that is primary from the moment it joins.
        primaryLatch = new CountDownLatch(1);
        receiver = new ClusterManagerJGroupsReceiver(primaryLatch, channel);
        channel.setReceiver(receiver);
    }

    public boolean blockingAwaitPrimary() {
        long startTime = System.currentTimeMillis();
        boolean isFirst = true;

        // Waits in 500 ms slices, so a shutdown request is noticed within about half a second. The
        // standby message is logged once, after 10 seconds without becoming primary, and an
        // interruption counts as not primary.
        while (true) {
            if (shutdownLatch.getCount() == 0) {
                return false;
            }

            boolean primary = false;
            try {
                primary = primaryLatch.await(500, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                return false;
            }

            if (primary) {
                return true;
            }

            if (isFirst && System.currentTimeMillis() - startTime > 10000) {
                isFirst = false;
                log.info("Clustered operation elected the process as standby, waiting to become primary.");
            }
        }
    }

    /**
     * Closing the channel leaves the cluster and changes the view that the remaining members see.
     */
    public void destroy() {
        channel.close();
    }
}
