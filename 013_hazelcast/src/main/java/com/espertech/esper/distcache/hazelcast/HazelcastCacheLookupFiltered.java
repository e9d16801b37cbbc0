/*
 * Answers a virtual data window lookup by turning the lookup keys into a Hazelcast SQL predicate
 * over the cache and converting the matching values into events. The constructor builds one type
 * caster per lookup field, hash fields first and then btree fields, and lookup walks the keys
 * array in that same order, so keys, casters and fields share one index. Hash fields become
 * equality or is-null tests, and btree fields become comparisons or ranges. A null comparison key
 * or range endpoint returns the empty set without querying the cache.
 */
package com.espertech.esper.distcache.hazelcast;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.hook.VirtualDataWindowKeyRange;
import com.espertech.esper.client.hook.VirtualDataWindowLookupContext;
import com.espertech.esper.client.hook.VirtualDataWindowLookupFieldDesc;
import com.espertech.esper.client.hook.VirtualDataWindowLookupOp;
import com.espertech.esper.distcache.common.base.CacheLookup;
import com.espertech.esper.distcache.common.base.CommonCacheUtil;
import com.espertech.esper.util.JavaClassHelper;
import com.espertech.esper.util.SimpleTypeCaster;
import com.espertech.esper.util.SimpleTypeCasterFactory;
import com.hazelcast.query.SqlPredicate;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HazelcastCacheLookupFiltered implements CacheLookup {
    private static Log log = LogFactory.getLog(HazelcastCacheLookupFiltered.class);

    private final HazelcastVirtualDW vdw;
    private final VirtualDataWindowLookupContext lookupContext;
    /**
     * One entry per hash field, then one per btree field; an entry is null when the property type
     * and the lookup value type box to the same class, so the key is rendered without conversion.
     */
    private final SimpleTypeCaster[] casters;

    public HazelcastCacheLookupFiltered(HazelcastVirtualDW vdw, VirtualDataWindowLookupContext lookupContext) {
        this.vdw = vdw;
        this.lookupContext = lookupContext;
        List<SimpleTypeCaster> casterList = new ArrayList<SimpleTypeCaster>();
        for (VirtualDataWindowLookupFieldDesc hashField : lookupContext.getHashFields()) {
            Class propertyType = vdw.getContext().getEventType().getPropertyType(hashField.getPropertyName());
            SimpleTypeCaster caster = null;
            // Comparing boxed types lets int and Integer count as equal, so an int property looked
            // up with an Integer gets no caster, while differing types get a caster built from the
            // lookup value type toward the property type.
            if (JavaClassHelper.getBoxedType(propertyType) != JavaClassHelper.getBoxedType(hashField.getLookupValueType())) {
                caster = SimpleTypeCasterFactory.getCaster(hashField.getLookupValueType(), propertyType);
            }
            casterList.add(caster);
        }
        // Btree casters are appended after all hash casters, and lookup depends on this order when
        // indexing casters by count.
        for (VirtualDataWindowLookupFieldDesc btreeField : lookupContext.getBtreeFields()) {
            Class propertyType = vdw.getContext().getEventType().getPropertyType(btreeField.getPropertyName());
            SimpleTypeCaster caster = null;
            if (JavaClassHelper.getBoxedType(propertyType) != JavaClassHelper.getBoxedType(btreeField.getLookupValueType())) {
                caster = SimpleTypeCasterFactory.getCaster(btreeField.getLookupValueType(), propertyType);
            }
            casterList.add(caster);
        }
        casters = casterList.toArray(new SimpleTypeCaster[casterList.size()]);
    }

    /**
     * Builds the predicate text and runs it against the cache, e.g. hash field a with key 5 and
     * btree field b with GREATER and key 3 give a=5 and b>3.
     */
    public Set<EventBean> lookup(Object[] keys, EventBean[] eventsPerStream) {

        StringWriter buf = new StringWriter();

        String delimiter = "";
        int count = 0;
        for (VirtualDataWindowLookupFieldDesc hashField : lookupContext.getHashFields()) {
            Object key = keys[count];

            buf.append(delimiter);
            buf.append(hashField.getPropertyName());
            // A null hash key becomes an is-null test rather than being dropped, so it still
            // restricts the query.
            if (key == null) {
                buf.append(" is null");
            } else {
                buf.append("=");
                buf.append(renderString(key, casters[count]));
            }
            // Set only after the first hash field, so the first clause gets no leading and.
            delimiter = " and ";
            count++;
        }

        for (VirtualDataWindowLookupFieldDesc btreeField : lookupContext.getBtreeFields()) {
            Object key = keys[count];

            buf.append(delimiter);
            buf.append(btreeField.getPropertyName());
            // A comparison against null matches no rows.
            if (key == null) {
                return CommonCacheUtil.EMPTY_SET;
            }
            if (btreeField.getOperator() == VirtualDataWindowLookupOp.GREATER) {
                buf.append(">");
                buf.append(renderString(key, casters[count]));
            } else if (btreeField.getOperator() == VirtualDataWindowLookupOp.LESS) {
                buf.append("<");
                buf.append(renderString(key, casters[count]));
            } else if (btreeField.getOperator() == VirtualDataWindowLookupOp.GREATER_OR_EQUAL) {
                buf.append(">=");
                buf.append(renderString(key, casters[count]));
            } else if (btreeField.getOperator() == VirtualDataWindowLookupOp.LESS_OR_EQUAL) {
                buf.append("<=");
                buf.append(renderString(key, casters[count]));
            } else if (btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_CLOSED ||
                    btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_HALF_CLOSED ||
                    btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_HALF_OPEN ||
                    btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_OPEN) {
                // For range operators the key slot holds a VirtualDataWindowKeyRange rather than a
                // single value, and both endpoints use the same caster.
                VirtualDataWindowKeyRange range = (VirtualDataWindowKeyRange) keys[count];
                if (range.getStart() == null || range.getEnd() == null) {
                    return CommonCacheUtil.EMPTY_SET;
                }
                // Low end is exclusive for HALF_CLOSED and OPEN, inclusive otherwise; e.g.
                // HALF_OPEN on price with 10 and 20 renders price>=10 and price<20.
                if (btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_HALF_CLOSED || btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_OPEN) {
                    buf.append(">");
                } else {
                    buf.append(">=");
                }
                buf.append(renderString(range.getStart(), casters[count]));
                buf.append(" and ");
                buf.append(btreeField.getPropertyName());
                if (btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_HALF_OPEN || btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_OPEN) {
                    buf.append("<");
                } else {
                    buf.append("<=");
                }
                buf.append(renderString(range.getEnd(), casters[count]));
            }
            count++;
        }

        String queryText = buf.toString();

        long startTime = 0;
        // Timing is taken only when debug logging is on, so the nanoTime calls cost nothing
        // otherwise.
        if (log.isDebugEnabled()) {
            log.debug("For named window '" + vdw.getContext().getNamedWindowName() + " lookup by statement named '" + CommonCacheUtil.getQueryStatementInfo(lookupContext) + "' query '" + queryText + "' thread " + Thread.currentThread());
            startTime = System.nanoTime();
        }

        // Hazelcast evaluates the predicate against each stored value and returns the matching
        // values, not their keys.
        Collection values = vdw.getCache().values(new SqlPredicate(queryText));

        if (log.isDebugEnabled()) {
            long deltaTime = System.nanoTime() - startTime;
            log.debug("Thread " + Thread.currentThread() + " took " + deltaTime / 1000000.0 + " msec for " + values.size() + " rows");
        }

        // Returns the shared empty set rather than allocating a new one.
        if (values.isEmpty()) {
            return CommonCacheUtil.EMPTY_SET;
        }

        Set<EventBean> result = new HashSet<EventBean>();
        for (Object value : values) {
            // Values that the bean getter maps to null are skipped rather than added.
            EventBean event = vdw.getBeanGetter().valueToBean(value);
            if (event != null) {
                result.add(event);
            }
        }
        return result;
    }

    /**
     * Casts the value when a caster is given, then renders it as a predicate literal: strings are
     * quoted with embedded single quotes doubled, so it's becomes 'it''s', and anything else uses
     * toString; callers pass only non-null values.
     */
    private String renderString(Object value, SimpleTypeCaster caster) {
        if (caster != null) {
            value = caster.cast(value);
        }
        if (value instanceof String) {
            return "'" + value.toString().replace("'", "''") + "'";
        } else {
            return value.toString();
        }
    }
}
