package com.espertech.esper.jdbc.driver.mina;

import java.nio.ByteBuffer;

/**
 * Allocates {@link IoBuffer}s and manages them.
 */
public interface IoBufferAllocator {
    /**
     * Returns the newly allocated buffer of the specified <tt>capacity</tt>.
     * If <tt>direct</tt> is <tt>true</tt>, this method will return a direct buffer.
     * Please note that this method is not guaranteed to return a new buffer.
     * Depending on the implementation, it can return one of its existing
     * buffers.
     */
    IoBuffer allocate(int capacity, boolean direct);

    /**
     * Returns the newly allocated NIO buffer of the specified <tt>capacity</tt>.
     * If <tt>direct</tt> is true, this method will return a direct buffer.
     * Please note that this method is not guaranteed to return a new buffer.
     * Depending on the implementation, it can return one of its existing
     * buffers.
     */
    ByteBuffer allocateNioBuffer(int capacity, boolean direct);

    /**
     * Wraps the specified NIO {@link java.nio.ByteBuffer} into MINA buffer.
     */
    IoBuffer wrap(ByteBuffer nioBuffer);

    /**
     * Dispose of any thread-local cache the allocator may have.
     */
    void dispose();

}
