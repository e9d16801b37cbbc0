package com.espertech.esper.hqsvc.conn;

import com.espertech.esper.eeutil.io.EventByteDeserializer;

import java.net.URI;

/**
 * Service for connections.
 */
public interface ServerConnectionService
{
    /**
     * Returns or creates and returns a session id for the specified endpoint.
     *
     * @param endpoint reference to look up
     * @param localUri uri
     * @return session id
     */
    public String getCreateSessionId(String endpoint, URI localUri) throws SessionRefreshShutdownException, ServerConnectionException;

    /**
     * Defines an event type to use for decoding for the event type id to deserializer.
     *
     * @param endpoint the connection to use
     * @param eventTypeId the type id to use for deserializing messages
     * @param deserializer the deserializer to use
     * @param targetXML the target xml for the type
     */
    public void addType(String endpoint, int eventTypeId, EventByteDeserializer deserializer, String targetXML);

    /**
     * Defines a destination to listen to for event messages.
     *
     * @param endpoint the connection to use
     * @param destination the destination name
     */
    public void addDestination(String endpoint, String destination);

    /**
     * Destroy and clear out.
     */
    public void destroy();
}
