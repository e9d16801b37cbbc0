package com.espertech.esper.jdbc.driver.mina;

import java.io.OutputStream;

/**
 * Writes objects in MINA 2's length-prefixed object serialization format, the format that the
 * server's ObjectSerializationCodecFactory reads.
 */
public class ObjectSerializationOutputStream extends org.apache.mina.filter.codec.serialization.ObjectSerializationOutputStream {

    public ObjectSerializationOutputStream(OutputStream out) {
        super(out);
    }
}
