package com.espertech.esper.transport.sockete2e;

/**
 * Marker interface for use with socket endpoint sources.
 * This implementation uses SocketE2ESourceSettings_PBB.
 */
public interface SocketE2ESourceSettings {
}
