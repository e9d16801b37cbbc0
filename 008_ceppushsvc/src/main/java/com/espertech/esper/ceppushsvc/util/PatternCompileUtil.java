/*
 * Compiles a pattern expression against an engine and later starts it so that each match only
 * invokes a caller-supplied indicator. compilePattern parses the text into a factory node, wraps
 * it in a raw statement spec, builds a statement context under a generated name and compiles it,
 * returning a PatternExternalContext that bundles context, root factory node and text.
 * startPattern takes that bundle, builds pattern and agent-instance contexts around it,
 * instantiates the root eval node and starts it. compilePattern must therefore run first, and the
 * stop callback returned by startPattern is how the running pattern is ended.
 */
package com.espertech.esper.ceppushsvc.util;

import com.espertech.esper.core.context.util.AgentInstanceContext;
import com.espertech.esper.core.context.util.EPStatementAgentInstanceHandle;
import com.espertech.esper.core.service.EPAdministratorSPI;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.core.service.StatementAgentInstanceFilterVersion;
import com.espertech.esper.core.service.StatementContext;
import com.espertech.esper.core.service.StatementType;
import com.espertech.esper.epl.expression.core.ExprValidationException;
import com.espertech.esper.epl.spec.PatternStreamSpecCompiled;
import com.espertech.esper.epl.spec.PatternStreamSpecRaw;
import com.espertech.esper.epl.spec.SelectClauseStreamSelectorEnum;
import com.espertech.esper.epl.spec.StatementSpecRaw;
import com.espertech.esper.epl.spec.StreamSpecOptions;
import com.espertech.esper.epl.spec.ViewSpec;
import com.espertech.esper.pattern.EvalFactoryNode;
import com.espertech.esper.pattern.EvalRootFactoryNode;
import com.espertech.esper.pattern.EvalRootNode;
import com.espertech.esper.pattern.MatchedEventMapMeta;
import com.espertech.esper.pattern.PatternAgentInstanceContext;
import com.espertech.esper.pattern.PatternContext;
import com.espertech.esper.pattern.PatternMatchCallback;
import com.espertech.esper.pattern.PatternStopCallback;
import com.espertech.esper.util.UuidGenerator;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

public class PatternCompileUtil {
    public static PatternExternalContext compilePattern(EPServiceProviderSPI engine, String pattern, final PatternMatchIndicator matchIndicator) throws ExprValidationException {

        EPAdministratorSPI adminSPI = (EPAdministratorSPI) engine.getEPAdministrator();
        EvalFactoryNode evalNode = adminSPI.compilePatternToNode(pattern);

        // Wrapping the node in a stream spec with no views and default options lets the normal
        // stream-spec compile path process it.
        PatternStreamSpecRaw patternSpec = new PatternStreamSpecRaw(evalNode, ViewSpec.EMPTY_VIEWSPEC_ARRAY, null, new StreamSpecOptions(), false, false);
        StatementSpecRaw raw = new StatementSpecRaw(SelectClauseStreamSelectorEnum.ISTREAM_ONLY);
        raw.getStreamSpecs().add(patternSpec);

        // A fresh UUID keeps each generated statement name distinct, even when the same pattern
        // text is compiled repeatedly.
        String uuid = UuidGenerator.generate();
        StatementContext statementContext = engine.getStatementContextFactory().makeContext(-1, "EsperHQ-IteratorPattern_" + uuid, pattern, StatementType.PATTERN, engine.getServicesContext(), null, false, new Annotation[0], null, false, raw, Collections.<String>emptyList(), false, null);
        // Validation happens here; an ExprValidationException propagates out of compilePattern to
        // the caller.
        PatternStreamSpecCompiled compiled = patternSpec.compile(statementContext, new HashSet<String>(), false, new ArrayList<ViewSpec>(), false, false, false, null);
        // The compiled node is wrapped in a root factory node, which startPattern later
        // instantiates through makeEvalNode and casts to EvalRootNode.
        EvalRootFactoryNode rootNode = new EvalRootFactoryNode(compiled.getEvalFactoryNode());

        return new PatternExternalContext(statementContext, rootNode, pattern);
    }

    /**
     * New pattern and agent-instance contexts and a new eval node tree are built on every call,
     * all sharing the statement context held by the compiled bundle.
     */
    public static PatternStopCallback startPattern(PatternExternalContext compiled, final PatternMatchIndicator matchIndicator) {
        PatternMatchCallback callback = new PatternMatchCallback() {
            // Match data is discarded: the indicator only learns that a match happened, not which
            // events formed it.
            public void matchFound(Map<String, Object> matchEvent) {
                matchIndicator.matches();
            }
        };

        // An empty tag set means no tagged events are tracked in the match map.
        MatchedEventMapMeta matchedEventMapMeta = new MatchedEventMapMeta(Collections.<String>emptySet(), false);
        PatternContext patternContext = compiled.getStatementContext().getPatternContextFactory().createContext(compiled.getStatementContext(), 0, compiled.getRootNode(), matchedEventMapMeta, false);
        // The handle reuses the statement handle and default lock from the compiled statement
        // context.
        EPStatementAgentInstanceHandle handle = new EPStatementAgentInstanceHandle(compiled.getStatementContext().getEpStatementHandle(), compiled.getStatementContext().getDefaultAgentInstanceLock(), 1, new StatementAgentInstanceFilterVersion(), null);
        AgentInstanceContext agentInstanceContext = new AgentInstanceContext(compiled.getStatementContext(), handle, 1, null, null, null);
        PatternAgentInstanceContext patternAgentInstanceContext = new PatternAgentInstanceContext(patternContext, agentInstanceContext, false);

        EvalRootNode rootNode = (EvalRootNode) compiled.getRootNode().makeEvalNode(patternAgentInstanceContext, null);
        // The returned PatternStopCallback is the only way to stop this running pattern, so the
        // caller must keep it.
        return rootNode.start(callback, patternContext, false);
    }
}
