/*
 * Maps each publisher format to a one-byte id and back, and maps formats to the push-layer
 * FormatType.
 */
package com.espertech.esper.eeutil.domain.message;

import com.espertech.esper.eeutil.domain.push.FormatType;

public enum PublisherFormatEnum {
    INLINE((byte) 0x00),
    ETFBAS((byte) 0x01),
    SERIALIZED((byte) 0x02);

    private final byte formatId;

    PublisherFormatEnum(byte formatId) {
        this.formatId = formatId;
    }

    public byte getFormatId() {
        return formatId;
    }

    /**
     * Only ETFBAS and SERIALIZED have a FormatType counterpart; calling this on INLINE throws
     * RuntimeException.
     */
    public FormatType getXMLFormatEnum() {
        if (this == ETFBAS)
        {
            return FormatType.ETFBAS;
        }
        if (this == SERIALIZED)
        {
            return FormatType.SERIALIZED;
        }
        throw new RuntimeException("Unknown format type");
    }

    /**
     * Compares the byte with each constant's id in turn. For example, 0x01 gives ETFBAS, while 7
     * throws with the message "Unknown format type '7'", because the byte is printed in decimal.
     */
    public static PublisherFormatEnum fromByte(byte b) {
        if (b == ETFBAS.getFormatId())
            return ETFBAS;
        if (b == SERIALIZED.getFormatId())
            return SERIALIZED;
        if (b == INLINE.getFormatId())
            return INLINE;

        throw new RuntimeException("Unknown format type '" + b + "'");
    }
}
