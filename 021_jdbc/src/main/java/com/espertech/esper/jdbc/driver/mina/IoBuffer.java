package com.espertech.esper.jdbc.driver.mina;

/**
 * The buffer type of IoBufferAllocator: MINA's own buffer.
 */
public abstract class IoBuffer extends org.apache.mina.core.buffer.IoBuffer {
}
