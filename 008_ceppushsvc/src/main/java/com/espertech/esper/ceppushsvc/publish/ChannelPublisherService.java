/*
 * Keeps the publishing registry for one channel, which sends every message through a single
 * ChannelPublisher bound to the channel's JMS topic. Callers first call addPublished, which builds
 * or reuses a type entry and returns a descriptor, and then startPublished, which creates or
 * shares a physical handler; startPublished throws if addPublished has not registered both the
 * logical resource and its type entry. Concrete resources map each key to one handler plus the set
 * of resource ids using it, and removePublished destroys a handler only when that set becomes
 * empty. A listener per engine URI calls back handleStatementCreated and handleStatementDestroyed,
 * which keep filtered statement sets and statement subscriptions in step with the engine.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.ceppushsvc.client.config.Channel;
import com.espertech.esper.ceppushsvc.event.DeliveryMetricEvent;
import com.espertech.esper.ceppushsvc.event.EngineMetricEvent;
import com.espertech.esper.ceppushsvc.event.FilterMetricEvent;
import com.espertech.esper.ceppushsvc.schedule.PublishScheduleHandle;
import com.espertech.esper.ceppushsvc.schedule.PublishScheduleService;
import com.espertech.esper.ceppushsvc.util.XMLMapUtil;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.EventType;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.core.service.EPStatementSPI;
import com.espertech.esper.eeutil.common.EventAdapterUtil;
import com.espertech.esper.eeutil.common.StatementExpressionUtil;
import com.espertech.esper.eeutil.domain.message.PublisherFormatEnum;
import com.espertech.esper.eeutil.domain.message.PublisherResourceDescriptor;
import com.espertech.esper.eeutil.domain.message.PublisherResourceManifest;
import com.espertech.esper.eeutil.domain.push.Definition;
import com.espertech.esper.eeutil.domain.push.LogicalResourceEngineResourceType;
import com.espertech.esper.eeutil.domain.push.LogicalResourceIterate;
import com.espertech.esper.eeutil.domain.push.TargetResourceEngine;
import com.espertech.esper.eeutil.domain.push.TargetResourceRow;
import com.espertech.esper.eeutil.io.EventByteSerializer;
import com.espertech.esper.eeutil.jms.JMSConnectionContext;
import com.espertech.esper.epl.expression.core.ExprNode;
import com.espertech.esper.event.EventTypeSPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ChannelPublisherService {
        
    private static Log log = LogFactory.getLog(ChannelPublisherService.class);
    
    /**
     * Engine-metrics handlers are built with this service, and removePublished removes their
     * schedule handles from it; each EngineStateListener also receives it.
     */
    private final PublishScheduleService scheduleService;
    private final ChannelPublisher channelPublisher;
    private final ChannelTypeIdMgr channelTypeIdMgr;
    /**
     * Keyed by concrete resource (engine URI plus statement, query, variable or metric details),
     * so subscribers with equal keys share one physical publisher; each entry counts its users
     * through its resource ids.
     */
    private final Map<PublisherConcreteResource, PublisherEntryConcrete> concreteResources;
    /**
     * Caches type entries so that repeated adds for the same statement, query, variable or metric
     * type reuse one type id; statement types are dropped in handleStatementDestroyed.
     */
    private final Map<PublisherConcreteType, PublisherEntryType> concreteTypes;
    /**
     * Keyed by the caller's resource id; an id is present from addPublished until removePublished.
     */
    private final Map<Integer, PublisherEntryLogical> logicalResources;
    /**
     * Holds at most one listener per engine URI, created on first need by
     * getAssertEngineStateListener.
     */
    private final Map<String, EngineStateListener> engineStateListeners;
    private final PublisherWorkQueue publisherWorkQueue;
    
    /**
     * All five registries start empty; the ChannelPublisher receives the concreteResources map
     * together with the channel, the JMS sender and the schedule service.
     */
    public ChannelPublisherService(JMSConnectionContext jmsContext, Channel channel, ChannelTypeIdMgr channelTypeIdMgr, PublishScheduleService scheduleService, PublisherWorkQueue publisherWorkQueue) {
        this.channelTypeIdMgr = channelTypeIdMgr;
        this.scheduleService = scheduleService;
        this.publisherWorkQueue = publisherWorkQueue;
        concreteResources = new HashMap<PublisherConcreteResource, PublisherEntryConcrete>();
        concreteTypes = new HashMap<PublisherConcreteType, PublisherEntryType>();
        logicalResources = new HashMap<Integer, PublisherEntryLogical>();
        engineStateListeners = new HashMap<String, EngineStateListener>();

        // The sender targets the topic named in the channel's JMS configuration, which is also the
        // topic that getTopicName reports.
        PublisherJMSSender publisherJMSSender = new PublisherJMSSender(jmsContext, channel.getJms().getTopicName());
        channelPublisher = new ChannelPublisher(channel, publisherJMSSender, concreteResources, scheduleService);
    }

    public String getTopicName() {
        return this.channelPublisher.getTopicName();
    }
    
    /**
     * Only the channel publisher is destroyed here; the registry maps and the engine listeners are
     * left in place.
     */
    public void destroy() {
        channelPublisher.destroy();
    }
    
    public PublisherStatisticRecord getStatsTotals() {
        return channelPublisher.getStatisticTotal();
    }

    public List<PublisherStatisticRecord> getStatsLast10() {
        return channelPublisher.getStatisticsLast10();
    }
    
    /**
     * Sends a new activation id to every concrete handler of the logical resource that implements
     * PublisherHandlerRefreshable; an unknown resource id, a missing concrete entry or a
     * non-refreshable handler is logged at debug level and skipped.
     */
    public void refresh(int resourceId, String activationId) {
        PublisherEntryLogical entry = logicalResources.get(resourceId);
        if (entry == null) {
            log.debug("Resource id " + resourceId + " refresh did not complete, the publisher is stopped");
            return;
        }
        for (PublisherConcreteResource concrete : entry.getConcreteResources()) {
            PublisherEntryConcrete entryConcrete = concreteResources.get(concrete);
            if (entryConcrete == null) {
                log.debug("Resource id " + resourceId + " refresh not completed, concrete publisher resource " + concrete + " has no entry");
                continue;
            }
            if (!(entryConcrete.getPhysicalPublisher() instanceof PublisherHandlerRefreshable)) {
                log.debug("Resource id " + resourceId + " refresh not allowed, concrete publisher resource " + concrete + " not refreshable");
                continue;
            }
            PublisherHandlerRefreshable refreshable = (PublisherHandlerRefreshable) entryConcrete.getPhysicalPublisher();
            refreshable.refresh(activationId);
        }
    }

    /**
     * Chooses the type-building path from the runtime class of the published resource and then
     * records the logical entry; any other class throws a RuntimeException before anything is
     * stored.
     */
    public PublisherResourceDescriptor addPublished(int resourceId, PublisherLogicalResource published) {
        PublisherEntryType type;
        if (published instanceof PublisherLogicalResourceStatement) {
            PublisherLogicalResourceStatement stmt = (PublisherLogicalResourceStatement) published;
            type = addPublishedInternalStmt(stmt.getEngine(), stmt.getStmt());
        }
        else if (published instanceof PublisherLogicalResourceEngine) {
            type = addPublishedInternalEngine((PublisherLogicalResourceEngine) published, resourceId, channelPublisher);
        }
        else if (published instanceof PublisherLogicalResourceFilteredStatements) {
            type = null;    // no type needed for filtered statements
        }
        else if (published instanceof PublisherLogicalResourceOnDemandQuery) {
            type = addPublishedInternalOnDemand((PublisherLogicalResourceOnDemandQuery) published);
        }
        else if (published instanceof PublisherLogicalResourceVariable) {
            type = addPublishedInternalVariable((PublisherLogicalResourceVariable) published, resourceId, channelPublisher);
        }
        else {
            throw new RuntimeException("Unknown publishable received of type '" + published.getClass() + "'");
        }

        // create a logical resource descriptor and add as an entry
        PublisherResourceManifest optionalManifest = null;
        // A null type, as for filtered statements, yields a descriptor with only the topic name;
        // callers describe those statements through getPhysicalManifests instead.
        if (type != null) {
            optionalManifest = new PublisherResourceManifest(type.getTypeId(), type.getFormat(), type.getDefinition(), type.getTarget());
        }
        PublisherResourceDescriptor resourceDesc = new PublisherResourceDescriptor(this.channelPublisher.getTopicName(), optionalManifest);
        PublisherEntryLogical logical = new PublisherEntryLogical(published, resourceDesc, channelPublisher);
        // The duplicate check runs after the type entry has been built and cached. Example: adding
        // id 4 twice returns the descriptor stored the first time and discards the newly built
        // one.
        if (logicalResources.containsKey(resourceId)) {
            log.warn("Publisher already aware of logical resource '" + published + "'");
            return logicalResources.get(resourceId).getPublisherResourceDesc();
        }
        logicalResources.put(resourceId, logical);

        return resourceDesc;
    }
    
    /**
     * Dispatches on the logical resource stored by addPublished, not on a new argument, so the
     * same id always takes the same start path; an unknown id throws.
     */
    public void startPublished(int resourceId, String optionalActivationId, PublisherStaleCallback staleCallback) {
        PublisherEntryLogical logical = logicalResources.get(resourceId);
        if (logical == null) {
            throw new RuntimeException("Logical resource '" + resourceId +"' is not known to publisher");
        }
        PublisherLogicalResource published = logical.getLogicalResource();
        if (published instanceof PublisherLogicalResourceStatement) {
            startPublishedInternalStmt(logical, (PublisherLogicalResourceStatement) published, resourceId, optionalActivationId, staleCallback, channelPublisher);
        }
        else if (published instanceof PublisherLogicalResourceEngine) {
            startPublishedInternalEngine(logical, (PublisherLogicalResourceEngine) published, resourceId, channelPublisher);
        }
        else if (published instanceof PublisherLogicalResourceFilteredStatements) {
            startPublishedInternalStmtSet(logical, (PublisherLogicalResourceFilteredStatements) published, resourceId, channelPublisher);
        }
        else if (published instanceof PublisherLogicalResourceOnDemandQuery) {
            startPublishedInternalOnDemand(logical, (PublisherLogicalResourceOnDemandQuery) published, resourceId, optionalActivationId, channelPublisher);
        }
        else if (published instanceof PublisherLogicalResourceVariable) {
            startPublishedInternalVariable(logical, (PublisherLogicalResourceVariable) published, resourceId, optionalActivationId, channelPublisher);
        }
        else {
            throw new RuntimeException("Unknown publishable received of type '" + published.getClass() + "'");
        }
    }

    /**
     * Undoes startPublished for one resource id: it drops create interest for filtered sets,
     * removes the logical entry and releases each concrete resource it used.
     */
    public void removePublished(int resourceId) {

        PublisherEntryLogical logicalEntry = logicalResources.get(resourceId);
        if (logicalEntry == null) {
            log.warn("Unknown logical entry provided to publisher for resource id " + resourceId);
            return;
        }

        // Unregister for new statements.  Unregister for statement destroys unless the statement concrete entry is used elsewhere
        if (logicalEntry.getLogicalResource() instanceof PublisherLogicalResourceFilteredStatements) {
            PublisherLogicalResourceFilteredStatements log = (PublisherLogicalResourceFilteredStatements) logicalEntry.getLogicalResource();
            EngineStateListener listener = engineStateListeners.get(log.getEngine().getURI());
            if (listener != null) {
                listener.removeCreateInterest(resourceId);
            }
        }
        // Removing the logical entry before releasing handlers means later refresh or
        // handleStatementCreated calls for this id find nothing and return early.
        logicalResources.remove(resourceId);

        // remove handlers
        if (logicalEntry.getConcreteResources().isEmpty()) {
            return;
        }
        for (PublisherConcreteResource concreteResource : logicalEntry.getConcreteResources()) {
            PublisherEntryConcrete concreteEntry = concreteResources.get(concreteResource);
            if (concreteEntry == null) {
                log.warn("Unknown concrete resource entry provided to publisher for resource id " + resourceId + " resource " + concreteResource);
                continue;
            }
            // Reference counting: if ids 5 and 7 share one statement key, removing 5 leaves [7]
            // and keeps the handler, and removing 7 then leaves an empty set, so the handler is
            // destroyed.
            concreteEntry.removeResourceId(resourceId);

            if (concreteResource instanceof PublisherConcreteResourceStmt) {
                PublisherConcreteResourceStmt concreteStmt = (PublisherConcreteResourceStmt) concreteResource;

                // remove interest in statement-destroy
                EngineStateListener listener = engineStateListeners.get(concreteStmt.getEngineURI());
                if (listener != null) {
                    listener.removeDestroyInterest(concreteStmt.getStatementName(), resourceId);
                }

                // if the concrete resource entry is no longer used, remove the entry and destroy the publisher handler
                if (concreteEntry.getResourceIds().length == 0) {
                    PublisherHandler publisherHandler = (PublisherHandler) concreteEntry.getPhysicalPublisher();
                    publisherHandler.destroy();
                    concreteResources.remove(concreteResource);
                }
            }
            else if (concreteResource instanceof PublisherConcreteResourceEngine) {
                // The physical publisher is cast both to PublishScheduleHandle and to
                // PublisherHandler, so the metrics handlers built in startPublishedInternalEngine
                // must implement both; the handle leaves the schedule service before destroy runs.
                if (concreteEntry.getResourceIds().length == 0) {
                    PublishScheduleHandle scheduleHandle = (PublishScheduleHandle) concreteEntry.getPhysicalPublisher();
                    scheduleService.remove(scheduleHandle);
                    PublisherHandler handler = (PublisherHandler) concreteEntry.getPhysicalPublisher();
                    handler.destroy();
                    concreteResources.remove(concreteResource);
                }
            }
            else if (concreteResource instanceof PublisherConcreteResourceVariable) {
                if (concreteEntry.getResourceIds().length == 0) {
                    PublisherHandler handler = (PublisherHandler) concreteEntry.getPhysicalPublisher();
                    handler.destroy();
                    concreteResources.remove(concreteResource);
                }
            }
            else if (concreteResource instanceof PublisherConcreteResourceOnDemandQuery) {
                if (concreteEntry.getResourceIds().length == 0) {
                    PublisherHandler handler = (PublisherHandler) concreteEntry.getPhysicalPublisher();
                    handler.destroy();
                    concreteResources.remove(concreteResource);
                }
            }
            else {
                // An unrecognised concrete class is logged rather than thrown, so the remaining
                // concrete resources of this id are still released.
                log.error("Unknown concrete resource '" + concreteResource.getClass().getName() + "'");
            }
        }
    }

    /**
     * Statement types are keyed by engine URI and statement name, so the first call allocates a
     * type id from channelTypeIdMgr, and later calls for the same name return that entry until the
     * statement is destroyed.
     */
    private PublisherEntryType addPublishedInternalStmt(EPServiceProviderSPI engine, EPStatementSPI stmt) {

        PublisherConcreteType concreteTypeKey = new PublisherConcreteTypeStmt(engine.getURI(), stmt.getName());
        PublisherEntryType typeEntry = concreteTypes.get(concreteTypeKey);
        if (typeEntry != null) {
            return typeEntry;
        }

        int typeId = channelTypeIdMgr.getNewTypeId();
        Definition def = new Definition();
        // The definition lists the properties of the statement's event type, which the
        // EventTypeSPI cast requires it to be.
        def.setProperties(EventAdapterUtil.getProperties((EventTypeSPI) stmt.getEventType(), false));
        TargetResourceRow target = XMLMapUtil.populateTargetStmt(engine, stmt);
        typeEntry = new PublisherEntryType(typeId, PublisherFormatEnum.ETFBAS, def, target);
        concreteTypes.put(concreteTypeKey, typeEntry);
        return typeEntry;
    }

    /**
     * The type key holds only engine URI and query text, so subscriptions that differ only in max
     * rows or iterate settings share one type id but get different concrete resources.
     */
    private PublisherEntryType addPublishedInternalOnDemand(PublisherLogicalResourceOnDemandQuery published) {

        PublisherConcreteTypeOnDemandQuery typeKey = new PublisherConcreteTypeOnDemandQuery(published.getEngine().getURI(), published.getQuery());
        PublisherEntryType typeEntry = concreteTypes.get(typeKey);
        if (typeEntry != null) {
            return typeEntry;
        }
        
        // build ID and target
        int typeId = channelTypeIdMgr.getNewTypeId();
        published.getPreparedQuery().getEventType();
        TargetResourceRow target =  XMLMapUtil.populateTargetOnDemand(published);
    
        // build definition
        Definition def = new Definition();
        def.setProperties(EventAdapterUtil.getProperties((EventTypeSPI) published.getPreparedQuery().getEventType(), false));

        // add entry
        typeEntry = new PublisherEntryType(typeId, PublisherFormatEnum.ETFBAS, def, target);
        concreteTypes.put(typeKey, typeEntry);
        return typeEntry;
    }

    /**
     * The concrete key adds max rows and iterate settings to the engine URI and query, so only
     * identical requests share a handler; a reused handler just gains the resource id, and unlike
     * the statement and variable paths it is not refreshed.
     */
    private void startPublishedInternalOnDemand(PublisherEntryLogical logical, PublisherLogicalResourceOnDemandQuery published, int resourceId, String optionalActivationId, ChannelPublisher channelPublisher) {

        PublisherConcreteResourceOnDemandQuery concrete = new PublisherConcreteResourceOnDemandQuery(published.getEngine().getURI(), published.getQuery(), published.getMaxRows(), published.getIterate());
        PublisherEntryConcrete entry = concreteResources.get(concrete);
        if (entry != null) {
            entry.addResourceId(resourceId);
            return;
        }

        PublisherConcreteTypeOnDemandQuery concreteTypeKey = new PublisherConcreteTypeOnDemandQuery(published.getEngine().getURI(), published.getQuery());
        PublisherEntryType entryType = concreteTypes.get(concreteTypeKey);
        // A missing type entry means addPublished was not called for this query, or its entry is
        // gone, so the start fails instead of publishing without type information.
        if (entryType == null) {
            throw new RuntimeException("No type information was found and the type information provided earlier may be outdated, please re-subscribe");
        }

        EventType eventType = published.getPreparedQuery().getEventType();
        // The serializer is built from the prepared query's event type, the same type whose
        // properties formed the definition in addPublishedInternalOnDemand.
        EventByteSerializer serializer = new EventByteSerializer(eventType);
        PublisherHandlerOnDemandQuery queryHandler = new PublisherHandlerOnDemandQuery(published.getEngine(), published.getPreparedQuery(), published.getQuery(), concrete, serializer, published.getEngine().getSchedulingService(), channelPublisher, this.publisherWorkQueue, published.getIterate(), optionalActivationId);
        entry = new PublisherEntryConcrete(resourceId, entryType, queryHandler);
        concreteResources.put(concrete, entry);
        // The logical entry's concrete set is replaced by a one-element set holding this key,
        // which removePublished later walks.
        logical.setConcreteResources(Collections.singleton((PublisherConcreteResource) concrete));
    }

    /**
     * Subscribes to every current statement whose filter matches and then registers create
     * interest, so statements created later join through handleStatementCreated.
     */
    private void startPublishedInternalStmtSet(PublisherEntryLogical logical, PublisherLogicalResourceFilteredStatements published, int resourceId, ChannelPublisher channelPublisher) {
        // no type or target is provided as each later-created statement will add its own
        Set<PublisherConcreteResource> concreteStatements = new HashSet<PublisherConcreteResource>();
        EngineStateListener engineStateListener = getAssertEngineStateListener(published.getEngine());
        for (String stmtName : published.getEngine().getEPAdministrator().getStatementNames()) {
            EPStatementSPI stmt = (EPStatementSPI) published.getEngine().getEPAdministrator().getStatement(stmtName);
            // Statements returned as null for a listed name are skipped, as are those the filter
            // expression rejects.
            if (stmt != null && StatementExpressionUtil.evaluateStatement(published.getFilter(), stmt)) {
                // The type entry must exist before handleStartRTStatement, which throws without
                // it.
                addPublishedInternalStmt(published.getEngine(), stmt);  // in case of a new statement and to see if the handler exists
                // Null iterate, null filter and publishTypeInfo true give the same key that
                // handleStatementDestroyed rebuilds, so each matched statement's handler can be
                // released when it is destroyed.
                PublisherConcreteResourceStmt concrete = handleStartRTStatement(published.getEngine(), stmt, null, null, resourceId, null, true, channelPublisher);
                concreteStatements.add(concrete);
                engineStateListener.addDestroyInterest(stmt.getName(), resourceId);
            }
        }
        // Create interest carries the filter so the listener can judge statements created later.
        engineStateListener.addCreateInterest(resourceId, published.getFilter());
        // A mutable HashSet is stored because handleStatementCreated and handleStatementDestroyed
        // add to and remove from it later.
        logical.setConcreteResources(concreteStatements);
    }

    /**
     * Returns the one listener for this engine URI, creating and registering it with the engine's
     * statement state events on first use; the listener is given this service for its callbacks.
     */
    private EngineStateListener getAssertEngineStateListener(EPServiceProvider engine) {
        EngineStateListener existing = engineStateListeners.get(engine.getURI());
        if (existing != null) {
            return existing;
        }
        existing = new EngineStateListener(scheduleService, this);
        engineStateListeners.put(engine.getURI(), existing);
        engine.addStatementStateListener(existing);
        return existing;
    }

    /**
     * Variable types are keyed by engine URI and variable name, use the SERIALIZED format, and
     * take their definition from the variable reader rather than an event type.
     */
    private PublisherEntryType addPublishedInternalVariable(PublisherLogicalResourceVariable published, int resourceId, ChannelPublisher channelPublisher) {

        PublisherConcreteTypeVariable typeKey = new PublisherConcreteTypeVariable(published.getEngine().getURI(), published.getVariableName());
        PublisherEntryType typeEntry = concreteTypes.get(typeKey);
        if (typeEntry != null) {
            return typeEntry;
        }

        // build ID and target
        published.getEngine();
        int typeId = channelTypeIdMgr.getNewTypeId();
        
        Definition def = new Definition();
        XMLMapUtil.populateDefinitionVariable(published.getReader(), def);
        TargetResourceRow target = XMLMapUtil.populateTargetVariable(published.getEngine().getURI(), published.getVariableName());

        // add entry
        typeEntry = new PublisherEntryType(typeId, PublisherFormatEnum.SERIALIZED, def, target);
        concreteTypes.put(typeKey, typeEntry);
        return typeEntry;
    }

    /**
     * The concrete key adds the iterate settings to engine URI and variable name; a reused handler
     * gains the id and is refreshed only when there is no iterate or it iterates now, and an
     * activation id is given.
     */
    private void startPublishedInternalVariable(PublisherEntryLogical logical, PublisherLogicalResourceVariable published, int resourceId, String optionalActivationId, ChannelPublisher channelPublisher) {
        PublisherConcreteResourceVariable concrete = new PublisherConcreteResourceVariable(published.getEngine().getURI(), published.getVariableName(), published.getIterate());
        PublisherEntryConcrete entry = concreteResources.get(concrete);
        if (entry != null) {
            entry.addResourceId(resourceId);

            // This path casts the existing physical publisher to PublisherHandlerRefreshable, so
            // variable handlers must implement it.
            if (published.getIterate() == null || published.getIterate().isIterateNow()) {
                if (optionalActivationId != null) {
                    ((PublisherHandlerRefreshable) entry.getPhysicalPublisher()).refresh(optionalActivationId);
                }
            }
            return;
        }

        PublisherConcreteTypeVariable concreteTypeKey = new PublisherConcreteTypeVariable(published.getEngine().getURI(), published.getVariableName());
        PublisherEntryType entryType = concreteTypes.get(concreteTypeKey);
        // The variable path needs its type entry from addPublished, because the handler is given
        // that entry's type id.
        if (entryType == null) {
            throw new RuntimeException("No type information was found and the type information provided earlier may be outdated, please re-subscribe");
        }

        PublisherHandler handler = new PublisherHandlerVariable(published.getEngine(), published.getEngine().getVariableService(), published.getReader(), entryType.getTypeId(), concrete, published.getEngine().getSchedulingService(), channelPublisher, false, optionalActivationId, this.publisherWorkQueue, published.getIterate());
        entry = new PublisherEntryConcrete(resourceId, entryType, handler);
        concreteResources.put(concrete, entry);
        logical.setConcreteResources(Collections.singleton((PublisherConcreteResource) concrete));
    }

    /**
     * Metrics types are keyed only by the metrics type and not by engine, so every engine's
     * subscriptions of one metrics type share one type entry.
     */
    private PublisherEntryType addPublishedInternalEngine(PublisherLogicalResourceEngine published, int resourceId, ChannelPublisher channelPublisher) {

        PublisherConcreteTypeEngine typeKey = new PublisherConcreteTypeEngine(published.getType());
        PublisherEntryType typeEntry = concreteTypes.get(typeKey);
        if (typeEntry != null) {
            return typeEntry;
        }

        // build ID, class and target
        Definition def = getMetricsDefinition(published.getType());
        int typeId;
        // Metrics use fixed type ids from PublisherTypeEnum instead of allocating from
        // channelTypeIdMgr; any type other than ENGINEMETRICS or FILTERMETRICS is treated as
        // delivery metrics.
        if (published.getType() == LogicalResourceEngineResourceType.ENGINEMETRICS) {
            typeId = PublisherTypeEnum.ENGINE_METRICS.getTypeId();
        }
        else if (published.getType() == LogicalResourceEngineResourceType.FILTERMETRICS) {
            typeId = PublisherTypeEnum.FILTER_METRICS.getTypeId();
        }
        else {
            typeId = PublisherTypeEnum.DELIVERY_METRICS.getTypeId();
        }

        // build target
        TargetResourceRow target = getMetricsTarget(published.getEngine().getURI(), published.getType());
        
        // add entry
        typeEntry = new PublisherEntryType(typeId, PublisherFormatEnum.SERIALIZED, def, target);
        concreteTypes.put(typeKey, typeEntry);
        return typeEntry;
    }

    /**
     * Creates one metrics handler per engine URI and metrics type, each built with the schedule
     * service; a second subscriber to the same pair only adds its resource id.
     */
    private void startPublishedInternalEngine(PublisherEntryLogical logical, PublisherLogicalResourceEngine published, int resourceId, ChannelPublisher channelPublisher) {
        PublisherConcreteResourceEngine concrete = new PublisherConcreteResourceEngine(published.getEngine().getURI(), published.getType());
        PublisherEntryConcrete entry = concreteResources.get(concrete);
        if (entry != null) {
            entry.addResourceId(resourceId);
            return;
        }
        
        PublisherConcreteTypeEngine concreteTypeKey = new PublisherConcreteTypeEngine(published.getType());
        PublisherEntryType entryType = concreteTypes.get(concreteTypeKey);
        if (entryType == null) {
            throw new RuntimeException("No type information was found and the type information provided earlier may be outdated, please re-subscribe");
        }

        Object publisherObject;
        // The handler class follows the same three-way choice as the type id, with delivery
        // metrics as the fallback.
        if (published.getType() == LogicalResourceEngineResourceType.ENGINEMETRICS) {
            publisherObject = new PublisherHandlerEngineMetrics(concrete, channelPublisher, published.getEngine(), this.scheduleService);
        }
        else if (published.getType() == LogicalResourceEngineResourceType.FILTERMETRICS) {
            publisherObject = new PublisherHandlerFilterMetrics(concrete, channelPublisher, published.getEngine(), this.scheduleService);
        }
        else {
            publisherObject = new PublisherHandlerDeliveryMetrics(concrete, channelPublisher, published.getEngine(), this.scheduleService);
        }
        entry = new PublisherEntryConcrete(resourceId, entryType, publisherObject);
        concreteResources.put(concrete, entry);
        logical.setConcreteResources(Collections.singleton((PublisherConcreteResource) concrete));
    }

    /**
     * The target only fills in the engine section, holding the engine URI and the metrics type.
     */
    private TargetResourceRow getMetricsTarget(String uri, LogicalResourceEngineResourceType type) {
        TargetResourceRow target = new TargetResourceRow();
        TargetResourceEngine targetEngine = new TargetResourceEngine(uri, type);
        target.setEngine(targetEngine);
        return target;
    }

    /**
     * The definition lists the properties of the metric event class matching the type, with
     * DeliveryMetricEvent used for any type that is neither engine nor filter metrics.
     */
    private Definition getMetricsDefinition(LogicalResourceEngineResourceType type) {
        Definition def = new Definition();
        if (type == LogicalResourceEngineResourceType.ENGINEMETRICS) {
            def.setProperties(EventAdapterUtil.getProperties(EngineMetricEvent.class, false));
        }
        else if (type == LogicalResourceEngineResourceType.FILTERMETRICS) {
            def.setProperties(EventAdapterUtil.getProperties(FilterMetricEvent.class, false));
        }
        else {
            def.setProperties(EventAdapterUtil.getProperties(DeliveryMetricEvent.class, false));
        }
        return def;
    }

    /**
     * Called back by an engine listener when a statement matching a filtered set is created; an
     * unknown resource id is logged and ignored, since the set may already be removed.
     */
    public void handleStatementCreated(int resourceId, EPServiceProviderSPI engine, EPStatementSPI stmt) {
        log.debug("Processing statement created for resource id " + resourceId + " statement " + stmt.getName());
        PublisherEntryLogical logical = logicalResources.get(resourceId);
        if (logical == null) {
            log.warn("Unknown logical resource id " + resourceId + " encountered, not adding statement");
            return;
        }

        // add a publisher type
        addPublishedInternalStmt(engine, stmt); // in case of a new statement

        // begin a real-time subscription to this statement
        PublisherConcreteResourceStmt concrete = handleStartRTStatement(engine, stmt, null, null, resourceId, null, true, logical.getChannelPublisher());
        // This adds to the HashSet stored by startPublishedInternalStmtSet for the filtered set.
        logical.getConcreteResources().add(concrete);
    }

    /**
     * Called back when a watched statement is destroyed; the statement's type entry is removed
     * first, even for an unknown resource id, so a re-created statement with the same name gets a
     * new type id.
     */
    public void handleStatementDestroyed(int resourceId, EPServiceProvider engine, EPStatementSPI stmt) {
        log.debug("Processing statement destroyed for resource id " + resourceId + " statement " + stmt.getName());

        // remove type
        PublisherConcreteTypeStmt stmtTypeKey = new PublisherConcreteTypeStmt(engine.getURI(), stmt.getName());
        concreteTypes.remove(stmtTypeKey);

        // remove concrete resource
        PublisherEntryLogical logical = logicalResources.get(resourceId);
        if (logical == null) {
            log.warn("Unknown logical resource id " + resourceId + " encountered, not removing statement subscription");
            return;
        }

        // This key has null iterate and filter, matching the handlers started by the
        // filtered-statement path and by handleStatementCreated.
        PublisherConcreteResourceStmt concreteKey = new PublisherConcreteResourceStmt(engine.getURI(), stmt.getName(), null, null);
        PublisherEntryConcrete concrete = concreteResources.get(concreteKey);
        if (concrete != null) {
            concrete.removeResourceId(resourceId);
            // The handler is destroyed and its entry dropped only when no other resource id still
            // uses it, following the same counting as removePublished.
            if (concrete.getResourceIds().length == 0) {
                ((PublisherHandler) concrete.getPhysicalPublisher()).destroy();
                concreteResources.remove(concreteKey);
            }
        }
        logical.getConcreteResources().remove(concreteKey);
        // Only startPublishedInternalStmt stores a stale callback, so filtered-set entries
        // normally skip this notice.
        if (logical.getOptionalStaleCallback() != null) {
            logical.getOptionalStaleCallback().stale();
        }
    }

    /**
     * Builds descriptive manifests straight from the engine without reading or changing any
     * registry, so the type id and format are null; an unknown resource class throws.
     */
    public PublisherResourceManifest[] getPhysicalManifests(PublisherLogicalResource publisherLogicalResource) {
        if (publisherLogicalResource instanceof PublisherLogicalResourceStatement) {
            PublisherLogicalResourceStatement stmt = (PublisherLogicalResourceStatement) publisherLogicalResource;
            TargetResourceRow target = XMLMapUtil.populateTargetStmt(stmt.getEngine(), stmt.getStmt());
            Definition def = new Definition();
            def.setProperties(EventAdapterUtil.getProperties((EventTypeSPI) stmt.getStmt().getEventType(), false));
            return new PublisherResourceManifest[] {new PublisherResourceManifest(null, null, def, target)};
        }
        else if (publisherLogicalResource instanceof PublisherLogicalResourceEngine) {
            PublisherLogicalResourceEngine engine = (PublisherLogicalResourceEngine) publisherLogicalResource;
            TargetResourceRow target = getMetricsTarget(engine.getEngine().getURI(), engine.getType());
            Definition def = getMetricsDefinition(engine.getType());
            return new PublisherResourceManifest[] {new PublisherResourceManifest(null, null, def, target)};
        }
        else if (publisherLogicalResource instanceof PublisherLogicalResourceFilteredStatements) {
            // currently send only up to 10 statements, as few as 0
            PublisherLogicalResourceFilteredStatements filter = (PublisherLogicalResourceFilteredStatements) publisherLogicalResource;
            List<EPStatement> statements = getStatements(filter.getEngine(), filter.getFilter());

            PublisherResourceManifest[] manifests;
            // The manifest count is capped at 10. Example: 14 matching statements give 10
            // manifests for the first 10 names in sorted order, 3 give 3, and none give an empty
            // array.
            if (statements.size() > 10) {
                manifests = new PublisherResourceManifest[10];
            }
            else {
                manifests = new PublisherResourceManifest[statements.size()];
            }

            for (int i = 0; i < manifests.length; i++) {
                TargetResourceRow target = XMLMapUtil.populateTargetStmt(filter.getEngine(), statements.get(i));
                Definition def = new Definition();
                def.setProperties(EventAdapterUtil.getProperties((EventTypeSPI) statements.get(i).getEventType(), false));
                manifests[i] = new PublisherResourceManifest(null, null, def, target);
            }
            return manifests;
        }
        else if (publisherLogicalResource instanceof PublisherLogicalResourceOnDemandQuery) {
            PublisherLogicalResourceOnDemandQuery ondemand = (PublisherLogicalResourceOnDemandQuery) publisherLogicalResource;
            TargetResourceRow target = XMLMapUtil.populateTargetOnDemand(ondemand);
            Definition def = new Definition();
            def.setProperties(EventAdapterUtil.getProperties((EventTypeSPI) ondemand.getPreparedQuery().getEventType(), false));
            return new PublisherResourceManifest[] {new PublisherResourceManifest(null, null, def, target)};
        }
        else if (publisherLogicalResource instanceof PublisherLogicalResourceVariable) {
            PublisherLogicalResourceVariable variable = (PublisherLogicalResourceVariable) publisherLogicalResource;
            TargetResourceRow target = XMLMapUtil.populateTargetVariable(variable.getEngine().getURI(), variable.getVariableName());
            Definition def = new Definition();
            XMLMapUtil.populateDefinitionVariable(variable.getReader(), def);
            return new PublisherResourceManifest[] {new PublisherResourceManifest(null, null, def, target)};
        }
        throw new RuntimeException("Unknown publisher logical resource '" + publisherLogicalResource + "'");
    }

    /**
     * Returns matching statements sorted by name, so the cap in getPhysicalManifests keeps the
     * same statements from call to call when nothing changes.
     */
    private static List<EPStatement> getStatements(EPServiceProvider engine, ExprNode filter) {
        List<EPStatement> statements = new ArrayList<EPStatement>();
        for (String stmtName : engine.getEPAdministrator().getStatementNames()) {
            EPStatementSPI stmt = (EPStatementSPI) engine.getEPAdministrator().getStatement(stmtName);
            if (stmt != null && StatementExpressionUtil.evaluateStatement(filter, stmt)) {
                statements.add(stmt);
            }
        }

        Collections.sort(statements, new Comparator<EPStatement>() {
            public int compare(EPStatement o1, EPStatement o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });

        return statements;
    }

    /**
     * A single statement subscription stores the stale callback, starts a handler with the
     * requested iterate settings and filter, and registers destroy interest so
     * handleStatementDestroyed can release it.
     */
    private void startPublishedInternalStmt(PublisherEntryLogical logicalEntry, PublisherLogicalResourceStatement published, int resourceId, String optionalActivationId, PublisherStaleCallback staleCallback, ChannelPublisher channelPublisher) {
        if (staleCallback == null) {
            log.error("No stale callback provided for statement subscription, one is required");
        }

        // publishTypeInfo is false here, whereas the filtered-set paths pass true.
        PublisherConcreteResourceStmt concrete = handleStartRTStatement(published.getEngine(), published.getStmt(), published.getIterate(), published.getOptionalFilterExpression(), resourceId, optionalActivationId, false, channelPublisher);
        Set<PublisherConcreteResource> concreteSet = new HashSet<PublisherConcreteResource>();
        concreteSet.add(concrete);

        EngineStateListener engineStateListener = getAssertEngineStateListener(published.getEngine());
        engineStateListener.addDestroyInterest(published.getStmt().getName(), resourceId);

        logicalEntry.setOptionalStaleCallback(staleCallback);
        // The concrete set is replaced with a new set of one key, which removePublished walks when
        // the id is removed.
        logicalEntry.setConcreteResources(concreteSet);
    }

    /**
     * Returns the concrete key for this statement subscription, either sharing an existing handler
     * or creating one; callers add the key to their logical entry's concrete set.
     */
    private PublisherConcreteResourceStmt handleStartRTStatement(EPServiceProviderSPI engine, EPStatementSPI stmt, LogicalResourceIterate iterate, String optionalFilterExpression, int resourceId, String optionalActivationId, boolean publishTypeInfo, ChannelPublisher channelPublisher) {
        // The key includes the iterate settings and the filter expression, so the same statement
        // with a different filter gets its own handler.
        PublisherConcreteResourceStmt concreteKey = new PublisherConcreteResourceStmt(engine.getURI(), stmt.getName(), iterate, optionalFilterExpression);
        PublisherEntryConcrete entry = concreteResources.get(concreteKey);
        if (entry != null) {
            entry.addResourceId(resourceId);
            
            // Example: with no iterate and activation id "a1", the shared handler is refreshed
            // with "a1"; with iterate settings whose isIterateNow is false, or with no activation
            // id, only the resource id is added.
            if (iterate == null || iterate.isIterateNow()) {
                if (optionalActivationId != null) {
                    ((PublisherHandlerRefreshable) entry.getPhysicalPublisher()).refresh(optionalActivationId);
                }
            }
            return concreteKey;
        }

        PublisherConcreteTypeStmt concreteTypeKey = new PublisherConcreteTypeStmt(engine.getURI(), stmt.getName());
        PublisherEntryType entryType = concreteTypes.get(concreteTypeKey);
        // A missing type entry usually means handleStatementDestroyed removed it after
        // addPublished ran, which is what the message hints at.
        if (entryType == null) {
            throw new RuntimeException("No type information was found and the type information provided earlier may be outdated, please re-subscribe (was the statement destroyed and re-created?)");
        }

        int typeId = entryType.getTypeId();
        // The serializer and the handler use the statement's current event type, and the handler
        // publishes under the type id from the cached entry.
        EventByteSerializer serializer = new EventByteSerializer(stmt.getEventType());
        PublisherHandlerStmt handler = new PublisherHandlerStmt(engine, stmt, optionalFilterExpression, typeId, concreteKey, serializer, engine.getSchedulingService(), channelPublisher, publishTypeInfo, publisherWorkQueue, iterate, optionalActivationId);
        Definition def = new Definition();
        def.setProperties(EventAdapterUtil.getProperties((EventTypeSPI) stmt.getEventType(), false));
        entry = new PublisherEntryConcrete(resourceId, entryType, handler);
        concreteResources.put(concreteKey, entry);
        return concreteKey;
    }
}
