/*
 * Signals primary election from JGroups views: this process counts as primary when its address is
 * the first member of the channel's view. The latch is counted down at most once, either at
 * construction or in a later view callback, and is then set to null.
 */
package com.espertech.esper.server;

import java.util.concurrent.CountDownLatch;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jgroups.Address;
import org.jgroups.Channel;
import org.jgroups.ReceiverAdapter;
import org.jgroups.View;

public class ClusterManagerJGroupsReceiver extends ReceiverAdapter {
    private final static Log log = LogFactory.getLog(ClusterManagerJGroupsReceiver.class);

    /**
     * Non-final because it is cleared after the countdown; null means the primary signal was
     * already given.
     */
    private CountDownLatch latch;
    private final Channel channel;

    public ClusterManagerJGroupsReceiver(CountDownLatch latch, Channel channel) {
        this.latch = latch;
        this.channel = channel;

        // check whether we are the primary
        if (((Address) channel.getView().getMembers().get(0)).equals(channel.getAddress())) {
            latch.countDown();
            log.debug("JGroups view indicates the primary is this address");
            this.latch = null;
        }
    }

    public void viewAccepted(View newView) {
        log.info("New cluster member accepted: " + newView);

        if (latch == null) {     // check whether already broadcasted
            return;
        }

        // check whether we are the primary
        if (((Address) channel.getView().getMembers().get(0)).equals(channel.getAddress())) {
            latch.countDown();
            latch = null;
            log.debug("JGroups view indicates the primary is this address");
        }
    }
}
