/*
 * Runs an Esper virtual data window lookup as a Coherence filter query on the window's named
 * cache. The constructor builds one caster slot for each hash field, followed by one for each
 * btree field, so slot i matches keys[i] in lookup. lookup makes an equality filter for each hash
 * field and comparison filters for each btree field. When there is more than one filter, it joins
 * them with AllFilter. It then queries the cache with entrySet(filter) and turns each stored value
 * back into an EventBean through the window's bean getter. Property names become getter method
 * names, which the filters use to extract values.
 */
package com.espertech.esper.distcache.coherence;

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
import com.tangosol.util.Filter;
import com.tangosol.util.filter.AllFilter;
import com.tangosol.util.filter.BetweenFilter;
import com.tangosol.util.filter.EqualsFilter;
import com.tangosol.util.filter.GreaterEqualsFilter;
import com.tangosol.util.filter.GreaterFilter;
import com.tangosol.util.filter.LessEqualsFilter;
import com.tangosol.util.filter.LessFilter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CoherenceCacheLookupFiltered implements CacheLookup {
    private static Log log = LogFactory.getLog(CoherenceCacheLookupFiltered.class);

    private final CoherenceVirtualDW vdw;
    private final VirtualDataWindowLookupContext lookupContext;
    /**
     * Parallel to the hash fields and then the btree fields of the lookup context. A null slot
     * means the key value is used as is.
     */
    private final SimpleTypeCaster[] casters;

    public CoherenceCacheLookupFiltered(CoherenceVirtualDW vdw, VirtualDataWindowLookupContext lookupContext) {
        this.vdw = vdw;
        this.lookupContext = lookupContext;

        List<SimpleTypeCaster> casterList = new ArrayList<SimpleTypeCaster>();
        for (VirtualDataWindowLookupFieldDesc hashField : lookupContext.getHashFields()) {
            Class propertyType = vdw.getContext().getEventType().getPropertyType(hashField.getPropertyName());
            SimpleTypeCaster caster = null;
            // Boxed types are compared so that a primitive and its wrapper, such as int and
            // Integer, count as the same and need no caster. A caster is only built when the
            // lookup value type and the property type really differ, for example an Integer key
            // against a Long property.
            if (JavaClassHelper.getBoxedType(propertyType) != JavaClassHelper.getBoxedType(hashField.getLookupValueType())) {
                caster = SimpleTypeCasterFactory.getCaster(hashField.getLookupValueType(), propertyType);
            }
            casterList.add(caster);
        }
        // Btree casters are appended after all hash casters, which is the same order lookup uses
        // when it walks keys with its single counter.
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
     * keys holds one value for each hash field, then one for each btree field, in the order the
     * lookup context lists them. A range operator expects a VirtualDataWindowKeyRange in its slot.
     * eventsPerStream is not used.
     */
    public Set<EventBean> lookup(Object[] keys, EventBean[] eventsPerStream) {

        List<Filter> filters = new ArrayList<Filter>();
        // One counter indexes both keys and casters across the hash fields and then the btree
        // fields.
        int count = 0;
        for (VirtualDataWindowLookupFieldDesc hashField : lookupContext.getHashFields()) {
            String fieldName = getBeanStandardGetter(hashField.getPropertyName());
            // A null key stays null through cast, so the equality filter then compares against
            // null.
            filters.add(new EqualsFilter(fieldName, cast(casters[count], keys[count])));
            count++;
        }

        for (VirtualDataWindowLookupFieldDesc btreeField : lookupContext.getBtreeFields()) {
            String fieldName = getBeanStandardGetter(btreeField.getPropertyName());
            if (btreeField.getOperator() == VirtualDataWindowLookupOp.GREATER) {
                Object casted = cast(casters[count], keys[count]);
                // The cast to Comparable fails with a ClassCastException if the key value is not
                // Comparable.
                filters.add(new GreaterFilter(fieldName, (Comparable) casted));
            } else if (btreeField.getOperator() == VirtualDataWindowLookupOp.LESS) {
                Object casted = cast(casters[count], keys[count]);
                filters.add(new LessFilter(fieldName, (Comparable) casted));
            } else if (btreeField.getOperator() == VirtualDataWindowLookupOp.GREATER_OR_EQUAL) {
                Object casted = cast(casters[count], keys[count]);
                filters.add(new GreaterEqualsFilter(fieldName, (Comparable) casted));
            } else if (btreeField.getOperator() == VirtualDataWindowLookupOp.LESS_OR_EQUAL) {
                Object casted = cast(casters[count], keys[count]);
                filters.add(new LessEqualsFilter(fieldName, (Comparable) casted));
            } else if (btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_CLOSED ||
                    btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_HALF_CLOSED ||
                    btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_HALF_OPEN ||
                    btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_OPEN) {
                // Both range ends use the field's one caster, so start and end are converted the
                // same way.
                VirtualDataWindowKeyRange range = (VirtualDataWindowKeyRange) keys[count];
                Object castedStart = cast(casters[count], range.getStart());
                Object castedEnd = cast(casters[count], range.getEnd());
                if (btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_CLOSED) {
                    // A closed range becomes a single BetweenFilter that includes both ends.
                    filters.add(new BetweenFilter(fieldName, (Comparable) castedStart, (Comparable) castedEnd));
                } else {
                    // Half-open includes the start and excludes the end, half-closed does the
                    // reverse, and open excludes both. For example, RANGE_HALF_OPEN with a range
                    // of 5 to 10 gives filters for >= 5 and < 10.
                    boolean includeStart = btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_HALF_OPEN;
                    boolean includeEnd = btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_HALF_CLOSED;
                    Filter startFilter = includeStart ? new GreaterEqualsFilter(fieldName, (Comparable) castedStart) : new GreaterFilter(fieldName, (Comparable) castedStart);
                    Filter endFilter = includeEnd ? new LessEqualsFilter(fieldName, (Comparable) castedEnd) : new LessFilter(fieldName, (Comparable) castedEnd);
                    filters.add(startFilter);
                    filters.add(endFilter);
                }
            }
            // The counter advances even for an operator that matches no branch, which keeps later
            // key slots aligned with their fields.
            count++;
        }

        Filter filter;
        // A single filter is used directly. Otherwise AllFilter requires every filter to match.
        if (filters.size() == 1) {
            filter = filters.get(0);
        }
        else {
            filter = new AllFilter(filters.toArray(new Filter[filters.size()]));
        }

        // The start time is only taken when debug logging is on, and the elapsed time is only
        // computed under the same check.
        long startTime = 0;
        if (log.isDebugEnabled()) {
            log.debug("For named window '" + vdw.getContext().getNamedWindowName() +
                    " lookup by statement named '" + CommonCacheUtil.getQueryStatementInfo(lookupContext) + "' query '" +
                    filter + "' thread " + Thread.currentThread());
            startTime = System.nanoTime();
        }
        Set<Map.Entry> entries = vdw.getCache().entrySet(filter);
        if (log.isDebugEnabled()) {
            long deltaTime = System.nanoTime() - startTime;
            log.debug("Thread " + Thread.currentThread() + " took " + (deltaTime / 1E6) + " msec for " + entries.size() + " rows");
        }

        // An empty result returns the shared empty set rather than a new one.
        if (entries.isEmpty()) {
            return CommonCacheUtil.EMPTY_SET;
        }

        Set<EventBean> result = new HashSet<EventBean>();
        for (Map.Entry entry : entries) {
            // Entries whose value the bean getter cannot turn into an event come back null and are
            // left out.
            EventBean event = vdw.getBeanGetter().valueToBean(entry.getValue());
            if (event == null) {
                continue;
            }
            result.add(event);
        }
        return result;
    }

    /**
     * A null value or a null caster passes the value through unchanged. Otherwise the caster's
     * result is returned.
     */
    private Object cast(SimpleTypeCaster caster, Object valueToCast) {
        if (valueToCast == null || caster == null) {
            return valueToCast;
        }
        return caster.cast(valueToCast);
    }

    /**
     * Capitalises the first letter and prefixes "get", so "price" becomes "getPrice". The property
     * name must be non-empty for substring and charAt to work.
     */
    private String getBeanStandardGetter(String propertyName) {
        String fieldNameSubs = propertyName.substring(1);
        return "get" + Character.toUpperCase(propertyName.charAt(0)) + fieldNameSubs;
    }
}
