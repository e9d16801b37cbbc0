/*
 * Defines the two constants used to select a format.
 */
package com.espertech.esper.eeutil.domain.push;

public enum FormatType {
    ETFBAS, SERIALIZED
}
