/*
 * Static helpers that copy engine-side and publisher-side objects into the domain types used for
 * push messages. Three methods each build a fresh TargetResourceRow with one kind of target set:
 * statement, on-demand query or variable. populateDefinitionVariable writes a single property
 * describing a variable into a Definition, getManifest copies a publisher manifest into a
 * subscription manifest, and mapStats turns a statistics record into an audit item. No state is
 * kept between calls.
 */
package com.espertech.esper.ceppushsvc.util;

import com.espertech.esper.ceppushsvc.publish.PublisherLogicalResourceOnDemandQuery;
import com.espertech.esper.ceppushsvc.publish.PublisherStatisticRecord;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPStatement;
import com.espertech.esper.eeutil.common.DateTimeUtil;
import com.espertech.esper.eeutil.common.StatementUtil;
import com.espertech.esper.eeutil.domain.common.PropertyDetail;
import com.espertech.esper.eeutil.domain.common.StatementDetail;
import com.espertech.esper.eeutil.domain.message.PublisherResourceManifest;
import com.espertech.esper.eeutil.domain.push.Definition;
import com.espertech.esper.eeutil.domain.push.PushInfoAuditStatItem;
import com.espertech.esper.eeutil.domain.push.SubscriptionDetailServerManifest;
import com.espertech.esper.eeutil.domain.push.TargetResourceOnDemandQuery;
import com.espertech.esper.eeutil.domain.push.TargetResourceRow;
import com.espertech.esper.eeutil.domain.push.TargetResourceStatement;
import com.espertech.esper.eeutil.domain.push.TargetResourceVariable;
import com.espertech.esper.epl.variable.VariableReader;

public class XMLMapUtil {
    /**
     * Only the statement target of the new row is set; the detail from StatementUtil.getDetail is
     * requested with its flag false and wrapped as that target.
     */
    public static TargetResourceRow populateTargetStmt(EPServiceProvider engine, EPStatement stmt) {
        TargetResourceRow target = new TargetResourceRow();
        StatementDetail resource = StatementUtil.getDetail(engine, stmt, false);
        TargetResourceStatement targetStatement = new TargetResourceStatement(resource);
        target.setStatement(targetStatement);
        return target;
    }

    public static TargetResourceRow populateTargetOnDemand(PublisherLogicalResourceOnDemandQuery published) {
        TargetResourceRow target = new TargetResourceRow();
        // The target records the URI of the publisher's engine together with its row limit and
        // query text.
        TargetResourceOnDemandQuery it = new TargetResourceOnDemandQuery(published.getEngine().getURI(), published.getMaxRows(), published.getQuery());
        target.setOnDemandQuery(it);
        return target;
    }

    public static TargetResourceRow populateTargetVariable(String engineURI, String variableName) {
        TargetResourceRow target = new TargetResourceRow();
        TargetResourceVariable variableTarget = new TargetResourceVariable(engineURI, variableName);
        target.setVariable(variableTarget);
        return target;
    }

    /**
     * Replaces any properties already on the definition with a one-entry array; a variable whose
     * type is Integer yields property type "Integer" through getSimpleName.
     */
    public static void populateDefinitionVariable(VariableReader reader, Definition def) {
        PropertyDetail prop = new PropertyDetail();
        prop.setPropertyName(reader.getVariableMetaData().getVariableName());
        prop.setPropertyType(reader.getVariableMetaData().getType().getSimpleName());
        // Fragment name, underlying type and indexed flag are only written when the variable has
        // an event type; otherwise just name and type are set.
        if (reader.getVariableMetaData().getEventType() != null) {
            prop.setFragmentTypeName(reader.getVariableMetaData().getEventType().getName());
            prop.setFragmentTypeUnd(reader.getVariableMetaData().getEventType().getUnderlyingType().toString());
            // Indexed follows whether the variable's declared type is an array, so an array-typed
            // event variable is marked indexed.
            prop.setFragmentIsIndexed(reader.getVariableMetaData().getType().isArray());
        }
        def.setProperties(new PropertyDetail[] {prop});
    }

    /**
     * Type id and format are copied only when non-null, leaving the new manifest's defaults
     * otherwise; definition and target are copied as they are, null included.
     */
    public static SubscriptionDetailServerManifest getManifest(PublisherResourceManifest mani) {
        SubscriptionDetailServerManifest manifest = new SubscriptionDetailServerManifest();
        if (mani.getTypeId() != null) {
            manifest.setTypeId(mani.getTypeId());
        }
        manifest.setDefinition(mani.getTypeDefinition());
        manifest.setTarget(mani.getTarget());
        if (mani.getFormat() != null) {
            manifest.setFormatType(mani.getFormat().getXMLFormatEnum());
        }
        return manifest;
    }

    public static PushInfoAuditStatItem mapStats(PublisherStatisticRecord stats) {
        // The time is rendered as text through DateTimeUtil.print, while the five counters pass
        // through in constructor order: bytes, messages, events, manifests, rows.
        return new PushInfoAuditStatItem(DateTimeUtil.print(stats.getTime()), stats.getNumBytes(), stats.getNumMsgs(), stats.getNumEvents(), stats.getNumManifests(), stats.getNumRow());
    }
}
