/*
 * Answers named-window lookups that carry hash and btree conditions by turning the key values into
 * an ObjectGrid object query over the cache and converting each result row to an event. The
 * constructor builds one optional type caster per hash field and then one per btree field.
 * getQueryText walks the keys in that same order, so keys, fields and casters share one index.
 * lookup builds the query text first, runs it in a transaction on the thread's session through
 * tryQuery, and renderString formats every literal.
 */
package com.espertech.esper.distcache.websphere;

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
import com.ibm.websphere.objectgrid.Session;
import com.ibm.websphere.objectgrid.query.ObjectQuery;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WebsphereCacheLookupFiltered implements CacheLookup {
    private static Log log = LogFactory.getLog(WebsphereCacheLookupFiltered.class);

    private final WebsphereVirtualDW vdw;
    private final VirtualDataWindowLookupContext lookupContext;
    /**
     * One entry per hash field followed by one per btree field; a null entry means the lookup
     * value's boxed type already equals the property's, so renderString leaves the value
     * unchanged.
     */
    private final SimpleTypeCaster[] casters;

    public WebsphereCacheLookupFiltered(WebsphereVirtualDW vdw, VirtualDataWindowLookupContext lookupContext) {
        this.vdw = vdw;
        this.lookupContext = lookupContext;

        List<SimpleTypeCaster> casterList = new ArrayList<SimpleTypeCaster>();
        for (VirtualDataWindowLookupFieldDesc hashField : lookupContext.getHashFields()) {
            Class propertyType = vdw.getContext().getEventType().getPropertyType(hashField.getPropertyName());
            SimpleTypeCaster caster = null;
            // Comparing boxed types means primitive and wrapper pairs need no caster: an int
            // property looked up with an Integer value gives Integer on both sides and stays null,
            // while a long lookup value against an int property gives Long versus Integer and gets
            // a caster built from the two types.
            if (JavaClassHelper.getBoxedType(propertyType) != JavaClassHelper.getBoxedType(hashField.getLookupValueType())) {
                caster = SimpleTypeCasterFactory.getCaster(hashField.getLookupValueType(), propertyType);
            }
            casterList.add(caster);
        }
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

    public Set<EventBean> lookup(Object[] keys, EventBean[] eventBeans) {
        String queryText = getQueryText(keys);
        // A comparison against null matches no rows.
        if (queryText == null) {
            return CommonCacheUtil.EMPTY_SET;
        }
        // The session is begun only after a query text exists, so a null query opens no
        // transaction; the commit in finally runs even when tryQuery throws.
        Session session = WebsphereCacheManagerSingleton.getInstance().getSession();
        WebsphereCacheUtil.beginSessionChecked(session);
        try {
            return tryQuery(queryText, session);
        } finally {
            WebsphereCacheUtil.commitSessionChecked(session);
        }
    }

    /**
     * Keys must be ordered hash fields first, then btree fields. For example, hash field "a" with
     * key 5 and a GREATER_OR_EQUAL btree field "b" with key "x" give "select m from C m where
     * m.a=5 and m.b>='x'". Returns null when a btree key or range end is null.
     */
    private String getQueryText(Object[] keys) {
        StringWriter buf = new StringWriter();
        buf.append("select m from ");
        buf.append(vdw.getCacheName());
        buf.append(" m where ");

        // delimiter starts empty so the first condition gets no leading " and "; count indexes
        // keys and casters together across both loops.
        String delimiter = "";
        int count = 0;
        for (VirtualDataWindowLookupFieldDesc hashField : lookupContext.getHashFields()) {
            Object key = keys[count];

            buf.append(delimiter);
            buf.append("m.");
            buf.append(hashField.getPropertyName());
            // A null hash key becomes a test such as "m.a is null" rather than "m.a=null".
            if (key == null) {
                buf.append(" is null");
            } else {
                buf.append("=");
                buf.append(renderString(key, casters[count]));
            }
            delimiter = " and ";
            count++;
        }

        for (VirtualDataWindowLookupFieldDesc btreeField : lookupContext.getBtreeFields()) {
            Object key = keys[count];

            buf.append(delimiter);
            buf.append("m.");
            buf.append(btreeField.getPropertyName());
            // Unlike a hash key, a null btree key ends the build with null, which lookup turns
            // into an empty result; the partly written buffer is dropped.
            if (key == null) {
                return null;
            }
            if (btreeField.getOperator() == VirtualDataWindowLookupOp.GREATER) {
                buf.append(">");
                buf.append(renderString(key, casters[count]));
            }
            else if (btreeField.getOperator() == VirtualDataWindowLookupOp.LESS) {
                buf.append("<");
                buf.append(renderString(key, casters[count]));
            }
            else if (btreeField.getOperator() == VirtualDataWindowLookupOp.GREATER_OR_EQUAL) {
                buf.append(">=");
                buf.append(renderString(key, casters[count]));
            }
            else if (btreeField.getOperator() == VirtualDataWindowLookupOp.LESS_OR_EQUAL) {
                buf.append("<=");
                buf.append(renderString(key, casters[count]));
            }
            else if (btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_CLOSED ||
                    btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_HALF_CLOSED ||
                    btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_HALF_OPEN ||
                    btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_OPEN) {
                // For range operators the key slot holds a range object, and both of its ends are
                // cast with this field's caster.
                VirtualDataWindowKeyRange range = (VirtualDataWindowKeyRange) keys[count];
                if (range.getStart() == null || range.getEnd() == null) {
                    return null;
                }
                if (btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_CLOSED) {
                    buf.append(" between ");
                    buf.append(renderString(range.getStart(), casters[count]));
                    buf.append(" and ");
                    buf.append(renderString(range.getEnd(), casters[count]));
                }
                else {
                    // RANGE_HALF_OPEN includes only the start, RANGE_HALF_CLOSED only the end, and
                    // RANGE_OPEN neither; half-open on b from 1 to 5 gives "m.b>=1 and m.b<5",
                    // while open gives "m.b>1 and m.b<5".
                    boolean includeStart = btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_HALF_OPEN;
                    boolean includeEnd = btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_HALF_CLOSED;
                    buf.append(includeStart ? ">=" : ">");
                    buf.append(renderString(range.getStart(), casters[count]));
                    buf.append(" and m.");
                    buf.append(btreeField.getPropertyName());
                    buf.append(includeEnd ? "<=" : "<");
                    buf.append(renderString(range.getEnd(), casters[count]));
                }
            }
            delimiter = " and ";
            count++;
        }

        return buf.toString();
    }

    private Set<EventBean> tryQuery(String queryText, Session session) {
        Iterator it;
        try {
            // The start time is taken and the elapsed time logged only with debug on; dividing
            // nanoseconds by a million gives milliseconds, so 2500000 ns logs 2.5 msec.
            long startTime = 0;
            if (log.isDebugEnabled()) {
                log.debug("For named window '" + vdw.getContext().getNamedWindowName() + " lookup by statement named '" + CommonCacheUtil.getQueryStatementInfo(lookupContext) + "' query '" + queryText + "' thread " + Thread.currentThread());
                startTime = System.nanoTime();
            }

            ObjectQuery query = session.createObjectQuery(queryText);
            it = query.getResultIterator();

            if (log.isDebugEnabled()) {
                long deltaTime = System.nanoTime() - startTime;
                log.debug("Thread " + Thread.currentThread() + " took " + deltaTime / (1000d * 1000d) + " msec");
            }
        } catch (Exception ex) {
            // Failures in creating or running the query are rethrown unchecked with the query
            // text, while errors raised later during iteration are not wrapped here.
            throw new RuntimeException("Exception querying via query '" + queryText + "': " + ex.getMessage(), ex);
        }

        // Rows that the bean getter cannot turn into an event come back as null and are skipped,
        // and the set collapses equal events.
        Set<EventBean> events = new HashSet<EventBean>();
        while (it.hasNext()) {
            Object object = it.next();
            EventBean event = vdw.getBeanGetter().valueToBean(object);
            if (event != null) {
                events.add(event);
            }
        }

        return events;
    }

    /**
     * Casting runs before the String test, so a value cast to a String is quoted and a value cast
     * from a String to a number is not; O'Brien renders as 'O''Brien' and 5 renders as 5.
     */
    private String renderString(Object value, SimpleTypeCaster caster) {
        if (caster != null) {
            value = caster.cast(value);
        }
        if (value instanceof String) {
            // escape embedded quotes so the value cannot alter the query
            return "'" + value.toString().replace("'", "''") + "'";
        }
        return value.toString();
    }
}
