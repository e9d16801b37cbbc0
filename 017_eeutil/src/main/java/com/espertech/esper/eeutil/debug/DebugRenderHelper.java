/*
 * Builds a fixed lookup table that pairs each DebugEventQAEnum constant with a message format, the
 * names that fill its placeholders and an optional result name. It also offers static converters
 * that turn engine runtime objects into debug-detail objects, mostly through EventRenderUtil.
 * These inputs include per-stream event arrays, match-recognize NFA state entries, pattern
 * matches, filter parameters, event tables, order-by elements, join rows and subscriber
 * parameters. The only shared state is the static table, filled once when the class initializes
 * and handed out by getRender. The converters are stateless and may be called in any order. The
 * method-chain renderer uses a private visitor that writes a method type and name onto the
 * caller's query object.
 */
package com.espertech.esper.eeutil.debug;

import com.espertech.esper.client.EventBean;
import com.espertech.esper.collection.MultiKey;
import com.espertech.esper.collection.MultiKeyUntyped;
import com.espertech.esper.collection.Pair;
import com.espertech.esper.collection.UniformPair;
import com.espertech.esper.eeutil.common.EventRenderUtil;
import com.espertech.esper.eeutil.domain.debug.core.DebugEventIndexMaintAddRemoveQ;
import com.espertech.esper.eeutil.domain.debug.expr.DebugEventExprMethodChainElementQ;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventDetail;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventIndexData;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventJoinRow;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventPerStream;
import com.espertech.esper.eeutil.domain.debug.shard.DebugEventStreamNumArrayPair;
import com.espertech.esper.eeutil.domain.debug.shard.DebugFilterParameter;
import com.espertech.esper.eeutil.domain.debug.shard.DebugOrderByExpression;
import com.espertech.esper.eeutil.domain.debug.shard.DebugPatternMatchEventDetail;
import com.espertech.esper.eeutil.domain.debug.shard.DebugPatternMatchItem;
import com.espertech.esper.eeutil.domain.debug.shard.DebugRegExNFAState;
import com.espertech.esper.eeutil.domain.debug.shard.DebugRegExStateEntry;
import com.espertech.esper.eeutil.domain.debug.shard.DebugRegExStateVar;
import com.espertech.esper.epl.core.OrderByElement;
import com.espertech.esper.epl.expression.core.ExprNode;
import com.espertech.esper.epl.expression.core.ExprNodeUtility;
import com.espertech.esper.epl.expression.dot.ExprDotEval;
import com.espertech.esper.epl.join.table.EventTable;
import com.espertech.esper.epl.join.table.EventTableOrganization;
import com.espertech.esper.filter.ExprNodeAdapterBase;
import com.espertech.esper.filter.FilterValueSetParam;
import com.espertech.esper.filter.Range;
import com.espertech.esper.pattern.EvalFactoryNode;
import com.espertech.esper.pattern.MatchedEventMap;
import com.espertech.esper.pattern.PatternExpressionPrecedenceEnum;
import com.espertech.esper.rowregex.MultimatchState;
import com.espertech.esper.rowregex.RegexNFAState;
import com.espertech.esper.rowregex.RegexNFAStateEntry;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DebugRenderHelper
{
    /**
     * Table of render entries, filled entirely by the static initializer below. Its order is the
     * order of the add calls, grouped by engine area: stimulants, regex, expressions, schedules,
     * patterns, contexts, clauses, output, joins, aggregations, views, index and infra operations,
     * split stream, update-istream, filter service and tables.
     */
    private final static List<DebugRenderQA> render;
    /**
     * One-element array holding the single name "expression", because splitting a string with no
     * comma yields the whole string. The equals, like, and and or expression entries share this
     * one array instance, while the other entries each build their own equal array.
     */
    private final static String[] expressionText = "expression".split(",");

    /**
     * Runs once at class initialization, so the table is complete before any caller can reach
     * getRender.
     */
    static
    {
        render = new ArrayList<DebugRenderQA>();
        // Each entry takes the enum constant, a format text, the placeholder names split on commas
        // with one name per placeholder in placeholder order, and a single result name or null.
        // For example, "eventTypeName,statementName".split(",") gives two names for the two %s
        // markers of the EVENTCP entry a few lines down.
        render.add(new DebugRenderQA(DebugEventQAEnum.STIMULANTEVENT, "Work on send-in event '%s'", "eventTypeName".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.STIMULANTTIME, "Work on advancing time to %s", "engineTime".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.STIMULANTMGMTSTARTED, "Started statement named '%s'", "statementName".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.STIMULANTMGMTTRYSTART, "Validate and start statement named '%s'", "statementName".split(","), "success"));
        render.add(new DebugRenderQA(DebugEventQAEnum.STIMULANTMGMTSTOP, "Work on stopping statement named '%s'", "statementName".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.EVENT, "Process event '%s'", "eventTypeName".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.EVENTCP, "Apply event '%s' to context partition of statement '%s'", "eventTypeName,statementName".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.TIME, "Process time to %s", "engineTime".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.TIMECP, "Apply time to context partition of statement '%s'", "statementName".split(","), null));
        // Entries whose format has no placeholder pass null rather than an empty array for the
        // names.
        render.add(new DebugRenderQA(DebugEventQAEnum.NAMEDWINDOWDISPATCH, "Dispatch named window irstream", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.NAMEDWINDOWCP, "Apply named window '%s' irstream to context partition of statement '%s'", "namedWindowName,statementName".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.STMTRESULTEXEC, "Indicate results for statement '%s'", "statementName".split(","), null));

        // Match-recognize (regex) entries. REGEX uses %s for its state count while REGEXPARTITION
        // uses %d for its expression count. Under java.util.Formatter rules, %d needs an integral
        // argument and %s accepts any object.
        render.add(new DebugRenderQA(DebugEventQAEnum.REGEX, "Apply event to reg-ex states (%s states)", "numStates".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.REGEXSTATE, "Compare event against variable %s", "variableName".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.REGEXPARTITION, "Determine partition (%d expressions)", "numExpressions".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.REGEXOUT, "Process match-recognize pattern match", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.REGEXMEASURE, "Evaluate match-recognize measures clause", null, null));
        // The %.30s placeholder, in java.util.Formatter syntax, keeps at most the first 30
        // characters of the argument. A 45-character expression text would therefore show only its
        // first 30 characters.
        render.add(new DebugRenderQA(DebugEventQAEnum.REGEXINTERVALVALUE, "Evaluate interval expression : %.30s", "expression".split(","), "intervalMSec"));
        render.add(new DebugRenderQA(DebugEventQAEnum.REGEXINTERVALSTATE, "Determine schedule", null, "scheduled"));
        render.add(new DebugRenderQA(DebugEventQAEnum.REGEXSCHEDULEDEVAL, "Process scheduled matches", null, null));

        // Expression-evaluation entries. Nearly all of them name "result" as the outcome value to
        // show next to the truncated expression text.
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRBOOL, "Evaluate boolean expression : %.30s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRVALUE, "Evaluate value expression : %.30s", "expression".split(","), "result"));
        // Uses the shared expressionText array instead of splitting a new one, and the same holds
        // for the equals, and and or entries that follow.
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRLIKE, "Evaluate sql-like : %.30s", expressionText, "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRREGEXP, "Evaluate regexp : %.30s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPREQUALS, "Evaluate equals : %.30s", expressionText, "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRAND, "Evaluate and : %.30s", expressionText, "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPROR, "Evaluate or : %.30s", expressionText, "result"));
        // Two placeholders, filled in order by "op" and then "expression". For example, op "&"
        // with a long expression gives "Evaluate bitwise '&': " followed by at most 30 characters
        // of the expression.
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRBITWISE, "Evaluate bitwise '%s': %.30s", "op,expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRMATH, "Evaluate math '%s': %.30s", "op,expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRSUBSELECT, "Evaluate subselect : %.30s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRIN, "Evaluate in : %.30s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRIDENT, "Evaluate identifier '%s'", "name".split(","), "result"));
        // The constant and type-of entries carry no placeholders, so only their result value
        // distinguishes one occurrence from another.
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRCONST, "Evaluate constant", null, "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRTYPEOF, "Evaluate type-of", null, "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRCONCAT, "Evaluate concat : %.30s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRCOALESCE, "Evaluate coalesce : %.30s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRCAST, "Evaluate cast : %.30s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRBETWEEN, "Evaluate between : %.30s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRCASE, "Evaluate case : %.30s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRARRAY, "Evaluate array : %.30s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPREQUALSANYORALL, "Evaluate equals-coll : %.30s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRMINMAXROW, "Evaluate min-max-row : %.30s", "expression".split(","), "result"));
        // The new, boolean-not, property-exists and select stream-underlying entries pass null
        // where most expression entries pass "result".
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRNEW, "Evaluate new : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRNOT, "Evaluate boolean-not : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRPROPEXISTS, "Evaluate property-exists : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRRELOPANYORALL, "Evaluate rel-op-coll '%s': %.30s", "op,expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRRELOP, "Evaluate rel-op '%s': %.30s", "op,expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRIS, "Evaluate is : %.30s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRPREV, "Evaluate previous-function : %.30s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRPRIOR, "Evaluate prior-function : %.30s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRSTREAMUND, "Evaluate stream-underlying : %.30s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRSTREAMUNDSELECT, "Evaluate select stream-underlying : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRVARIABLE, "Evaluate variable : %.30s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRTIMEPERIOD, "Evaluate time period : %.30s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRINSTANCEOF, "Evaluate instance-of : %.30s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRTIMESTAMP, "Evaluate current-timestamp : %.30s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRCONTEXTPROP, "Evaluate context-property : %.30s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRPLUGINSINGLROW, "Evaluate external method %.30s", "methodName".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRAGGVALUE, "Evaluate aggregation %.30s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRDECLARED, "Evaluate declared expression %s", "expressionName".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRISTREAM, "Evaluate istream() flag : %.30s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRSTREAMUNDMETHOD, "Evaluate event underlying method chain : %.30s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRSTREAMEVENTMETHOD, "Evaluate event method chain : %.30s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRMETHOD, "Evaluate chained %.30s", "expression".split(","), "result"));
        // The chain entry reports only the number of elements. Each element then gets its own
        // EXPRMETHODCHAINELEMENT entry, whose methodType and method name are filled through
        // renderMethodEval and its visitor.
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRMETHODCHAIN, "Evaluate chain of %d methods", "numChainElements".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRMETHODCHAINELEMENT, "Evaluate chained method number %d (%s)", "num,methodType".split(","), "result"));

        // Schedule entries. Only schedule evaluation names a result, "hasWork".
        render.add(new DebugRenderQA(DebugEventQAEnum.SCHEDULEADD, "Add schedule target %s", "targetTime".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.SCHEDULEREMOVE, "Remove schedule", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.SCHEDULEEVAL, "Evaluate schedule %s", "engineTime".split(","), "hasWork"));

        // Pattern entries come in groups for each operator (and, every-distinct, every,
        // followed-by, guard, match-until, not, observer, or, root). Each group covers start,
        // evaluate-true, quit and permanently-false phases where the operator has them, and the
        // filter, guard and observer groups also add match, guard-quit or schedule-callback
        // entries.
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNANDEVALTRUE, "Evaluate pattern and : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNANDQUIT, "Quit pattern and : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNANDSTART, "Start pattern and : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNANDEVALFALSE, "Process permanently-false pattern and : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNEVERYDISTINCTEVALTRUE, "Evaluate pattern every-distinct : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNEVERYDISTINCTQUIT, "Quit pattern every-distinct : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNEVERYDISTINCTSTART, "Start pattern every-distinct : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNEVERYDISTINCTEVALFALSE, "Process permanently-false pattern every-distinct : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNEVERYEVALTRUE, "Evaluate pattern every : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNEVERYQUIT, "Quit pattern every : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNEVERYSTART, "Start pattern every : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNEVERYEVALFALSE, "Process permanently-false pattern every : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNFILTERMATCH, "Evaluate pattern filter match : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNFILTERSTART, "Start pattern filter : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNFILTERQUIT, "Quit pattern filter : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNFOLLOWEDBYEVALTRUE, "Evaluate pattern followed-by : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNFOLLOWEDBYQUIT, "Quit pattern followed-by : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNFOLLOWEDBYSTART, "Start pattern followed-by : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNFOLLOWEDBYEVALFALSE, "Process permanently-false pattern followed-by : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNGUARDEVALTRUE, "Evaluate pattern guard : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNGUARDQUIT, "Quit pattern guard : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNGUARDGUARDQUIT, "Process quit of pattern guard : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNGUARDSTART, "Start pattern guard : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNGUARDSCHEDULEEVAL, "Evaluate schedule callback for pattern guard", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNMATCHUNTILEVALTRUE, "Evaluate pattern match-until : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNMATCHUNTILQUIT, "Quit pattern match-until : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNMATCHUNTILSTART, "Start pattern match-until : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNMATCHUNTILEVALFALSE, "Process permanently-false pattern match-until : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNNOTEVALTRUE, "Evaluate pattern not : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNNOTQUIT, "Quit pattern 'not' : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNNOTSTART, "Start pattern 'not' : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNNOTEVALFALSE, "Process permanently-false pattern 'not' : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNOBSERVEREVALTRUE, "Evaluate pattern observer : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNOBSERVERSTART, "Start pattern observer : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNOBSERVERQUIT, "Quit pattern observer : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNOBSERVERSCHEDULEEVAL, "Evaluate schedule callback for pattern guard", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNOREVALTRUE, "Evaluate pattern or : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNORQUIT, "Quit pattern or : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNORSTART, "Start pattern or : %.30s", "expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNOREVALFALSE, "Process permanently-false pattern or : %.30s", "expression".split(","), null));
        // Root entries carry no expression placeholder, unlike the per-operator entries above.
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNROOTEVALTRUE, "Indicate pattern match", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNROOTQUIT, "Quit pattern", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNROOTSTART, "Start pattern", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.PATTERNROOTEVALFALSE, "Process permanently-false pattern", null, null));

        // Context-partition lifecycle entries, keyed by statement name.
        render.add(new DebugRenderQA(DebugEventQAEnum.CONTEXTPARTITIONALLOCATE, "Allocate context partition stmt '%s'", "statementName".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.CONTEXTPARTITIONDESTROY, "Destroy context partition stmt '%s'", "statementName".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.CONTEXTSCHEDULEEVAL, "Evaluate scheduled callback for context evaluation", null, null));

        render.add(new DebugRenderQA(DebugEventQAEnum.SELECTCLAUSEINSERT, "Evaluate select-clause (insert stream)", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.SELECTCLAUSEREMOVE, "Evaluate select-clause (remove stream)", null, null));

        // Three placeholders in order: two %d counts for the insert and remove streams, then the
        // expression cut to 30 characters.
        render.add(new DebugRenderQA(DebugEventQAEnum.WHERECLAUSEFILTER, "Filter according to where-clause (%d inserts, %d removes) : %.30s", "numInsertStream,numRemoveStream,expression".split(","), null));
        // The event index is formatted with %d and the insert-or-remove marker with %s. "pass"
        // names the per-event outcome.
        render.add(new DebugRenderQA(DebugEventQAEnum.WHERECLAUSEFILTEREVAL, "Evaluate where-clause event %d of %s", "eventIndexInArray,insertRemove".split(","), "pass"));
        render.add(new DebugRenderQA(DebugEventQAEnum.WHERECLAUSEIR, "Evaluate filtered events (%d inserts, %d removes)", "numInsertStream,numRemoveStream".split(","), null));

        // Having-clause entries show only the "pass" outcome, since their formats have no
        // placeholders.
        render.add(new DebugRenderQA(DebugEventQAEnum.HAVINGCLAUSENONJOIN, "Evaluate having-clause (non-join)", null, "pass"));
        render.add(new DebugRenderQA(DebugEventQAEnum.HAVINGCLAUSEJOIN, "Evaluate having-clause (join)", null, "pass"));
        render.add(new DebugRenderQA(DebugEventQAEnum.ORDERBY, "Evaluate order-by-clause", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.OUTPUTPROCESSNONBUF, "Process unbuffered non-join insert+remove events for output", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.OUTPUTPROCESSNONBUFJOIN, "Process unbuffered join insert+remove events for output", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.OUTPUTPROCESSCOND, "Process conditionally-buffered non-join insert+remove events", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.OUTPUTPROCESSCONDJOIN, "Process conditionally-buffered join insert+remove events for output", null, null));
        // Two %d counts filled from the insert-stream and remove-stream event numbers, in that
        // order.
        render.add(new DebugRenderQA(DebugEventQAEnum.OUTPUTRATECONDUPD, "Apply event count to output condition (%d inserted, %d removed)", "insertStreamNumEvents,removeStreamNumEvents".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.OUTPUTRATECONDOUTPUT, "Process buffered output (output condition fired)", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.OUTPUTRATECONDSCHEDULEEVAL, "Evaluated schedule callback output condition", null, null));

        render.add(new DebugRenderQA(DebugEventQAEnum.RESULTSETPROCESSSIMPLE, "Process events for output", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.RESULTSETPROCESSUNGROUPEDNONFULLAGG, "Process aggregated and ungrouped", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.RESULTSETPROCESSUNGROUPEDFULLYAGG, "Process aggregated and ungrouped", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.RESULTSETPROCESSGROUPEDROWPERGROUP, "Process fully-aggregated grouped", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.RESULTSETPROCESSGROUPEDROWPEREVENT, "Process aggregated grouped", null, null));
        // Group-key entries name "groupKey" as their result instead of "result".
        render.add(new DebugRenderQA(DebugEventQAEnum.RESULTSETPROCESSGROUPKEYENTER, "Compute group key objects for insert stream", null, "groupKey"));
        render.add(new DebugRenderQA(DebugEventQAEnum.RESULTSETPROCESSGROUPKEYLEAVE, "Compute group key objects for remove stream", null, "groupKey"));

        render.add(new DebugRenderQA(DebugEventQAEnum.JOINDISPATCH, "Process available join input from all streams", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.JOINEXECSTRATEGY, "Process join events through query plans", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.JOINEXECFILTER, "Process join filter criteria", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.JOINEXECPROCESS, "Process join result rows", null, null));

        render.add(new DebugRenderQA(DebugEventQAEnum.JOINCOMPOSITIONSTREAMTOWIN, "Process stream-to-window(s) join", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.JOINCOMPOSITIONHISTORICAL, "Process stream-to-historical(s) join", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.JOINCOMPOSITIONWINTOWIN, "Process window-to-window(s) join", null, null));
        // The stream number fills a %d, so it is expected to be integral when the format is
        // applied.
        render.add(new DebugRenderQA(DebugEventQAEnum.JOINCOMPOSITIONSTEPUPDINDEX, "Process index updates for stream %d", "stream".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.JOINCOMPOSITIONQUERYSTRATEGY, "Evaluate query strategy for stream %d", "stream".split(","), null));

        // Ungrouped aggregation entries take one count. The grouped entries below take two,
        // aggregators then access states, shown as "n/m".
        render.add(new DebugRenderQA(DebugEventQAEnum.AGGREGATIONUNGROUPEDENTER, "Enter values into ungrouped aggregations (%d aggregations)", "numAggregators".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.AGGREGATIONUNGROUPEDLEAVE, "Remove values from ungrouped aggregations (%d aggregations)", "numAggregators".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.AGGREGATIONGROUPEDENTER, "Enter values into grouped aggregations (%d/%d aggregations)", "numAggregators,numAccessStates".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.AGGREGATIONGROUPEDLEAVE, "Remove values from grouped aggregations (%d/%d aggregations)", "numAggregators,numAccessStates".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.AGGREGATIONEVALPARAM, "Evaluate aggregation parameters (%d aggregations)", "numAggregations".split(","), null));
        // Per-aggregation entries pair an integral index (%d) with the truncated expression text.
        render.add(new DebugRenderQA(DebugEventQAEnum.AGGNOACCESSENTER, "Add value to aggregation %d expression : %.30s", "index,expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.AGGNOACCESSLEAVE, "Remove value from aggregation %d expression : %.30s", "index,expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.AGGACCESSENTER, "Enter event into aggregation %d expression : %.30s", "index,expression".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.AGGACCESSLEAVE, "Remove event from aggregation %d expression : %.30s", "index,expression".split(","), null));

        // View entries identify the view by its name through a plain %s, with no truncation.
        render.add(new DebugRenderQA(DebugEventQAEnum.VIEWPROCESSIR, "Process insert and remove events view %s", "viewName".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.VIEWINDICATE, "Indicate insert and remove events view %s", "viewName".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.VIEWSCHEDULEDEVAL, "Evaluate scheduled callback view %s", "viewName".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.SUBSELECTAGGREGATION, "Update subselect aggregation", null, null));

        render.add(new DebugRenderQA(DebugEventQAEnum.FILTERACTIVATIONSUBSELECT, "Process event for subselect", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.FILTERACTIVATIONSTREAM, "Process event for from-clause", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.FILTERACTIVATIONNAMEDWINDOW, "Process event for named window %s", "namedWindowName".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.FILTERACTIVATIONONTRIGGER, "Process event for on-action", null, null));

        render.add(new DebugRenderQA(DebugEventQAEnum.ROUTEBETWEENSTMT, "Add insert-into event to work queue", null, null));

        // Index maintenance entries. The add-remove combination is the one built by toIndexEvent
        // further down.
        render.add(new DebugRenderQA(DebugEventQAEnum.INDEXMAINTADDREMOVE, "Add-to and remove-from event table", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.INDEXMAINTADD, "Add to event table", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.INDEXMAINTREMOVE, "Remove to event table", null, null));

        // Lookup entries name "numRows" as their result.
        render.add(new DebugRenderQA(DebugEventQAEnum.INDEXSUBORDLOOKUP, "Lookup in subordinate table", null, "numRows"));
        render.add(new DebugRenderQA(DebugEventQAEnum.INDEXJOINLOOKUP, "Lookup in joined table", null, "numRows"));

        render.add(new DebugRenderQA(DebugEventQAEnum.INFRALOOKUP, "Lookup in named window or table", null, "numRows"));
        // Placeholder order is the on-action clause text (%s) followed by the matching-event count
        // (%d).
        render.add(new DebugRenderQA(DebugEventQAEnum.INFRAONACTION, "Evaluate %s action (%d matching events)", "onActionClause,numMatchingEvents".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.INFRAUPDATE, "Update row (may-copy) event's properties (%d update expressions)", "numUpdateExpressions".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.INFRAUPDATERHS, "Evaluate set-assignment expression (%d)", "numUpdateExpression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.INFRAMERGEMATCHEDWHENTHENS, "Evaluate when-matched (%d clauses)", "numWhenThens".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.INFRAMERGEUNMATCHEDWHENTHENS, "Evaluate when-not-matched (%d clauses)", "numWhenThens".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.INFRAMERGEMATCHEDWHENTHENITEM, "Evaluate when-matched %d", "numWhenThen".split(","), "whenThenApplies"));
        render.add(new DebugRenderQA(DebugEventQAEnum.INFRAMERGEUNMATCHEDWHENTHENITEM, "Evaluate when-not-matched %d", "numWhenThen".split(","), "whenThenApplies"));
        render.add(new DebugRenderQA(DebugEventQAEnum.INFRAMERGEACTIONS, "Process %d actions", "numActions".split(","), null));
        // The action text fills %s first and its number fills %d second. "actionApplies" names the
        // outcome.
        render.add(new DebugRenderQA(DebugEventQAEnum.INFRAMERGEACTIONITEM, "Process action %s (number %d)", "action,numAction".split(","), "actionApplies"));

        // Placeholder order is the all-or-first mode (%s) then the insert-into clause count (%d).
        // "eventWasRouted" names the outcome.
        render.add(new DebugRenderQA(DebugEventQAEnum.SPLITSTREAM, "Evaluate split/duplicate (%s) (%d insert-into-clauses)", "allOrFirst,numInsertIntoClauses".split(","), "eventWasRouted"));
        render.add(new DebugRenderQA(DebugEventQAEnum.SPLITSTREAMWHERE, "Evaluate where-clause of insert-into %d", "numInsertInto".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.SPLITSTREAMROUTE, "Evaluate route of insert-into %d", "numInsertInto".split(","), null));

        // Update-istream entries, ending with one assignment item at a time.
        render.add(new DebugRenderQA(DebugEventQAEnum.UPDATEISTREAM, "Apply update-istream (%d update stmts)", "numUpdates".split(","), "updated"));
        render.add(new DebugRenderQA(DebugEventQAEnum.UPDATEISTREAMAPPLY, "Evaluate update-istream statement '%s' (%d update)", "statementName,numUpdate".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.UPDATEISTREAMAPPLYWHERE, "Evaluate where-clause", null, "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.UPDATEISTREAMAPPLYASSIGNMENTS, "Evaluate assignments (%d assignments)", "numAssignments".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.UPDATEISTREAMAPPLYASSIGNMENTITEM, "Evaluate assignment %d", "numAssignment".split(","), null));

        render.add(new DebugRenderQA(DebugEventQAEnum.HISTORICALSCHEDULEEVAL, "Evaluate scheduled callback for cache cleanup", null, null));
        // Filter-service entries. Evaluation reports "numFilterMatches", and the reverse-index
        // checks report "matched" or "result".
        render.add(new DebugRenderQA(DebugEventQAEnum.FILTERSVCEVAL, "Determine statement interest in event", null, "numFilterMatches"));
        render.add(new DebugRenderQA(DebugEventQAEnum.FILTERSVCADD, "Add filter criteria for type %s", "eventTypeName".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.FILTERSVCREMOVE, "Remove filter criteria for type %s", "eventTypeName".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.FILTERSVCHANDLESETINDEX, "Evaluate %d nested reverse indexes", "numIndexes".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.FILTERSVCHANDLESETCALLBACK, "Adding %d callbacks to statement interest", "numFilterMatches".split(","), null));
        render.add(new DebugRenderQA(DebugEventQAEnum.FILTERSVCREVERSEINDEX, "Evaluate 'equals' reverse index: %s", "expression".split(","), "matched"));
        render.add(new DebugRenderQA(DebugEventQAEnum.FILTERSVCREVERSEBOOLEAN, "Evaluate %d sharable boolean expressions", "numExpressions".split(","), null));
        // Two placeholders: the expression's number (%d) then its full text (%s, not truncated).
        render.add(new DebugRenderQA(DebugEventQAEnum.FILTERSVCREVERSEBOOLEANEXPR, "Evaluate %d expression: %s", "num,expression".split(","), "result"));

        // Table access and table-row entries. The access entries show full expression text, and
        // the row entries take no placeholders.
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRTABLEACCESSSUBPROP, "Evaluate table-access-col expression: %s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRTABLEACCESSSUBPROPACCESSOR, "Evaluate table-access-agg expression: %s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.EXPRTABLEACCESSTOP, "Evaluate table-access-top expression: %s", "expression".split(","), "result"));
        render.add(new DebugRenderQA(DebugEventQAEnum.TABLEROWADD, "Add table row", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.TABLEROWDELETE, "Delete table row", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.TABLEROWUPDATED, "Update table row col non-pk", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.TABLEROWUPDATEBEFORE, "Update table row col before-value", null, null));
        render.add(new DebugRenderQA(DebugEventQAEnum.TABLEROWUPDATEAFTER, "Update table row col after-value", null, null));

    }

    /**
     * Returns the same ArrayList instance the initializer filled, not a copy. Any change a caller
     * makes is therefore seen by every other caller.
     */
    public static List<DebugRenderQA> getRender()
    {
        return render;
    }

    /**
     * Converts a per-stream two-dimensional event array into one pair per stream, holding the
     * stream number and that stream's rendered events. A null or zero-length outer array yields
     * null, not an empty array.
     */
    public static DebugEventStreamNumArrayPair[] toStreamEvents(EventBean[][] perStreamEvents)
    {
        if ((perStreamEvents == null) || (perStreamEvents.length == 0))
        {
            return null;
        }

        DebugEventStreamNumArrayPair[] details = new DebugEventStreamNumArrayPair[perStreamEvents.length];
        // Starts at -1 and increments before use, so stream numbers run 0..n-1. With two streams,
        // the pairs are numbered 0 and 1, matching their position in the array.
        int count = -1;
        for (EventBean[] eventsPerStream : perStreamEvents)
        {
            count++;
            details[count] = new DebugEventStreamNumArrayPair(count, EventRenderUtil.toEvents(eventsPerStream));
        }

        return details;
    }

    /**
     * Requires a non-null array, since its length is read first. Null slots stay null in the
     * result, so positions remain aligned with stream numbers. For example, {e0, null, e2} gives
     * [stream 0 detail, null, stream 2 detail].
     */
    public static DebugEventPerStream[] toEventsPerStream(EventBean[] eventsPerStream)
    {
        DebugEventPerStream[] arr = new DebugEventPerStream[eventsPerStream.length];
        for (int i = 0; i < eventsPerStream.length; i++) {
            if (eventsPerStream[i] != null) {
                arr[i] = new DebugEventPerStream(i, EventRenderUtil.toEvent(eventsPerStream[i]));
            }
        }
        return arr;
    }

    /**
     * Snapshots one NFA state entry as two parts: a descriptor of its current NFA state, and the
     * content of every declared pattern variable in that entry.
     */
    protected static DebugRegExStateEntry toRegExStateEntry(RegexNFAStateEntry currentState, LinkedHashMap<String, Pair<Integer, Boolean>> variableStreams, int[] multimatchStreamNumToVariable)
    {
        DebugRegExNFAState nfa = toRegExNFA(currentState.getState());
        DebugRegExStateVar[] vars = toRegExVars(currentState.getEventsPerStream(), currentState.getOptionalMultiMatches(), variableStreams, multimatchStreamNumToVariable);
        return new DebugRegExStateEntry(nfa, vars);
    }

    /**
     * Produces one variable detail per entry of variableStreams, in the LinkedHashMap's insertion
     * order, so the output order follows the map's order. An empty map gives an empty array.
     */
    protected static DebugRegExStateVar[] toRegExVars(EventBean[] eventsPerStream, MultimatchState[] optionalMultiMatches, LinkedHashMap<String, Pair<Integer, Boolean>> variableStreams, int[] multimatchStreamNumToVariable)
    {
        DebugRegExStateVar[] vars = new DebugRegExStateVar[variableStreams.size()];
        int count = 0;
        for (Map.Entry<String, Pair<Integer, Boolean>> entry : variableStreams.entrySet())
        {
            vars[count] = toRegExVars(eventsPerStream, optionalMultiMatches, entry, multimatchStreamNumToVariable);
            count++;
        }
        return vars;
    }

    /**
     * The map value pairs a stream number (first) with a flag (second) that selects a multi-match
     * lookup when true. Single-valued variables read the event slot for their stream number.
     * Multi-matched variables read a MultimatchState whose position comes from
     * multimatchStreamNumToVariable. Either path yields null events when the source array or slot
     * is absent.
     */
    protected static DebugRegExStateVar toRegExVars(EventBean[] eventsPerStream, MultimatchState[] optionalMultiMatches, Map.Entry<String, Pair<Integer, Boolean>> meta, int[] multimatchStreamNumToVariable)
    {
        if (!meta.getValue().getSecond())   // single-valued
        {
            DebugEventDetail[] events;
            // The null check on the array comes first, so a missing eventsPerStream gives null
            // events instead of an exception. When present, the array must be long enough to hold
            // the variable's stream number.
            if (eventsPerStream != null && eventsPerStream[meta.getValue().getFirst()] != null)
            {
                events = new DebugEventDetail[] {EventRenderUtil.toEvent(eventsPerStream[meta.getValue().getFirst()])};
            }
            else
            {
                events = null;
            }
            return new DebugRegExStateVar(meta.getKey(), events);
        }

        // Maps the stream number to its position in the multi-match array. For example, a variable
        // on stream 2 with multimatchStreamNumToVariable[2] == 0 reads optionalMultiMatches[0].
        // This lookup happens before optionalMultiMatches is checked, so the mapping array is
        // needed even when no multi-matches exist.
        int index = multimatchStreamNumToVariable[meta.getValue().getFirst()];
        DebugEventDetail[] events;
        if (optionalMultiMatches != null && optionalMultiMatches[index] != null)
        {
            // Renders the events from getShrinkEventArray of that match state, not the state
            // object itself.
            events = EventRenderUtil.toEvents(optionalMultiMatches[index].getShrinkEventArray());
        }
        else
        {
            events = null;
        }
        return new DebugRegExStateVar(meta.getKey(), events);
    }

    /**
     * Copies five attributes of the NFA state into the debug descriptor: variable name, nested
     * node number, stream number, greedy flag and multiple flag.
     */
    protected static DebugRegExNFAState toRegExNFA(RegexNFAState state)
    {
        return new DebugRegExNFAState(state.getVariableName(), state.getNodeNumNested(), state.getStreamNum(), state.isGreedy(), state.isMultiple());
    }

    /**
     * Converts each state entry in list order, with the same variable layout for all of them. An
     * empty list gives an empty array.
     */
    public static DebugRegExStateEntry[] toRegExStateEntries(List<RegexNFAStateEntry> next, LinkedHashMap<String, Pair<Integer, Boolean>> variableStreams, int[] multimatchStreamNumToVariable)
    {
        DebugRegExStateEntry[] entries = new DebugRegExStateEntry[next.size()];
        for (int i = 0; i < entries.length; i++)
        {
            entries[i] = toRegExStateEntry(next.get(i), variableStreams, multimatchStreamNumToVariable);
        }
        return entries;
    }

    /**
     * Builds one item per tag, keyed by the tag name found at each index of the match meta. The
     * LinkedHashMap keeps tag-index order. If two indexes carried the same tag, Map.put would let
     * the later index's item replace the earlier one while keeping the first position.
     */
    public static DebugPatternMatchEventDetail toPatternMatch(MatchedEventMap passUp) {
        String[] tags = passUp.getMeta().getTagsPerIndex();
        Map<String, DebugPatternMatchItem> items = new LinkedHashMap<String, DebugPatternMatchItem>();
        for (int i = 0; i < tags.length; i++) {
            items.put(tags[i], toPatternMatchItem(passUp, i));
        }
        return new DebugPatternMatchEventDetail(items);
    }

    /**
     * The Boolean shows how the tag matched: FALSE for a single event, TRUE for an event array.
     * When the stored object is neither, including null since instanceof is false for null, both
     * parts are null.
     */
    private static DebugPatternMatchItem toPatternMatchItem(MatchedEventMap passUp, int index) {
        Object o = passUp.getMatchingEventAsObject(index);
        if (o instanceof EventBean) {
            return new DebugPatternMatchItem(Boolean.FALSE, new DebugEventDetail[]{EventRenderUtil.toEvent((EventBean) o)});
        }
        if (o instanceof EventBean[]) {
            return new DebugPatternMatchItem(Boolean.TRUE, EventRenderUtil.toEvents((EventBean[]) o));
        }
        return new DebugPatternMatchItem(null, null);
    }

    /**
     * Writes the pattern node's EPL text into an in-memory writer, using the minimum precedence as
     * the starting context, and returns the collected text.
     */
    public static String toPatternExpression(EvalFactoryNode factoryNode) {
        StringWriter writer = new StringWriter();
        factoryNode.toEPL(writer, PatternExpressionPrecedenceEnum.MINIMUM);
        return writer.toString();
    }

    /**
     * First normalizes multi-keys into their key arrays through toGroupableKey. A Range then
     * becomes a two-element array {low, high}, and an ExprNodeAdapterBase becomes its expression
     * text. Any other value is returned as it is.
     */
    public static Object toFilterDisplayKey(Object filterParam) {
        Object value = DebugRenderHelper.toGroupableKey(filterParam);
        if (value instanceof Range) {
            Range range = (Range) value;
            value = new Object[] {range.getLowEndpoint(), range.getHighEndpoint()};
        }
        else if (value instanceof ExprNodeAdapterBase) {
            // Casting filterParam instead of value gives the same object here, because
            // toGroupableKey only replaces MultiKeyUntyped and MultiKey inputs with arrays, and an
            // array cannot be an ExprNodeAdapterBase.
            ExprNodeAdapterBase expr = (ExprNodeAdapterBase) filterParam;
            value = ExprNodeUtility.toExpressionStringMinPrecedenceSafe(expr.getExprNode());
        }
        return value;
    }

    /**
     * Replaces untyped and typed multi-keys with their underlying key arrays so the keys display
     * as plain arrays. The untyped form is checked first. Anything else, including null, passes
     * through unchanged.
     */
    public static Object toGroupableKey(Object matchEventKey) {
        if (matchEventKey instanceof MultiKeyUntyped) {
            return ((MultiKeyUntyped) matchEventKey).getKeys();
        }
        if (matchEventKey instanceof MultiKey) {
            return ((MultiKey) matchEventKey).getArray();
        }
        return matchEventKey;
    }

    /**
     * Converts each key in the set's iteration order. The result has exactly the set's size, and
     * an empty set gives an empty array.
     */
    public static Object[] toGroupableKeys(Set<Object> keysFromNode) {
        Object[] objects = new Object[keysFromNode.size()];
        int count = 0;
        for (Object o : keysFromNode) {
            objects[count++] = toGroupableKey(o);
        }
        return objects;
    }

    /**
     * Turns each grouping expression node into its minimum-precedence text, keeping array
     * positions. The array must be non-null because its length sizes the result.
     */
    public static String[] toExpressions(ExprNode[] groupKeyNodeExpressions) {
        String[] expressions = new String[groupKeyNodeExpressions.length];
        for (int i = 0; i < expressions.length; i++) {
            expressions[i] = ExprNodeUtility.toExpressionStringMinPrecedenceSafe(groupKeyNodeExpressions[i]);
        }
        return expressions;
    }

    /**
     * Null in gives null out, so optional clauses that are absent render as null rather than as
     * text.
     */
    public static String toOptionalExpressionstring(ExprNode optionalExprNode) {
        if (optionalExprNode == null) {
            return null;
        }
        return ExprNodeUtility.toExpressionStringMinPrecedenceSafe(optionalExprNode);
    }

    /**
     * Prefers the type of the insert-stream data and falls back to the remove-stream data. For
     * example, an empty newData with oldData holding an event of type T gives the name of T. When
     * both are null or empty, the result is null.
     */
    public static String getEventTypeName(EventBean[] newData, EventBean[] oldData) {
        String typeName = getEventTypeName(newData);
        if (typeName == null) {
            typeName = getEventTypeName(oldData);
        }
        return typeName;
    }

    /**
     * Only the first element decides the name, so that element must be non-null whenever the array
     * is non-empty.
     */
    public static String getEventTypeName(EventBean[] events) {
        if ((events != null) && (events.length > 0)) {
            return events[0].getEventType().getName();
        }
        return null;
    }

    /**
     * Bundles the rendered added events, the rendered removed events and, when a table is given,
     * its index description into one add-remove debug record.
     */
    public static DebugEventIndexMaintAddRemoveQ toIndexEvent(EventTable eventTable, EventBean[] newData, EventBean[] oldData) {
        return new DebugEventIndexMaintAddRemoveQ(EventRenderUtil.toEvents(newData), EventRenderUtil.toEvents(oldData), toOptionalIndexData(eventTable));
    }

    /**
     * Returns null for a missing table. Otherwise it records the event and key counts, the
     * emptiness flag and the table's organization settings: uniqueness, coercion, expressions,
     * type name, index name and stream number.
     */
    public static DebugEventIndexData toOptionalIndexData(EventTable eventTable) {
        if (eventTable == null) {
            return null;
        }
        EventTableOrganization organization = eventTable.getOrganization();
        // System.identityHashCode tags the table instance without depending on any hashCode
        // override, so repeated records for the same table carry the same number. Different tables
        // are not guaranteed distinct numbers.
        return new DebugEventIndexData(System.identityHashCode(eventTable),
                eventTable.getNumberOfEvents(),
                eventTable.getNumKeys(),
                eventTable.isEmpty(),
                organization.isUnique(),
                organization.isCoercing(),
                organization.getExpressions(),
                organization.getType().name(),
                organization.getIndexName(),
                organization.getStreamNum());
    }

    /**
     * Keeps the two-level shape of the input. Each inner array is converted element by element
     * through the one-dimensional overload, and neither level may be null.
     */
    public static DebugFilterParameter[][] toFilterParams(FilterValueSetParam[][] parameters) {
        DebugFilterParameter[][] params = new DebugFilterParameter[parameters.length][];
        for (int i = 0; i < parameters.length; i++)
        {
            params[i] = toFilterParams(parameters[i]);
        }
        return params;
    }

    /**
     * Converts each parameter in order, keeping positions, through the single-parameter overload
     * below.
     */
    public static DebugFilterParameter[] toFilterParams(FilterValueSetParam[] parameters) {
        DebugFilterParameter[] params = new DebugFilterParameter[parameters.length];
        for (int i = 0; i < parameters.length; i++) {
            params[i] = toFilterParams(parameters[i]);
        }
        return params;
    }

    /**
     * Each debug parameter combines three parts: the display form of the value being filtered for
     * (see toFilterDisplayKey), the operator's textual form and the lookupable's expression.
     */
    private static DebugFilterParameter toFilterParams(FilterValueSetParam parameter) {
        return new DebugFilterParameter(toFilterDisplayKey(parameter.getFilterForValue()),
                parameter.getFilterOperator().getTextualOp(),
                parameter.getLookupable().getExpression());
    }

    /**
     * Lets the chain element describe itself through the visitor, which writes the method type and
     * name into q. Each visitor callback overwrites both fields, so q ends with whatever the last
     * callback set, and keeps its earlier values if no callback runs.
     */
    public static void renderMethodEval(ExprDotEval methodEval, DebugEventExprMethodChainElementQ q)
    {
        ExprDotEvalVisitor visitor = new ExprDotEvalVisitor(q);
        methodEval.visit(visitor);
    }

    /**
     * Converts each join result row, whose array holds one event per stream, into a row record in
     * set iteration order. A null set gives null.
     */
    public static DebugEventJoinRow[] toEventsForJoin(Set<MultiKey<EventBean>> rows)
    {
        if (rows == null)
        {
            return null;
        }

        DebugEventJoinRow[] result = new DebugEventJoinRow[rows.size()];
        int count = 0;
        for (MultiKey<EventBean> row : rows)
        {
            // Java evaluates the index expression count++ before the constructor argument. The
            // first row is therefore stored at slot 0 but numbered 1, and row k at slot k-1
            // carries number k.
            result[count++] = new DebugEventJoinRow(count, toEventsPerStream(row.getArray()));
        }

        return result;
    }

    /**
     * Picks the insert side (first) when insert is true and the remove side (second) otherwise. A
     * null pair gives null.
     */
    public static DebugEventDetail[] toEventsPairStmtResult(UniformPair<EventBean[]> events, boolean insert)
    {
        if (events == null)
        {
            return null;
        }
        if (insert)
        {
            return EventRenderUtil.toEvents(events.getFirst());
        }
        else
        {
            return EventRenderUtil.toEvents(events.getSecond());
        }
    }

    /**
     * Each order-by element becomes its expression text, a direction word and an ascending flag.
     * The flag is the opposite of isDescending, so a descending element gives "desc" with false.
     */
    public static DebugOrderByExpression[] renderOrderBy(OrderByElement[] orderBy)
    {
        DebugOrderByExpression[] expr = new DebugOrderByExpression[orderBy.length];
        for (int i = 0; i < orderBy.length; i++)
        {
            expr[i] = new DebugOrderByExpression(
                ExprNodeUtility.toExpressionStringMinPrecedenceSafe(orderBy[i].getExprNode()), orderBy[i].isDescending() ? "desc" : "asc",
                !orderBy[i].isDescending());
        }
        return expr;
    }

    /**
     * Renders parameters for display, keeping positions. A null or empty array is returned as the
     * same instance. Events are rendered as event details and nested Object arrays are rendered
     * recursively. Maps are replaced by a fixed placeholder text, and any other value goes through
     * EventRenderUtil.renderChainable.
     */
    public static Object[] renderSubscriberParameters(Object[] subscriberParameters)
    {
        if (subscriberParameters == null || subscriberParameters.length == 0)
        {
            return subscriberParameters;
        }
        Object[] rendered = new Object[subscriberParameters.length];
        for (int i = 0; i < rendered.length; i++)
        {
            Object p = subscriberParameters[i];
            // The EventBean check comes before the Object[] check. An EventBean[] still reaches
            // the array branch, since it is an Object[], and each of its events is then rendered
            // by the recursive call.
            if (p instanceof EventBean)
            {
                rendered[i] = EventRenderUtil.toEvent((EventBean) p);
            }
            else if (p instanceof Object[])
            {
                rendered[i] = renderSubscriberParameters((Object[]) p);
            }
            else if (p instanceof Map)
            {
                rendered[i] = "(detail not available)";
            }
            else
            {
                rendered[i] = EventRenderUtil.renderChainable(p);
            }
        }
        return rendered;
    }

    /**
     * Named the same as the interface it implements, which is why the implemented type is written
     * fully qualified. Each callback assigns a fixed method-type label and a name, or null where
     * no name applies.
     */
    private static class ExprDotEvalVisitor implements com.espertech.esper.epl.expression.dot.ExprDotEvalVisitor {

        /**
         * Chain-element query object that every callback writes into, supplied once by
         * renderMethodEval.
         */
        private final DebugEventExprMethodChainElementQ q;

        private ExprDotEvalVisitor(DebugEventExprMethodChainElementQ q) {
            this.q = q;
        }

        /**
         * Property, datetime, underlying-event, array-item and array-length callbacks carry no
         * name, so they clear the method name to null.
         */
        public void visitPropertySource()
        {
            set(q, "property value", null);
        }

        /**
         * Enumeration and method callbacks pass through the name they receive as the method name.
         */
        public void visitEnumeration(String name)
        {
            set(q, "enumeration method", name);
        }

        public void visitMethod(String methodName)
        {
            set(q, "jvm method", methodName);
        }

        public void visitDateTime()
        {
            set(q, "datetime method", null);
        }

        public void visitUnderlyingEvent()
        {
            set(q, "underlying event", null);
        }

        public void visitUnderlyingEventColl()
        {
            set(q, "underlying event collection", null);
        }

        public void visitArraySingleItemSource()
        {
            set(q, "array item", null);
        }

        public void visitArrayLength()
        {
            set(q, "array length", null);
        }

        /**
         * The parameter q shadows the field but receives the same object from every caller, so
         * both setters always act on the query given to the constructor.
         */
        private void set(DebugEventExprMethodChainElementQ q, String methodType, String methodName)
        {
            q.setMethodType(methodType);
            q.setMethodName(methodName);
        }
    }
}
