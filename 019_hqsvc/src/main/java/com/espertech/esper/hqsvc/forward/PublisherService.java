/*
 * Fans out a batch of event messages from one endpoint to every client subscribed to the messages'
 * resource ids, then sends each client one combined message over its websocket session. onMessage
 * works in two passes. The first pass groups the work by client: update messages become event
 * entries, and manifest messages become manifest details that carry a parsed target. The second
 * pass turns each client's group into arrays, forwards them through the session directory and adds
 * them to that client's statistics. The per-subtopic map and the running totals are kept across
 * calls, and getSubtopicStats reads them.
 */
package com.espertech.esper.hqsvc.forward;

import com.espertech.esper.collection.Pair;
import com.espertech.esper.eeutil.common.JsonParserUtil;
import com.espertech.esper.eeutil.domain.message.EventMessageBase;
import com.espertech.esper.eeutil.domain.message.EventMessageManifest;
import com.espertech.esper.eeutil.domain.message.EventMessageUpdate;
import com.espertech.esper.eeutil.domain.push.TargetResourceRow;
import com.espertech.esper.hqsvc.clientconn.WebSocketSessionDirectory;
import com.espertech.esper.hqsvc.domain.ClientStatDetail;
import com.espertech.esper.hqsvc.domain.EventEntryDetail;
import com.espertech.esper.hqsvc.domain.EventManifestDetail;
import com.espertech.esper.hqsvc.domain.EventMessageDetail;
import com.espertech.esper.hqsvc.domain.SourceManifestDetail;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PublisherService {
    private static Log log = LogFactory.getLog(PublisherService.class);

    private final ClientDirectory clientDirectory;
    private final WebSocketSessionDirectory webSocketSessionDirectory;
    /**
     * Running totals across all clients, labelled "root" and updated once at the end of each
     * onMessage call.
     */
    private final ClientStatDetail statsTotalsAllSubtopic = new ClientStatDetail("root");
    /**
     * Keyed by client id, which doubles as the forwarding subtopic; entries are created lazily in
     * onMessage and are not removed here.
     */
    private final Map<String, ClientStatDetail> subtopicStats = new HashMap<String, ClientStatDetail>();

    public PublisherService(ClientDirectory clientDirectory, WebSocketSessionDirectory webSocketSessionDirectory) {
        this.clientDirectory = clientDirectory;
        this.webSocketSessionDirectory = webSocketSessionDirectory;
    }

    public ClientStatDetail getStatsTotalsAllSubtopic() {
        return statsTotalsAllSubtopic;
    }

    public ClientStatDetail[] getSubtopicStats() {
        Map<String, ClientStatDetail> mymap;
        // Copies the map before taking its values, so the returned array is detached from later
        // inserts; its order follows hash order.
        mymap = new HashMap<String, ClientStatDetail>(subtopicStats);
        return mymap.values().toArray(new ClientStatDetail[mymap.size()]);
    }

    /**
     * manifests, eventMessages and newEvents grow once per matched (resource id, client) pair, not
     * once per message; for example one update with resourceIds {1,2}, each resource having two
     * clients, adds 4 to eventMessages while the total of messages counts it as 1.
     */
    public void onMessage(String endpoint, EventMessageBase[] messages) {
        long manifests = 0;
        long eventMessages = 0;
        long newEvents = 0;

        // collect separately events and flexEventPayloadManifest
        Map<String, Pair<List<EventEntryDetail>, List<EventManifestDetail>>> messagesPerClient = new HashMap<String, Pair<List<EventEntryDetail>, List<EventManifestDetail>>>();

        for (EventMessageBase message : messages) {
            // resolve clients, pick up manifest definitions
            int[] resourceIds = message.getResourceIds();
            for (int resourceId : resourceIds) {
                // A null or empty map means nobody subscribes to this resource, so this resource
                // adds nothing and is not counted.
                Map<String, String[]> clientsAndActivationIds = clientDirectory.getClientsForResource(endpoint, resourceId);
                if ((clientsAndActivationIds == null) || (clientsAndActivationIds.isEmpty())) {
                    continue;
                }

                for (Map.Entry<String, String[]> entry : clientsAndActivationIds.entrySet()) {
                    String clientId = entry.getKey();
                    String[] activationIds = entry.getValue();

                    // Both lists start as null and are created only on first use, so a client that
                    // gets only updates ends with a null manifest list, and the reverse.
                    Pair<List<EventEntryDetail>, List<EventManifestDetail>> msgList = messagesPerClient.get(clientId);
                    if (msgList == null) {
                        msgList = new Pair<List<EventEntryDetail>, List<EventManifestDetail>>(null, null);
                        messagesPerClient.put(clientId, msgList);
                    }

                    // add update message
                    if (message instanceof EventMessageUpdate) {
                        eventMessages++;
                        EventMessageUpdate updateMsg = (EventMessageUpdate) message;
                        // A null new-events array is allowed and simply adds nothing to the count.
                        if (updateMsg.getNewEvents() != null) {
                            newEvents += updateMsg.getNewEvents().length;
                        }

                        // override activation id if exists
                        if (updateMsg.getOptionalActivationId() != null) {
                            // Only the local variable is replaced, so the override applies to this
                            // client's entry; the next client starts again from its own directory
                            // value.
                            activationIds = new String[]{updateMsg.getOptionalActivationId()};
                        }

                        if (msgList.getFirst() == null) {
                            msgList.setFirst(new ArrayList<EventEntryDetail>());
                        }
                        // The entry carries the message's full resourceIds array, so a message
                        // matching two resources for the same client is added twice, once per
                        // resource.
                        msgList.getFirst().add(new EventEntryDetail(
                                resourceIds,
                                activationIds,
                                message.getTypeId(),
                                updateMsg.getTime(),
                                updateMsg.getNewEvents(),
                                updateMsg.getOldEvents()));
                    } else {
                        // Any message that is not an update is handled here as a manifest.
                        manifests++;
                        EventMessageManifest typeMsg = (EventMessageManifest) message;
                        if (msgList.getSecond() == null) {
                            msgList.setSecond(new ArrayList<EventManifestDetail>());
                        }

                        // find and add
                        TargetResourceRow target = null;
                        // The target text is parsed as JSON into a TargetResourceRow; on failure
                        // the error is logged and the manifest is still forwarded with a null
                        // target.
                        try {
                            target = (TargetResourceRow) JsonParserUtil.parseJson(typeMsg.getTargetXML(), TargetResourceRow.class);
                        } catch (Exception ex) {
                            log.error("Error unmarshalling target XML: " + ex.getMessage() + " for XML " + typeMsg.getTargetXML());
                        }

                        SourceManifestDetail manifest = new SourceManifestDetail(typeMsg.getTypeId(), typeMsg.getDefinition(), target, endpoint);
                        EventManifestDetail flexEventType = new EventManifestDetail(resourceIds, activationIds, manifest);
                        msgList.getSecond().add(flexEventType);
                    }
                }
            }
        }

        // send messages to clients
        for (Map.Entry<String, Pair<List<EventEntryDetail>, List<EventManifestDetail>>> entry : messagesPerClient.entrySet()) {
            // The client id from the grouping map is used as the subtopic for forwarding and
            // statistics.
            String subtopic = entry.getKey();
            EventEntryDetail[] arr = null;
            EventManifestDetail[] types = null;

            if (entry.getValue().getFirst() != null) {
                arr = entry.getValue().getFirst().toArray(new EventEntryDetail[entry.getValue().getFirst().size()]);
            }

            if (entry.getValue().getSecond() != null) {
                types = entry.getValue().getSecond().toArray(new EventManifestDetail[entry.getValue().getSecond().size()]);
            }

            // The guard keeps the debug strings from being built when debug logging is off.
            if (log.isDebugEnabled()) {
                log.debug("Sending '" + subtopic + "' " +
                        (arr == null ? "0" : arr.length) + " msgs and " +
                        (types == null ? "0" : types.length) + " types: \n" +
                        logDebug(arr) + logDebug(types));
            }

            // The message is forwarded even when one of the two arrays is null, because that
            // client received only one kind of message.
            webSocketSessionDirectory.forward(subtopic, new EventMessageDetail(arr, types));

            // Per-subtopic statistics are created on the first delivery to that subtopic.
            ClientStatDetail stats = subtopicStats.get(subtopic);
            if (stats == null) {
                stats = new ClientStatDetail(subtopic);
                subtopicStats.put(subtopic, stats);
            }
            stats.add(arr, types);
        }

        // Totals are added after all forwards. An empty messages array adds zeros, and
        // messages.length is counted whether or not any client matched.
        statsTotalsAllSubtopic.add(messages.length, manifests, eventMessages, newEvents);
    }

    /**
     * Writes one line per entry, holding a running index, type id, activation ids and resource
     * ids. It returns an empty string for null so the debug concatenation needs no null check.
     */
    private String logDebug(EventEntryDetail[] arr) {
        if (arr == null) {
            return "";
        }

        StringWriter writer = new StringWriter();
        int line = 0;
        for (EventEntryDetail entry : arr) {
            writer.append(Integer.toString(line++));
            writer.append(": type ").append(Integer.toString(entry.getTypeId()));
            writer.append(" activationIds ").append(Arrays.toString(entry.getActivationIds()));
            writer.append(" resourceIds ").append(Arrays.toString(entry.getResourceIds()));
            writer.append("\n");
        }
        return writer.toString();
    }

    /**
     * Uses the same line format as the entry variant, but takes the type id from the nested
     * manifest.
     */
    private String logDebug(EventManifestDetail[] arr) {
        if (arr == null) {
            return "";
        }

        StringWriter writer = new StringWriter();
        int line = 0;
        for (EventManifestDetail entry : arr) {
            writer.append(Integer.toString(line++));
            writer.append(": type ").append(Integer.toString(entry.getManifest().getTypeId()));
            writer.append(" activationIds ").append(Arrays.toString(entry.getActivationIds()));
            writer.append(" resourceIds ").append(Arrays.toString(entry.getResourceIds()));
            writer.append("\n");
        }
        return writer.toString();
    }
}
