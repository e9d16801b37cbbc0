/*
 * Resolves which channel serves a logical resource row. The constructor takes subject space
 * configuration keyed by name plus the channel list and gets the first registered engine. It logs
 * a warning for each space with no channel or several channels, then compiles every space's
 * expressions into SubjectSpaceDesc entries. It throws ConfigurationException at the first invalid
 * expression. getChannel picks the first space whose appliesTo accepts the row, then returns the
 * first channel naming that space. It throws SubjectSpaceException when either lookup finds
 * nothing.
 */
package com.espertech.esper.ceppushsvc.subject;

import com.espertech.esper.ceppushsvc.client.config.Channel;
import com.espertech.esper.ceppushsvc.client.config.ConfigurationException;
import com.espertech.esper.ceppushsvc.client.config.SubjectSpace;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.collection.Pair;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.common.SubscriptionExpressionUtil;
import com.espertech.esper.eeutil.domain.push.LogicalResourceRow;
import com.espertech.esper.epl.expression.core.ExprNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Resolves the channel for a logical resource through the configured subject spaces.
 */
public class SubjectSpaceMgmt
{
    private static Log log = LogFactory.getLog(SubjectSpaceMgmt.class);
    private final Map<String, SubjectSpace> config;
    private final List<Channel> channels;
    private final List<SubjectSpaceDesc> spaces = new ArrayList<SubjectSpaceDesc>();

    public SubjectSpaceMgmt(Map<String, SubjectSpace> config, List<Channel> channels)
    {
        this.config = config;
        this.channels = channels;

        // Obtains the default engine when none is registered, so that reading the first provider
        // URI below has an entry to use for compiling expressions.
        if (EPServiceProviderManager.getProviderURIs().length == 0)
        {
            EPServiceProviderManager.getDefaultProvider();
        }
        EPServiceProviderSPI engine = (EPServiceProviderSPI) EPServiceProviderManager.getProvider(EPServiceProviderManager.getProviderURIs()[0]);

        // This pass only warns and never fails construction. A space without a channel is still
        // compiled, and getChannel throws for it when it matches a row.
        for (Map.Entry<String, SubjectSpace> subject : config.entrySet()) {
            Channel found = null;
            for (Channel channel : channels)
            {
                if (channel.getSubjectSpace() == null)
                {
                    continue;
                }
                if (!channel.getSubjectSpace().equals(subject.getKey()))
                {
                    continue;
                }
                // found only detects duplicates here. getChannel does its own lookup and returns
                // the first matching channel in list order.
                if (found != null)
                {
                    log.warn("Subject space '" + subject.getKey() + "' has multiple channels assigned, the system will use the first channel for the subject space.");
                }
                found = channel;
            }
            if (found == null)
            {
                log.warn("Subject space '" + subject.getKey() + "' has no channel assigned.");
            }
        }

        // compile all expressions
        for (Map.Entry<String, SubjectSpace> space : config.entrySet())
        {
            // desc shares this entries list, so expressions added below appear in it without
            // further wiring.
            List<SubjectSpaceExpr> entries = new ArrayList<SubjectSpaceExpr>();
            SubjectSpaceDesc desc = new SubjectSpaceDesc(space.getKey(), entries);
            spaces.add(desc);

            for (SubjectSpace.SubjectSpaceEntry entry : space.getValue().getExpressions())
            {
                // The pair holds the compiled node first and an error message second; a non-null
                // message marks the expression invalid. Entries keep configuration order, which
                // matters because appliesTo lets the last match win.
                Pair<ExprNode, String> pair = SubscriptionExpressionUtil.compileValidateSubscriptionExpr(engine, entry.getExpression());
                if (pair.getSecond() != null)
                {
                    throw new ConfigurationException("Invalid subject space expression '" + entry.getExpression() + "' for subject space '" + space.getKey() + "' : " + pair.getSecond());
                }
                entries.add(new SubjectSpaceExpr(entry.isIncludes(), pair.getFirst()));
            }
        }
    }

    public Channel getChannel(LogicalResourceRow logicalResourceRow) throws SubjectSpaceException
    {
        SubjectSpaceDesc found = null;
        // Spaces are tried in the config map's iteration order, so when a row matches several
        // spaces the earlier one wins. A space with no expressions accepts every row.
        for (SubjectSpaceDesc space : spaces)
        {
            if (space.appliesTo(logicalResourceRow))
            {
                found = space;
                break;
            }
        }

        if (found != null)
        {
            for (Channel channel : channels)
            {
                if (channel.getSubjectSpace() == null)
                {
                    continue;
                }
                if (!channel.getSubjectSpace().equals(found.getName()))
                {
                    continue;
                }

                return channel;
            }
            // A matched space without a channel is an error; later spaces that might also apply
            // are not tried.
            throw new SubjectSpaceException("No channel assigned to subject space '" + found.getName() + "'");
        }
        throw new SubjectSpaceException("No subject space applies to the targeted resource " + logicalResourceRow.toString());
    }
}
