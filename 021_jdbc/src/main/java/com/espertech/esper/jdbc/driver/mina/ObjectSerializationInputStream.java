package com.espertech.esper.jdbc.driver.mina;

import java.io.IOException;
import java.io.InputStream;
import java.io.StreamCorruptedException;

/**
 * Reads objects in MINA 2's length-prefixed object serialization format, the format that the
 * server's ObjectSerializationCodecFactory writes.
 */
public class ObjectSerializationInputStream extends org.apache.mina.filter.codec.serialization.ObjectSerializationInputStream {

    public ObjectSerializationInputStream(InputStream in) {
        super(in);
    }

    /**
     * MINA's own reader accepts no class. Responses carry column values of any type, so the driver
     * reads every class that its server sends.
     */
    @Override
    public Object readObject() throws ClassNotFoundException, IOException {
        int objectSize = readInt();
        if (objectSize <= 0 || objectSize > getMaxObjectSize()) {
            throw new StreamCorruptedException("Invalid objectSize: " + objectSize);
        }
        org.apache.mina.core.buffer.IoBuffer buf = org.apache.mina.core.buffer.IoBuffer.allocate(objectSize + 4, false);
        buf.putInt(objectSize);
        readFully(buf.array(), 4, objectSize);
        buf.rewind();
        return buf.accept("*").getObject();
    }
}
