package net.opengis.ses.x100.impl;

/**
 * An XML absolute or relative time type.
 *
 * This is a union type implementing the following reference types:
 * org.apache.xmlbeans.XmlDateTime
 * org.apache.xmlbeans.XmlDuration
 */
public class AbsoluteOrRelativeTimeTypeImpl extends org.apache.xmlbeans.impl.values.XmlUnionImpl
        implements net.opengis.ses.x100.AbsoluteOrRelativeTimeType, org.apache.xmlbeans.XmlDateTime,
        org.apache.xmlbeans.XmlDuration {
    /**
     * Passes false for the union's complex flag, so the value is handled as a plain simple value.
     * Subclasses can choose otherwise through the protected constructor.
     */
    public AbsoluteOrRelativeTimeTypeImpl(org.apache.xmlbeans.SchemaType sType) {
        super(sType, false);
    }

    protected AbsoluteOrRelativeTimeTypeImpl(org.apache.xmlbeans.SchemaType sType, boolean b) {
        super(sType, b);
    }
}
