package com.espertech.esper.eeutil.domain.push;

/**
 * The levels a MessageEntry can carry, declared from ERROR down to INFO.
 */
public enum MessageEntryLevel {
    ERROR, WARN, INFO
}
