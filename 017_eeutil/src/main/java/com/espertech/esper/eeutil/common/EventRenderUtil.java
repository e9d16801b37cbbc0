/*
 * Turns Esper events, and values produced from them, into forms a debugger or scenario capture can
 * show. It builds DebugEventDetail records that pair a text rendering with a nested property map,
 * plain arrays, lists and maps unwrapped from engine collections, and "Type={prop=value, ...}"
 * strings. toEvent is the hub: it takes its text from captureOutputEventNoType and its map from
 * toEventProperties. renderChainable sends events and event arrays back into toEvent and toEvents.
 * Every walk through fragments and nested events records underlying objects in an IdentityHashMap,
 * so graphs with cycles terminate.
 */
package com.espertech.esper.eeutil.common;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.EventPropertyDescriptor;
import com.espertech.esper.client.EventPropertyGetter;
import com.espertech.esper.collection.EventUnderlyingCollection;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;
import com.espertech.esper.eeutil.scenario.play.PlayScenarioHelperCaptureOptions;
import com.espertech.esper.epl.enummethod.dot.ArrayWrappingCollection;
import com.espertech.esper.epl.rettype.EPType;
import com.espertech.esper.epl.rettype.EventEPType;
import com.espertech.esper.epl.rettype.EventMultiValuedEPType;
import com.espertech.esper.event.EventTypeMetadata;
import com.espertech.esper.event.EventTypeSPI;
import com.espertech.esper.event.NaturalEventBean;

import java.io.StringWriter;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class EventRenderUtil {
    /**
     * Placed in the property map when the event type has no getter for a property.
     */
    private final static String CANNOT_DETERMINE_VALUE = "(cannot determine value)";
    /**
     * Used as the detail text for natural events without a synthetic event, and as the rendering
     * of DOM nodes.
     */
    public final static String NO_DETAIL_AVAILABLE = "(detail not available)";
    private final static String TYPE_UNDEFINED = "(type-unnamed)";

    /**
     * The root's own underlying is seeded as visited, so a fragment pointing back at the root is
     * not expanded again.
     */
    public static LinkedHashMap<String, Object> toEventProperties(EventBean eventBean) {
        IdentityHashMap<Object, Object> objectIdentity = new IdentityHashMap<Object, Object>();
        objectIdentity.put(eventBean.getUnderlying(), null);
        return toEventPropertiesInternal(eventBean, objectIdentity);
    }

    private static LinkedHashMap<String, Object> toEventPropertiesInternal(EventBean eventBean, IdentityHashMap<Object, Object> objectIdentity) {
        LinkedHashMap<String, Object> properties = new LinkedHashMap<String, Object>();
        for (EventPropertyDescriptor desc : eventBean.getEventType().getPropertyDescriptors()) {
            if (isSuppressedProperty(desc)) {
                continue;
            }

            Object value = null;
            EventPropertyGetter getter = eventBean.getEventType().getGetter(desc.getPropertyName());
            if (getter == null) {
                value = CANNOT_DETERMINE_VALUE;
            }
            else {
                // A fragment becomes a nested map. The value stays null when the fragment is null,
                // is not an EventBean (an EventBean[] for instance), or has an underlying already
                // visited. For example, A with fragment b whose fragment a points back to A
                // renders as {b={a=null}}.
                if (desc.isFragment()) {
                    Object fragment = getter.getFragment(eventBean);
                    if (fragment != null && fragment instanceof EventBean) {
                        EventBean event = (EventBean)fragment;
                        if (!objectIdentity.containsKey(event.getUnderlying())) {
                            objectIdentity.put(event.getUnderlying(), null);
                            value = toEventPropertiesInternal(event, objectIdentity);
                        }
                    }
                }
                else {
                    value = eventBean.get(desc.getPropertyName());
                    // Non-fragment values go through renderChainable, so nested events become
                    // DebugEventDetail and engine collections become arrays or lists.
                    value = renderChainable(value);
                }
            }

            // The LinkedHashMap keeps the type's descriptor order, and suppressed properties are
            // left out.
            properties.put(desc.getPropertyName(), value);
        }
        return properties;
    }

    public static DebugEventDetail[] toEvents(Collection<EventBean> eventBeans) {
        if (eventBeans == null) {
            return null;
        }
        DebugEventDetail[] details = new DebugEventDetail[eventBeans.size()];
        // Starts at -1 and is incremented before use, so the first element lands at index 0 and
        // the details follow the collection's iteration order.
        int count = -1;
        for (EventBean event : eventBeans) {
            count++;
            details[count] = toEvent(event);
        }
        return details;
    }

    /**
     * Chooses by the declared type, not the runtime value. Multi-valued event types give a
     * DebugEventDetail array, and a single event type gives one detail (null when the result is
     * null). Any other type falls back to the untyped renderChainable.
     */
    public static Object renderChainable(EPType typeInfo, Object result) {
        if (typeInfo instanceof EventMultiValuedEPType) {
            return renderEventCollOrArray(result);
        }
        if (typeInfo instanceof EventEPType) {
            return toEvent((EventBean) result);
        }
        return renderChainable(result);
    }

    /**
     * Anything that is not a Collection is cast to EventBean[], so other array types throw
     * ClassCastException.
     */
    private static DebugEventDetail[] renderEventCollOrArray(Object target) {
        if (target == null) {
            return null;
        }
        if (target instanceof Collection) {
            return toEvents((Collection) target);
        }
        return toEvents((EventBean[]) target);
    }

    public static DebugEventDetail[] toEvents(EventBean[] eventBeans) {
        if (eventBeans == null) {
            return null;
        }
        DebugEventDetail[] details = new DebugEventDetail[eventBeans.length];
        for (int i = 0; i < eventBeans.length; i++) {
            details[i] = toEvent(eventBeans[i]);
        }
        return details;
    }

    public static DebugEventDetail toEvent(EventBean eventBean) {
        if (eventBean == null) {
            return null;
        }
        // A natural event with a synthetic event is rendered as that synthetic event. Without one,
        // it gets a placeholder with no property map.
        if (eventBean instanceof NaturalEventBean) {
            NaturalEventBean natural = (NaturalEventBean) eventBean;
            if (natural.getOptionalSynthetic() != null) {
                return toEvent(natural.getOptionalSynthetic());
            }
            return new DebugEventDetail(TYPE_UNDEFINED, System.identityHashCode(eventBean), System.identityHashCode(natural.getNatural()), NO_DETAIL_AVAILABLE, null);
        }
        StringWriter writer = new StringWriter();
        // The text and the property map each use their own identity map, so each walk visits the
        // graph independently of the other.
        captureOutputEventNoType(writer, eventBean, null, PlayScenarioHelperCaptureOptions.INSTANCE_IGNORE_NULL, new IdentityHashMap<Object, Object>());
        String detail = writer.toString();
        LinkedHashMap<String, Object> properties = toEventProperties(eventBean);
        // The identity hash codes of the bean and of its underlying let a viewer tell instances
        // apart even when their contents are equal.
        return new DebugEventDetail(eventBean.getEventType().getName(), System.identityHashCode(eventBean), System.identityHashCode(eventBean.getUnderlying()), detail, properties);
    }

    /**
     * Renders each element on its own; the array must not be null.
     */
    public static Object[] renderChainable(Object[] result) {
        Object[] array = new Object[result.length];
        for (int i = 0; i < result.length; i++) {
            array[i] = renderChainable(result[i]);
        }
        return array;
    }

    /**
     * The engine collection wrappers are checked before the generic Collection case. A generic
     * Collection is copied into an ArrayList without rendering its elements, while a Map has its
     * keys and values rendered into a HashMap, which does not keep the source order. Null and any
     * other value are returned unchanged.
     */
    public static Object renderChainable(Object result) {
        if (result instanceof EventUnderlyingCollection) {
            return ((EventUnderlyingCollection) result).toArray();
        }
        if (result instanceof ArrayWrappingCollection) {
            return ((ArrayWrappingCollection) result).getArray();
        }
        if (result instanceof EventBean) {
            return toEvent((EventBean) result);
        }
        if (result instanceof EventBean[]) {
            return toEvents((EventBean[]) result);
        }
        if (result instanceof Collection) {
            Collection coll = ((Collection) result);
            return new ArrayList<Object>(coll);
        }
        if (result instanceof Map) {
            Map copy = new HashMap();
            for (Map.Entry entry : ((Set<Map.Entry>) ((Map) result).entrySet())) {
                copy.put(renderChainable(entry.getKey()), renderChainable(entry.getValue()));
            }
            return copy;
        }
        if (result instanceof Node || result instanceof Document) {
            return NO_DETAIL_AVAILABLE;
        }
        return result;
    }

    /**
     * The prefix depends on the type. A named type gives "Order={...}". An anonymous type gives
     * "stmt1-output={...}" when a statement name is given, and no prefix when it is not.
     */
    public static String captureOutputEvent(String optionalStatementName, EventBean event, PlayScenarioHelperCaptureOptions options, IdentityHashMap<Object, Object> objectIdentities) {
        StringWriter writer = new StringWriter();
        EventTypeSPI spi = (EventTypeSPI) event.getEventType();
        if (spi.getMetadata().getTypeClass() == EventTypeMetadata.TypeClass.ANONYMOUS) {
            if (optionalStatementName != null) {
                writer.append(optionalStatementName);
                writer.append("-output");
                writer.append("=");
            }
        } else {
            writer.append(event.getEventType().getName());
            writer.append("=");
        }
        captureOutputEventNoType(writer, event, optionalStatementName, options, objectIdentities);
        return writer.toString();
    }

    public static void captureOutputEventNoType(StringWriter writer, EventBean event, String optionalStatementName, PlayScenarioHelperCaptureOptions options, IdentityHashMap<Object, Object> objectIdentities) {
        // The event is marked visited before its properties are written, so a nested reference
        // back to it renders as nothing.
        objectIdentities.put(event.getUnderlying(), null);
        writer.append("{");
        String delimiter = "";
        for (EventPropertyDescriptor desc : event.getEventType().getPropertyDescriptors()) {
            if (isSuppressedProperty(desc)) {
                continue;
            }
            EventPropertyGetter getter = event.getEventType().getGetter(desc.getPropertyName());
            Object value;
            if (getter == null) {
                value = "(cannot determine value)";
            } else {
                value = getter.get(event);
            }

            // With null capture off, a null-valued property is dropped entirely, name included.
            // Otherwise it shows as "(null)", e.g. {id=5, name='x', note=(null)}.
            if (!options.isCaptureNullValues() && value == null) {
                continue;
            }

            writer.write(delimiter);
            writer.write(desc.getPropertyName());
            writer.append("=");

            // A non-null fragment is wrapped in an extra pair of braces around its own rendering.
            if (desc.isFragment() && getter != null) {
                Object fragment = getter.getFragment(event);
                if (fragment != null) {
                    writer.write("{");
                    captureOutputEventPropertyValue(optionalStatementName, fragment, writer, options, objectIdentities);
                    writer.write("}");
                }
                else {
                    captureOutputEventPropertyValue(optionalStatementName, fragment, writer, options, objectIdentities);
                }
            }
            else {
                captureOutputEventPropertyValue(optionalStatementName, value, writer, options, objectIdentities);
            }
            // Set only after a property has been written, so skipped properties leave no stray ",
            // ".
            delimiter = ", ";
        }
        writer.append("}");
    }

    /**
     * A property with this exact name is left out of both the text and the property map.
     */
    private static boolean isSuppressedProperty(EventPropertyDescriptor desc) {
        return desc.getPropertyName().equals("internal-reserved");
    }

    /**
     * Strings and chars are single-quoted, events recurse with a type prefix, and arrays render as
     * [a,b]. Maps render as {k=v}, null as (null), and anything else via toString.
     */
    private static void captureOutputEventPropertyValue(String statementName, Object value, StringWriter writer, PlayScenarioHelperCaptureOptions options, IdentityHashMap<Object, Object> objectIdentities) {
        if (value != null) {
            if (value instanceof String) {
                writer.append("'");
                writer.append(value.toString());
                writer.append("'");
            }
            else if (value instanceof Character) {
                Character c = (Character) value;
                // The zero character is written as '' rather than quoting the raw character.
                if (c == 0) {
                    writer.append("''");
                }
                else {
                    writer.append("'");
                    writer.append(value.toString());
                    writer.append("'");
                }
            }
            else if (value instanceof EventBean) {
                EventBean event = (EventBean) value;
                // An event already visited writes nothing, leaving the output as "name=" followed
                // directly by the next delimiter.
                if (!objectIdentities.containsKey(event.getUnderlying())) {
                    objectIdentities.put(event.getUnderlying(), null);
                    writer.append(captureOutputEvent(statementName, event, options, objectIdentities));
                }
            }
            else if (value instanceof EventBean[]) {
                writer.append("[");
                String delimiter2 = "";
                for (EventBean entry : (EventBean[]) value) {
                    writer.append(delimiter2);
                    // A visited entry still gets its comma, so an array might render as
                    // "[A={...},]".
                    if (!objectIdentities.containsKey(entry.getUnderlying())) {
                        objectIdentities.put(entry.getUnderlying(), null);
                        writer.append(captureOutputEvent(statementName, entry, options, objectIdentities));
                    }
                    delimiter2 = ",";
                }
                writer.append("]");
            }
            else if (value instanceof Map) {
                writer.append("{");
                String delimiter2 = "";
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                    writer.append(delimiter2);
                    // Keys are written unquoted, unlike string values, and a null key appears as
                    // "(null)".
                    if (entry.getKey() instanceof CharSequence) {
                        writer.append((CharSequence) entry.getKey());
                    }
                    else if (entry.getKey() == null) {
                        writer.append("(null)");
                    }
                    else {
                        writer.append(entry.getKey().toString());
                    }
                    writer.append("=");
                    captureOutputEventPropertyValue(statementName, entry.getValue(), writer, options, objectIdentities);
                    delimiter2 = ",";
                }
                writer.append("}");
            }
            else if (value.getClass().isArray()) {
                writer.append("[");
                String delimiter2 = "";
                for (int i = 0; i < Array.getLength(value); i++) {
                    Object arrvalue = Array.get(value, i);
                    writer.append(delimiter2);
                    // Elements of other arrays recurse with no statement name, so anonymous events
                    // nested in them get no "-output=" prefix.
                    captureOutputEventPropertyValue(null, arrvalue, writer, options, objectIdentities);
                    delimiter2 = ",";
                }
                writer.append("]");
            }
            else {
                writer.append(value.toString());
            }
        }
        else {
            writer.append("(null)");
        }
    }
}
