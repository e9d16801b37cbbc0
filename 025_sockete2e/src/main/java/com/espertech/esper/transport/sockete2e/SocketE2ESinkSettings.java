package com.espertech.esper.transport.sockete2e;

/**
 * Marker interface for use with socket endpoint sinks.
 * This implementation uses SocketE2ESinkSettings_PBB.
 */
public interface SocketE2ESinkSettings {
}
