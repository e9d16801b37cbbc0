/*
 * Answers a filtered lookup against a named window backed by an Ehcache cache by turning the
 * lookup key values into an Ehcache search query. The constructor builds one query builder item
 * per hash field and then one per btree field, in that order. Each item is bound to the cache's
 * search attribute of the same property name and gets a numeric coercer when the event property
 * type differs from the lookup value type. On each lookup the key values are handed to the items
 * by position, the query runs with values included, and each result value becomes an event through
 * the bean getter.
 */
package com.espertech.esper.distcache.terracotta;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventType;
import com.espertech.esper.client.hook.VirtualDataWindowKeyRange;
import com.espertech.esper.client.hook.VirtualDataWindowLookupContext;
import com.espertech.esper.client.hook.VirtualDataWindowLookupFieldDesc;
import com.espertech.esper.client.hook.VirtualDataWindowLookupOp;
import com.espertech.esper.distcache.common.base.CacheLookup;
import com.espertech.esper.distcache.common.base.CommonCacheUtil;
import com.espertech.esper.util.JavaClassHelper;
import com.espertech.esper.util.SimpleNumberCoercer;
import com.espertech.esper.util.SimpleNumberCoercerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.sf.ehcache.search.Attribute;
import net.sf.ehcache.search.Query;
import net.sf.ehcache.search.Result;
import net.sf.ehcache.search.Results;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TerracottaCacheLookupFiltered implements CacheLookup {

    private static Log log = LogFactory.getLog(TerracottaCacheLookupFiltered.class);

    private final TerracottaVirtualDW vdw;
    private final VirtualDataWindowLookupContext lookupContext;
    /**
     * Ordered like the key values passed to lookup: hash field items first, at indexes 0 to
     * hashFields-1, then btree field items.
     */
    private final QueryBuilderItem[] items;

    public TerracottaCacheLookupFiltered(TerracottaVirtualDW vdw, VirtualDataWindowLookupContext lookupContext) {
        this.vdw = vdw;
        this.lookupContext = lookupContext;

        List<QueryBuilderItem> itemList = new ArrayList<QueryBuilderItem>();
        // Hash fields always compare for equality; when a coercer exists it converts the key
        // before the value reaches the equality criterion.
        for (VirtualDataWindowLookupFieldDesc hashField : lookupContext.getHashFields()) {
            Attribute hashAttribute = vdw.getCache().getSearchAttribute(hashField.getPropertyName());
            SimpleNumberCoercer coercer = getCoercer(hashField.getPropertyName(), vdw.getContext().getEventType(), hashField.getLookupValueType());

            QueryBuilderItem item = new QueryBuilderItemHash(hashAttribute);
            if (coercer != null) {
                item = new QueryBuilderItemCoercing(item, coercer);
            }
            itemList.add(item);
        }
        for (VirtualDataWindowLookupFieldDesc btreeField : lookupContext.getBtreeFields()) {
            Attribute btreeAttribute = vdw.getCache().getSearchAttribute(btreeField.getPropertyName());
            SimpleNumberCoercer coercer = getCoercer(btreeField.getPropertyName(), vdw.getContext().getEventType(), btreeField.getLookupValueType());

            QueryBuilderItem item = null;
            // Single-value comparisons get a coercing wrapper. Range operators take the coercer
            // directly, because their key is a range object whose two ends must each be converted.
            switch (btreeField.getOperator()) {
                case EQUALS:
                    item = new QueryBuilderItemHash(btreeAttribute);
                    if (coercer != null) {
                        item = new QueryBuilderItemCoercing(item, coercer);
                    }
                    break;
                case LESS:
                    item = new QueryBuilderItemLT(btreeAttribute);
                    if (coercer != null) {
                        item = new QueryBuilderItemCoercing(item, coercer);
                    }
                    break;
                case LESS_OR_EQUAL:
                    item = new QueryBuilderItemLE(btreeAttribute);
                    if (coercer != null) {
                        item = new QueryBuilderItemCoercing(item, coercer);
                    }
                    break;
                case GREATER_OR_EQUAL:
                    item = new QueryBuilderItemGE(btreeAttribute);
                    if (coercer != null) {
                        item = new QueryBuilderItemCoercing(item, coercer);
                    }
                    break;
                case GREATER:
                    item = new QueryBuilderItemGT(btreeAttribute);
                    if (coercer != null) {
                        item = new QueryBuilderItemCoercing(item, coercer);
                    }
                    break;
                case RANGE_OPEN:
                case RANGE_CLOSED:
                case RANGE_HALF_OPEN:
                case RANGE_HALF_CLOSED:
                    item = new QueryBuilderItemRange(btreeAttribute, btreeField.getOperator(), coercer);
                    break;
                // Negated ranges add no criterion, so the query does not restrict that field at
                // all.
                case NOT_RANGE_OPEN:
                case NOT_RANGE_CLOSED:
                case NOT_RANGE_HALF_OPEN:
                case NOT_RANGE_HALF_CLOSED:
                    item = new QueryBuilderItemNull();
                    break;
                default:
                    break;
            }
            itemList.add(item);
        }

        items = itemList.toArray(new QueryBuilderItem[itemList.size()]);
    }

    public Set<EventBean> lookup(Object[] objects, EventBean[] eventBeans) {

        Query query = vdw.getCache().createQuery();
        // Results must carry values because each result value is converted to an event below.
        query.includeValues();

        for (int i = 0; i < items.length; i++) {
            // A btree comparison against null, or a range with a null end, matches no rows.
            Object key = objects[i];
            // An index at or past the hash field count means a btree item. For example, with 1
            // hash field and keys {"A", null}, i = 1 has a null key and the lookup returns empty
            // without running the query. Hash keys are not checked here.
            if (i >= lookupContext.getHashFields().size() && (key == null || key instanceof VirtualDataWindowKeyRange &&
                    (((VirtualDataWindowKeyRange) key).getStart() == null || ((VirtualDataWindowKeyRange) key).getEnd() == null))) {
                return Collections.emptySet();
            }
            items[i].add(query, key);
        }


        // Timing is only measured when debug logging is on; otherwise startTime stays 0 and is
        // never read.
        long startTime = 0;
        if (log.isDebugEnabled()) {
            log.debug("For named window '" + vdw.getContext().getNamedWindowName() + " lookup by statement named '" + CommonCacheUtil.getQueryStatementInfo(lookupContext) + "' query '" + query + "' thread " + Thread.currentThread());
            startTime = System.nanoTime();
        }
        Results results = query.execute();

        if (log.isDebugEnabled()) {
            long delta = System.nanoTime() - startTime;
            log.debug("Thread " + Thread.currentThread() + " took " + (delta / 1000000d) + " msec for " + results.size() + " rows");
        }

        // An empty result returns the immutable shared empty set instead of allocating a HashSet.
        int size = results.size();
        if (size == 0) {
            return Collections.emptySet();
        }

        // Results whose value the bean getter turns into null are dropped, and the set collapses
        // events that are equal.
        Set<EventBean> set = new HashSet<EventBean>();
        for (Result result : results.all()) {
            EventBean event = vdw.getBeanGetter().valueToBean(result.getValue());
            if (event != null) {
                set.add(event);
            }
        }

        return set;
    }

    /**
     * Returns a coercer that converts the lookup value to the property's type, or null when no
     * conversion is needed. A range key always requests a Double-to-property coercer. An Integer
     * lookup against a Long property uses the boxed pair (Integer, Long). Identical types, or any
     * non-numeric pair, yield null.
     */
    private SimpleNumberCoercer getCoercer(String propertyName, EventType eventType, Class lookupValueType) {
        Class propertyType = eventType.getPropertyType(propertyName);
        if (lookupValueType == VirtualDataWindowKeyRange.class) {
            return SimpleNumberCoercerFactory.getCoercer(Double.class, propertyType);
        }
        if (propertyType == lookupValueType) {
            return null;
        }
        if (JavaClassHelper.isNumeric(propertyType) && JavaClassHelper.isNumeric(lookupValueType)) {
            return SimpleNumberCoercerFactory.getCoercer(JavaClassHelper.getBoxedType(lookupValueType), JavaClassHelper.getBoxedType(propertyType));
        }
        return null;
    }

    /**
     * Adds one criterion for a single key value to the query; the implementations differ only in
     * which comparison they apply.
     */
    private interface QueryBuilderItem {
        public void add(Query query, Object object);
    }

    private abstract class QueryBuilderItemBase implements QueryBuilderItem {
        protected final Attribute attribute;

        protected QueryBuilderItemBase(Attribute attribute) {
            this.attribute = attribute;
        }
    }

    private class QueryBuilderItemHash extends QueryBuilderItemBase {
        private QueryBuilderItemHash(Attribute attribute) {
            super(attribute);
        }

        public void add(Query query, Object object) {
            query.addCriteria(attribute.eq(object));
        }
    }

    private class QueryBuilderItemGT extends QueryBuilderItemBase {
        private QueryBuilderItemGT(Attribute attribute) {
            super(attribute);
        }

        public void add(Query query, Object object) {
            query.addCriteria(attribute.gt(object));
        }
    }

    private class QueryBuilderItemLT extends QueryBuilderItemBase {
        private QueryBuilderItemLT(Attribute attribute) {
            super(attribute);
        }

        public void add(Query query, Object object) {
            query.addCriteria(attribute.lt(object));
        }
    }

    private class QueryBuilderItemGE extends QueryBuilderItemBase {
        private QueryBuilderItemGE(Attribute attribute) {
            super(attribute);
        }

        public void add(Query query, Object object) {
            query.addCriteria(attribute.ge(object));
        }
    }

    private class QueryBuilderItemLE extends QueryBuilderItemBase {
        private QueryBuilderItemLE(Attribute attribute) {
            super(attribute);
        }

        public void add(Query query, Object object) {
            query.addCriteria(attribute.le(object));
        }
    }

    /**
     * Maps the four range operators onto between with inclusive flags. Open excludes both ends,
     * closed includes both, half-open includes only the start, and half-closed includes only the
     * end.
     */
    private class QueryBuilderItemRange extends QueryBuilderItemBase {
        private final VirtualDataWindowLookupOp operator;
        private final SimpleNumberCoercer coercer;

        private QueryBuilderItemRange(Attribute attribute, VirtualDataWindowLookupOp operator, SimpleNumberCoercer coercer) {
            super(attribute);
            this.operator = operator;
            this.coercer = coercer;
        }

        public void add(Query query, Object object) {
            VirtualDataWindowKeyRange range = (VirtualDataWindowKeyRange) object;
            Object start = range.getStart();
            Object end = range.getEnd();
            // Both ends are cast to Number before coercion, so a coercer here expects numeric
            // range ends.
            if (coercer != null) {
                start = coercer.coerceBoxed((Number) start);
                end = coercer.coerceBoxed((Number) end);
            }

            switch (operator) {
                case RANGE_OPEN:
                    query.addCriteria(attribute.between(start, end, false, false));
                    break;
                case RANGE_CLOSED:
                    query.addCriteria(attribute.between(start, end, true, true));
                    break;
                case RANGE_HALF_OPEN:
                    query.addCriteria(attribute.between(start, end, true, false));
                    break;
                case RANGE_HALF_CLOSED:
                    query.addCriteria(attribute.between(start, end, false, true));
                    break;
            }
        }
    }

    /**
     * Converts the key through the coercer and passes the converted value to the wrapped item, so
     * that the criterion compares values of the attribute's type.
     */
    private class QueryBuilderItemCoercing implements QueryBuilderItem {
        private final QueryBuilderItem inner;
        private final SimpleNumberCoercer coercer;

        private QueryBuilderItemCoercing(QueryBuilderItem inner, SimpleNumberCoercer coercer) {
            this.inner = inner;
            this.coercer = coercer;
        }

        public void add(Query query, Object object) {
            Object result = coercer.coerceBoxed((Number) object);
            inner.add(query, result);
        }
    }

    /**
     * Adds nothing to the query but keeps the item array aligned with the key positions.
     */
    private class QueryBuilderItemNull implements QueryBuilderItem {
        public void add(Query query, Object object) {
            // no action
        }
    }
}
