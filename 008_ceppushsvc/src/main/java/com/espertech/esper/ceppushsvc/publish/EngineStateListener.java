/*
 * Watches engine statement lifecycle events and turns matching ones into deferred
 * publisher-service calls. Create interests map a resource id to a filter expression, and every
 * statement that a filter accepts is recorded as a destroy interest. When a recorded statement is
 * destroyed, its resources are notified. Notifications are queued on the schedule with delay 0 and
 * priority 0 rather than run inside the engine callback.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.ceppushsvc.schedule.PublishScheduleHandle;
import com.espertech.esper.ceppushsvc.schedule.PublishScheduleService;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.EPStatementStateListener;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.core.service.EPStatementSPI;
import com.espertech.esper.eeutil.common.StatementExpressionUtil;
import com.espertech.esper.epl.expression.core.ExprNode;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Statement state listener that notifies the publisher service of created and destroyed statements matching resource interests.
 */
public class EngineStateListener implements EPStatementStateListener {
    private static Log log = LogFactory.getLog(EngineStateListener.class);

    private final PublishScheduleService schedule;
    private final ChannelPublisherService publisherService;

    /**
     * Resource id to the filter that decides whether a newly created statement concerns that
     * resource.
     */
    private final Map<Integer, ExprNode> resourceFiltersCreate;
    /**
     * Statement name to the resource ids to notify when that statement is destroyed.
     */
    private final Map<String, Set<Integer>> statementInterests;

    public EngineStateListener(PublishScheduleService schedule, ChannelPublisherService publisherService) {
        this.schedule = schedule;
        this.publisherService = publisherService;
        resourceFiltersCreate = new HashMap<Integer, ExprNode>();
        statementInterests = new HashMap<String, Set<Integer>>();
    }

    public synchronized void addCreateInterest(int resourceId, final ExprNode filter) {
        resourceFiltersCreate.put(resourceId, filter);
    }

    public synchronized void removeCreateInterest(int resourceId) {
        resourceFiltersCreate.remove(resourceId);
    }

    public synchronized void addDestroyInterest(String statementName, int resourceId) {
        Set<Integer> resources = statementInterests.get(statementName);
        if (resources == null) {
            resources = new HashSet<Integer>();
            statementInterests.put(statementName, resources);
        }
        resources.add(resourceId);
    }

    /**
     * The set is dropped when it becomes empty, so a later destroy finds no entry and does
     * nothing.
     */
    public synchronized void removeDestroyInterest(String statementName, int resourceId) {
        Set<Integer> resources = statementInterests.get(statementName);
        if (resources == null) {
            return;
        }
        resources.remove(resourceId);
        if (resources.isEmpty()) {
            statementInterests.remove(statementName);
        }
    }

    /**
     * A statement can match several filters; each match gets its own scheduled notification.
     */
    public synchronized void onStatementCreate(final EPServiceProvider epServiceProvider, final EPStatement epStatement) {
        for (Map.Entry<Integer, ExprNode> entry : resourceFiltersCreate.entrySet()) {
            if (!StatementExpressionUtil.evaluateStatement(entry.getValue(), epStatement)) {
                continue;
            }

            final int resourceId = entry.getKey();
            // Recording the destroy interest here means the matching statement's later destruction
            // is reported without a separate addDestroyInterest call.
            Set<Integer> map = statementInterests.get(epStatement.getName());
            if (map == null) {
                map = new HashSet<Integer>();
                statementInterests.put(epStatement.getName(), map);
            }
            map.add(resourceId);

            // The service call runs later from the schedule, outside this listener's lock.
            schedule.add(0, new PublishScheduleHandle() {
                public int priority() {
                    return 0;
                }

                public void call() {
                    publisherService.handleStatementCreated(resourceId, (EPServiceProviderSPI) epServiceProvider, (EPStatementSPI) epStatement);
                }
            });
        }
    }

    public synchronized void onStatementStateChange(final EPServiceProvider epServiceProvider, final EPStatement epStatement) {
        if (!epStatement.isDestroyed()) {
            return;
        }
        // Removing the entry first ensures a statement's destruction is reported only once per
        // recorded resource.
        Set<Integer> resourceIds = statementInterests.remove(epStatement.getName());
        if (resourceIds == null || resourceIds.isEmpty()) {
            return;
        }
        for (final int resourceId : resourceIds) {
            schedule.add(0, new PublishScheduleHandle() {
                public int priority() {
                    return 0;
                }

                public void call() {
                    publisherService.handleStatementDestroyed(resourceId, epServiceProvider, (EPStatementSPI) epStatement);
                }
            });
        }
    }
}
