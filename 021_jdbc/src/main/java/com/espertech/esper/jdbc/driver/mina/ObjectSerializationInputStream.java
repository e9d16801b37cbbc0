package com.espertech.esper.jdbc.driver.mina;

import java.io.InputStream;

/**
 * Reads objects in MINA 2's length-prefixed object serialization format, the format that the
 * server's ObjectSerializationCodecFactory writes.
 */
public class ObjectSerializationInputStream extends org.apache.mina.filter.codec.serialization.ObjectSerializationInputStream {

    public ObjectSerializationInputStream(InputStream in) {
        super(in);
    }
}
