// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.util;

import java.util.UUID;

public final class UuidGenerator {
    private UuidGenerator() { }

    public static String generate() { return UUID.randomUUID().toString(); }
}
