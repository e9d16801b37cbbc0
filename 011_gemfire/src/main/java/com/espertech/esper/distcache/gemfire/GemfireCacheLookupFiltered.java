/*
 * Answers a lookup against a named window backed by a Gemfire region by building an OQL query from
 * the lookup context's hash and btree fields and the key values of each call. lookup writes the
 * query text, runs it through the cache manager's QueryService, and converts each returned row
 * into an EventBean with the window's bean getter. renderString turns every key into a literal.
 * The context is fixed at construction, so the layout of the keys array must match it on every
 * call.
 */
package com.espertech.esper.distcache.gemfire;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.hook.VirtualDataWindowKeyRange;
import com.espertech.esper.client.hook.VirtualDataWindowLookupContext;
import com.espertech.esper.client.hook.VirtualDataWindowLookupFieldDesc;
import com.espertech.esper.client.hook.VirtualDataWindowLookupOp;
import com.espertech.esper.distcache.common.base.CacheLookup;
import com.espertech.esper.distcache.common.base.CommonCacheUtil;
import com.gemstone.gemfire.cache.query.Query;
import com.gemstone.gemfire.cache.query.QueryService;
import com.gemstone.gemfire.cache.query.SelectResults;

import java.io.StringWriter;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GemfireCacheLookupFiltered implements CacheLookup {
    private final static Log log = LogFactory.getLog(GemfireCacheLookupFiltered.class);

    private final GemfireVirtualDW vdw;
    private final VirtualDataWindowLookupContext lookupContext;

    public GemfireCacheLookupFiltered(GemfireVirtualDW vdw, VirtualDataWindowLookupContext lookupContext) {
        this.vdw = vdw;
        this.lookupContext = lookupContext;
    }

    /**
     * keys holds one value per hash field, in order, then one per btree field; count runs across
     * both loops so the btree values start right after the hash values. For hash fields a and b
     * with keys {5, null}, the text becomes "SELECT DISTINCT * FROM <region path> where a=5 and b
     * is null".
     */
    public Set<EventBean> lookup(Object[] keys, EventBean[] eventsPerStream) {

        QueryService queryService = vdw.getCacheManager().getQueryService();

        // build query text
        StringWriter buf = new StringWriter();

        buf.append("SELECT DISTINCT * FROM ");
        buf.append(vdw.getCache().getFullPath());
        buf.append(" where ");

        // Empty for the first condition so that it follows " where " directly; the hash loop
        // switches it to " and " after each field.
        String delimiter = "";
        int count = 0;
        for (VirtualDataWindowLookupFieldDesc hashField : lookupContext.getHashFields()) {
            Object key = keys[count];
            buf.append(delimiter);
            buf.append(hashField.getPropertyName());
            if (key == null) {
                buf.append(" is null");
            } else {
                buf.append("=");
                buf.append(renderString(key));
            }

            delimiter = " and ";
            count++;
        }

        for (VirtualDataWindowLookupFieldDesc btreeField : lookupContext.getBtreeFields()) {

            // For the single-bound operators this is the bound itself; for the range operators it
            // is a VirtualDataWindowKeyRange and is read again below as one.
            Object key = keys[count];
            buf.append(delimiter);
            buf.append(btreeField.getPropertyName());

            if (btreeField.getOperator() == VirtualDataWindowLookupOp.GREATER) {
                buf.append(">");
                buf.append(renderString(key));
            } else if (btreeField.getOperator() == VirtualDataWindowLookupOp.LESS) {
                buf.append("<");
                buf.append(renderString(key));
            } else if (btreeField.getOperator() == VirtualDataWindowLookupOp.GREATER_OR_EQUAL) {
                buf.append(">=");
                buf.append(renderString(key));
            } else if (btreeField.getOperator() == VirtualDataWindowLookupOp.LESS_OR_EQUAL) {
                buf.append("<=");
                buf.append(renderString(key));
            } else if (btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_CLOSED || btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_HALF_CLOSED ||
                    btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_HALF_OPEN || btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_OPEN) {
                // A range emits two conditions on the same property: RANGE_OPEN uses > and <,
                // RANGE_CLOSED >= and <=, RANGE_HALF_OPEN >= and <, RANGE_HALF_CLOSED > and <=.
                // RANGE_HALF_OPEN on p with start 1 and end 10 gives "p>=1 and p<10".
                VirtualDataWindowKeyRange range = (VirtualDataWindowKeyRange) keys[count];

                if (btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_HALF_CLOSED ||
                        btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_OPEN) {
                    buf.append(">");
                } else {
                    buf.append(">=");
                }
                buf.append(renderString(range.getStart()));
                buf.append(" and ");

                buf.append(btreeField.getPropertyName());
                if (btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_HALF_OPEN ||
                        btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_OPEN) {
                    buf.append("<");
                } else {
                    buf.append("<=");
                }
                buf.append(renderString(range.getEnd()));
            }
            count++;
        }

        String queryText = buf.toString();

        // lookup
        Collection list;
        try {
            long startTime = 0;
            // startTime is set here, and read below, only when debug logging is enabled, so the
            // timing costs nothing otherwise.
            if (log.isDebugEnabled()) {
                log.debug("For named window '" + vdw.getContext().getNamedWindowName() + " lookup by statement " + "named '" + CommonCacheUtil.getQueryStatementInfo(lookupContext) + "' query '" + queryText + "' thread " + Thread.currentThread());
                startTime = System.nanoTime();
            }

            Query query = queryService.newQuery(queryText);
            Object result = query.execute();

            // The cast expects the query to return SelectResults; a failure here, in parsing or in
            // executing is caught below.
            SelectResults selectResults = (SelectResults) result;
            list = selectResults.asList();

            if (log.isDebugEnabled()) {
                long deltaTime = System.nanoTime() - startTime;
                log.debug("Thread " + Thread.currentThread() + " took " + (deltaTime / 1000000d) + " msec for " + list.size() + " rows");
            }
        } catch (Exception e) {
            // Every failure is rethrown unchecked with the query text in the message.
            throw new RuntimeException("Exception executing Gemfire query '" + queryText + "': " + e.getMessage(), e);
        }

        // convert to events
        if (list == null || list.isEmpty()) {
            return CommonCacheUtil.EMPTY_SET;
        }

        // The HashSet drops rows that convert to equal events, and rows the bean getter maps to
        // null are skipped.
        Set<EventBean> events = new HashSet<EventBean>();

        for (Object object : list) {
            EventBean event = vdw.getBeanGetter().valueToBean(object);
            if (event != null) {
                events.add(event);
            }
        }

        return events;
    }

    /**
     * Renders a key as a query literal: null becomes the word null, a String is wrapped in single
     * quotes with each inner quote doubled (O'Neil becomes 'O''Neil'), and anything else uses its
     * toString, so numbers stay unquoted.
     */
    private String renderString(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof String) {
            // single quotes inside a string literal are escaped by doubling
            return "'" + value.toString().replace("'", "''") + "'";
        }
        return value.toString();
    }
}
