/*
 * Holds one process-wide wrapper around a HazelcastInstance, created lazily on the first
 * getInstance call with a new Hazelcast member.
 */
package com.espertech.esper.distcache.hazelcast;

import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;

public class HazelcastInstanceSingleton
{
    private static HazelcastInstanceSingleton instance;
    private HazelcastInstance hazelcastInstance;

    public HazelcastInstanceSingleton(HazelcastInstance hazelcastInstance)
    {
        this.hazelcastInstance = hazelcastInstance;
    }

    /**
     * Synchronized so that concurrent first calls create only one member.
     */
    public static synchronized HazelcastInstanceSingleton getInstance()
    {
        if (instance == null) {
            instance = new HazelcastInstanceSingleton(Hazelcast.newHazelcastInstance());
        }
        return instance;
    }

    public HazelcastInstance getHazelcastInstance()
    {
        return hazelcastInstance;
    }

    /**
     * Replaces the instance that later getHazelcastInstance calls on this object return;
     * getInstance does not check it.
     */
    public void setHazelcastInstance(HazelcastInstance hazelcastInstance)
    {
        this.hazelcastInstance = hazelcastInstance;
    }
}
