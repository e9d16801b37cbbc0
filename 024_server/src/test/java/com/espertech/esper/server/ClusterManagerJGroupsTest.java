/*
 * Runs two JGroups cluster members in one JVM to check primary election and take-over. The first
 * member becomes primary at once, and the second blocks in blockingAwaitPrimary until the first is
 * destroyed.
 */
package com.espertech.esper.server;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ClusterManagerJGroupsTest {

    @Test
    public void testPrimaryAndTakeOver() throws Exception {
        System.setProperty("java.net.preferIPv4Stack", "true");
        int portOne = ServerTestSupport.freePort();
        int portTwo = ServerTestSupport.freePort();
        // Ports 7800 and 7801 of the shipped TCP configuration are replaced with free ports so the
        // test does not clash with other listeners.
        String conf = ServerTestSupport.read(new File("conf/espereeserver-jgroups-tcp.xml"))
                .replace("7800", "" + portOne).replace("7801", "" + portTwo);
        File fileOne = File.createTempFile("jgroups", ".xml");
        File fileTwo = File.createTempFile("jgroups", ".xml");
        ServerTestSupport.write(fileOne, conf);
        // The second copy changes only its bind_port, so both members otherwise share the same
        // configuration.
        ServerTestSupport.write(fileTwo, conf.replace("bind_port=\"" + portOne, "bind_port=\"" + portTwo));
        // A random cluster name keeps other runs from joining this group.
        String cluster = "test-" + UUID.randomUUID();

        ClusterManagerJGroups first = new ClusterManagerJGroups(cluster, fileOne.getAbsolutePath(), new CountDownLatch(1));
        assertTrue(first.blockingAwaitPrimary());

        final ClusterManagerJGroups second = new ClusterManagerJGroups(cluster, fileTwo.getAbsolutePath(), new CountDownLatch(1));
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<Boolean> secondPrimary = executor.submit(second::blockingAwaitPrimary);
        Thread.sleep(1000);
        // After one second the second member must still be waiting while the first lives.
        assertFalse(secondPrimary.isDone());

        first.destroy();
        assertTrue(secondPrimary.get(10, TimeUnit.SECONDS));
        second.destroy();
        executor.shutdown();
    }
}
