package com.espertech.esper.jdbc.driver.util;

/**
 * Pair of two values, kept in the driver so that the driver jar needs no engine classes.
 */
public class Pair<First, Second> {
    private final First first;
    private final Second second;

    public Pair(First first, Second second) {
        this.first = first;
        this.second = second;
    }

    public First getFirst() {
        return first;
    }

    public Second getSecond() {
        return second;
    }
}
