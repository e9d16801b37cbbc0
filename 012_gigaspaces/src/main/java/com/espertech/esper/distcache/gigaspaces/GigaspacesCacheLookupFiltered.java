/*
 * Turns an Esper lookup on a GigaSpaces-backed virtual data window into a parameterized SQLQuery
 * over the window's underlying class, then converts the matching space objects into events. The
 * constructor builds one optional caster per lookup field, hash fields first and then btree
 * fields. lookup walks the fields in that same order, so one running index selects both the key in
 * the keys array and its caster. Each field adds a condition joined by " and ", and each non-null
 * value becomes a "?" placeholder. The collected values are bound by position before readMultiple
 * runs.
 */
package com.espertech.esper.distcache.gigaspaces;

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
import com.j_spaces.core.client.SQLQuery;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GigaspacesCacheLookupFiltered implements CacheLookup
{
    private static Log log = LogFactory.getLog(GigaspacesCacheLookupFiltered.class);
    
    private final GigaspacesVirtualDW vdw;
    private final VirtualDataWindowLookupContext lookupContext;
    /**
     * Holds one entry per hash field, followed by one per btree field. An entry is null where the
     * lookup value's boxed type already matches the property's boxed type, so no conversion is
     * done for that field.
     */
    private final SimpleTypeCaster[] casters;

    public GigaspacesCacheLookupFiltered(GigaspacesVirtualDW vdw, VirtualDataWindowLookupContext lookupContext) {
        this.vdw = vdw;
        this.lookupContext = lookupContext;

        List<SimpleTypeCaster> casterList = new ArrayList<SimpleTypeCaster>();
        for (VirtualDataWindowLookupFieldDesc hashField : lookupContext.getHashFields()) {
            Class propertyType = vdw.getContext().getEventType().getPropertyType(hashField.getPropertyName());
            SimpleTypeCaster caster = null;
            // Boxed types are compared so that a primitive and its wrapper count as equal. For
            // example, an int property looked up with a Long value gets a caster to int, while an
            // int property looked up with an Integer gets none.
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

    /**
     * Builds the where-clause text from the fields. For example, hash fields a and b plus a btree
     * field c with GREATER, given keys [5, null, 7], give "a=? and b is null and c>?" with
     * parameters [5, 7] after any casting. keys must hold one entry per field, in the
     * hash-then-btree order the constructor used.
     */
    public Set<EventBean> lookup(Object[] keys, EventBean[] eventsPerStream) {
        StringWriter buf = new StringWriter();
        List<Object> parameters = new ArrayList<Object>();
        String delimiter = "";
        int count = 0;
        for (VirtualDataWindowLookupFieldDesc hashField : lookupContext.getHashFields()) {

            Object key = keys[count];
            buf.append(delimiter);
            buf.append(hashField.getPropertyName());
            // A null hash key becomes "is null" and adds no parameter, so parameter positions
            // count only the non-null keys.
            if (key == null) {
                buf.append(" is null");
            }
            else {
                buf.append("=");
                appendParameter(buf, parameters, key, casters[count]);
            }
            delimiter = " and ";
            count++;
        }
        for (VirtualDataWindowLookupFieldDesc btreeField : lookupContext.getBtreeFields()) {

            Object key = keys[count];
            buf.append(delimiter);
            buf.append(btreeField.getPropertyName());
            if (btreeField.getOperator() == VirtualDataWindowLookupOp.GREATER) {
                buf.append(">");
                appendParameter(buf, parameters, key, casters[count]);
            }
            else if (btreeField.getOperator() == VirtualDataWindowLookupOp.LESS) {
                buf.append("<");
                appendParameter(buf, parameters, key, casters[count]);
            }
            else if (btreeField.getOperator() == VirtualDataWindowLookupOp.GREATER_OR_EQUAL) {
                buf.append(">=");
                appendParameter(buf, parameters, key, casters[count]);
            }
            else if (btreeField.getOperator() == VirtualDataWindowLookupOp.LESS_OR_EQUAL) {
                buf.append("<=");
                appendParameter(buf, parameters, key, casters[count]);
            }
            else if (btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_CLOSED ||
                    btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_HALF_CLOSED ||
                    btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_HALF_OPEN ||
                    btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_OPEN) {
                // For a range operator the key is a VirtualDataWindowKeyRange, and the field
                // appears twice, once for the start bound and once for the end. Both bounds go
                // through this field's single caster.
                VirtualDataWindowKeyRange range = (VirtualDataWindowKeyRange) keys[count];
                // The start is exclusive for RANGE_HALF_CLOSED and RANGE_OPEN and inclusive
                // otherwise, so RANGE_HALF_CLOSED on field c yields "c>? and c<=?".
                if (btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_HALF_CLOSED ||
                        btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_OPEN) {
                    buf.append(">");
                }
                else {
                    buf.append(">=");
                }
                appendParameter(buf, parameters, range.getStart(), casters[count]);

                buf.append(" and ");

                buf.append(btreeField.getPropertyName());
                // The end is exclusive for RANGE_HALF_OPEN and RANGE_OPEN, so RANGE_CLOSED yields
                // "c>=? and c<=?".
                if (btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_HALF_OPEN ||
                        btreeField.getOperator() == VirtualDataWindowLookupOp.RANGE_OPEN) {
                    buf.append("<");
                }
                else {
                    buf.append("<=");
                }
                appendParameter(buf, parameters, range.getEnd(), casters[count]);
            }
            delimiter = " and ";
            count++;
        }

        String queryText = buf.toString();

        Class underlyingClazz = vdw.getContext().getEventFactory().getUnderlyingType();
        // startTime is only taken when debug logging is on, and the elapsed time is only computed
        // under the same check.
        long startTime = 0;
        if (log.isDebugEnabled()) {
            log.debug("For named window '" + vdw.getContext().getNamedWindowName() + " lookup by statement named '" + CommonCacheUtil.getQueryStatementInfo(lookupContext) + "' query '" + queryText + "' underlying " + underlyingClazz.getName() + "' thread " + Thread.currentThread());
            startTime = System.nanoTime();
        }
        SQLQuery query = new SQLQuery(underlyingClazz, queryText);
        // Placeholders are bound in the order they were appended, and SQLQuery parameter positions
        // start at 1.
        for (int i = 0; i < parameters.size(); i++) {
            query.setParameter(i + 1, parameters.get(i));
        }
        Object[] result = vdw.getGigaSpace().readMultiple(query);
        if (log.isDebugEnabled()) {
            long deltaTime = System.nanoTime() - startTime;
            int numRows = result == null ? 0 : result.length;
            log.debug("Thread " + Thread.currentThread() + " took " + (deltaTime / 1000000.0d) + " msec for " + numRows + " rows");
        }
        // A null or empty read returns the shared EMPTY_SET rather than a new set.
        if (result == null || result.length == 0) {
            return CommonCacheUtil.EMPTY_SET;
        }
        Set<EventBean> events = new HashSet<EventBean>();
        for (Object object : result) {
            // Objects that the bean getter maps to null are skipped.
            EventBean event = vdw.getBeanGetter().valueToBean(object);
            if (event != null) {
                events.add(event);
            }
        }
        return events;
    }

    /**
     * Casts the value when a caster is present, then appends a placeholder and records the value.
     * This keeps each value's position in the list equal to its placeholder's position in the
     * text.
     */
    private void appendParameter(StringWriter buf, List<Object> parameters, Object value, SimpleTypeCaster caster) {
        if (caster != null) {
            value = caster.cast(value);
        }
        buf.append("?");
        parameters.add(value);
    }
}
