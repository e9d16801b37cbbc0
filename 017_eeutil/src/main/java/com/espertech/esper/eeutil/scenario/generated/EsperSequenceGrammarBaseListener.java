/*
 * Implements every callback of EsperSequenceGrammarListener, plus the four from ANTLR's
 * ParseTreeListener, with an empty body, so a walk using this listener alone does nothing. A
 * subclass overrides only the enter or exit methods for the rules it cares about and inherits
 * silent no-ops for the rest. In a ParseTreeWalker walk, enterEveryRule runs before each
 * rule-specific enter method and exitEveryRule runs after each rule-specific exit method.
 */
package com.espertech.esper.eeutil.scenario.generated;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Not abstract, so it can be instantiated directly; because it implements the listener interface,
 * every method added to that interface needs a matching empty override here or this class stops
 * compiling.
 */
public class EsperSequenceGrammarBaseListener implements EsperSequenceGrammarListener {
    /**
     * The declaration order of these pairs has no bearing on call order, which follows the parse
     * tree depth first: a parent's enter fires before any child's enter, and its exit fires after
     * all child exits.
     */
    @Override public void enterJsonelements(@NotNull EsperSequenceGrammarParser.JsonelementsContext ctx) { }
    @Override public void exitJsonelements(@NotNull EsperSequenceGrammarParser.JsonelementsContext ctx) { }
    @Override public void enterStringconstant(@NotNull EsperSequenceGrammarParser.StringconstantContext ctx) { }
    @Override public void exitStringconstant(@NotNull EsperSequenceGrammarParser.StringconstantContext ctx) { }
    /**
     * The week, second, millisecond, day, hour, month, year and minute part callbacks and
     * timePeriod are separate methods, so a subclass that overrides only some of them silently
     * skips the others.
     */
    @Override public void enterWeekPart(@NotNull EsperSequenceGrammarParser.WeekPartContext ctx) { }
    @Override public void exitWeekPart(@NotNull EsperSequenceGrammarParser.WeekPartContext ctx) { }
    @Override public void enterSubstitution(@NotNull EsperSequenceGrammarParser.SubstitutionContext ctx) { }
    @Override public void exitSubstitution(@NotNull EsperSequenceGrammarParser.SubstitutionContext ctx) { }
    @Override public void enterSecondPart(@NotNull EsperSequenceGrammarParser.SecondPartContext ctx) { }
    @Override public void exitSecondPart(@NotNull EsperSequenceGrammarParser.SecondPartContext ctx) { }
    @Override public void enterMillisecondPart(@NotNull EsperSequenceGrammarParser.MillisecondPartContext ctx) { }
    @Override public void exitMillisecondPart(@NotNull EsperSequenceGrammarParser.MillisecondPartContext ctx) { }
    @Override public void enterDayPart(@NotNull EsperSequenceGrammarParser.DayPartContext ctx) { }
    @Override public void exitDayPart(@NotNull EsperSequenceGrammarParser.DayPartContext ctx) { }
    @Override public void enterHourPart(@NotNull EsperSequenceGrammarParser.HourPartContext ctx) { }
    @Override public void exitHourPart(@NotNull EsperSequenceGrammarParser.HourPartContext ctx) { }
    @Override public void enterSeqExpression(@NotNull EsperSequenceGrammarParser.SeqExpressionContext ctx) { }
    @Override public void exitSeqExpression(@NotNull EsperSequenceGrammarParser.SeqExpressionContext ctx) { }
    @Override public void enterMonthPart(@NotNull EsperSequenceGrammarParser.MonthPartContext ctx) { }
    @Override public void exitMonthPart(@NotNull EsperSequenceGrammarParser.MonthPartContext ctx) { }
    /**
     * This class keeps no state; a subclass that stores results in fields from these callbacks
     * must clear them itself before reusing an instance on another tree.
     */
    @Override public void enterStartSequenceExpressionRule(@NotNull EsperSequenceGrammarParser.StartSequenceExpressionRuleContext ctx) { }
    @Override public void exitStartSequenceExpressionRule(@NotNull EsperSequenceGrammarParser.StartSequenceExpressionRuleContext ctx) { }
    @Override public void enterYearPart(@NotNull EsperSequenceGrammarParser.YearPartContext ctx) { }
    @Override public void exitYearPart(@NotNull EsperSequenceGrammarParser.YearPartContext ctx) { }
    @Override public void enterTimePeriod(@NotNull EsperSequenceGrammarParser.TimePeriodContext ctx) { }
    @Override public void exitTimePeriod(@NotNull EsperSequenceGrammarParser.TimePeriodContext ctx) { }
    @Override public void enterMinutePart(@NotNull EsperSequenceGrammarParser.MinutePartContext ctx) { }
    @Override public void exitMinutePart(@NotNull EsperSequenceGrammarParser.MinutePartContext ctx) { }
    @Override public void enterConstant(@NotNull EsperSequenceGrammarParser.ConstantContext ctx) { }
    @Override public void exitConstant(@NotNull EsperSequenceGrammarParser.ConstantContext ctx) { }
    @Override public void enterJsonmembers(@NotNull EsperSequenceGrammarParser.JsonmembersContext ctx) { }
    @Override public void exitJsonmembers(@NotNull EsperSequenceGrammarParser.JsonmembersContext ctx) { }
    @Override public void enterEplexpression(@NotNull EsperSequenceGrammarParser.EplexpressionContext ctx) { }
    @Override public void exitEplexpression(@NotNull EsperSequenceGrammarParser.EplexpressionContext ctx) { }
    /**
     * TimePlusTimePeriod, TimeEqualsString and TimePlusMsec each have their own pair, so handling
     * all three requires three overrides.
     */
    @Override public void enterTimePlusTimePeriod(@NotNull EsperSequenceGrammarParser.TimePlusTimePeriodContext ctx) { }
    @Override public void exitTimePlusTimePeriod(@NotNull EsperSequenceGrammarParser.TimePlusTimePeriodContext ctx) { }
    @Override public void enterNumber(@NotNull EsperSequenceGrammarParser.NumberContext ctx) { }
    @Override public void exitNumber(@NotNull EsperSequenceGrammarParser.NumberContext ctx) { }
    /**
     * The JSON callbacks for elements, members, value, array, object and pair are independent;
     * overriding jsonvalue alone still walks nested arrays and objects, with their callbacks doing
     * nothing.
     */
    @Override public void enterJsonvalue(@NotNull EsperSequenceGrammarParser.JsonvalueContext ctx) { }
    @Override public void exitJsonvalue(@NotNull EsperSequenceGrammarParser.JsonvalueContext ctx) { }
    @Override public void enterEventAssign(@NotNull EsperSequenceGrammarParser.EventAssignContext ctx) { }
    @Override public void exitEventAssign(@NotNull EsperSequenceGrammarParser.EventAssignContext ctx) { }
    @Override public void enterAssignments(@NotNull EsperSequenceGrammarParser.AssignmentsContext ctx) { }
    @Override public void exitAssignments(@NotNull EsperSequenceGrammarParser.AssignmentsContext ctx) { }
    @Override public void enterJsonarray(@NotNull EsperSequenceGrammarParser.JsonarrayContext ctx) { }
    @Override public void exitJsonarray(@NotNull EsperSequenceGrammarParser.JsonarrayContext ctx) { }
    @Override public void enterNumberconstant(@NotNull EsperSequenceGrammarParser.NumberconstantContext ctx) { }
    @Override public void exitNumberconstant(@NotNull EsperSequenceGrammarParser.NumberconstantContext ctx) { }
    @Override public void enterJsonobject(@NotNull EsperSequenceGrammarParser.JsonobjectContext ctx) { }
    @Override public void exitJsonobject(@NotNull EsperSequenceGrammarParser.JsonobjectContext ctx) { }
    @Override public void enterJsonpair(@NotNull EsperSequenceGrammarParser.JsonpairContext ctx) { }
    @Override public void exitJsonpair(@NotNull EsperSequenceGrammarParser.JsonpairContext ctx) { }
    @Override public void enterAssignment(@NotNull EsperSequenceGrammarParser.AssignmentContext ctx) { }
    @Override public void exitAssignment(@NotNull EsperSequenceGrammarParser.AssignmentContext ctx) { }
    @Override public void enterTimeEqualsString(@NotNull EsperSequenceGrammarParser.TimeEqualsStringContext ctx) { }
    @Override public void exitTimeEqualsString(@NotNull EsperSequenceGrammarParser.TimeEqualsStringContext ctx) { }
    @Override public void enterTimePlusMsec(@NotNull EsperSequenceGrammarParser.TimePlusMsecContext ctx) { }
    @Override public void exitTimePlusMsec(@NotNull EsperSequenceGrammarParser.TimePlusMsecContext ctx) { }

    /**
     * Runs for every rule node, so an override here sees each context, for example to track
     * nesting depth, without touching the rule-specific methods.
     */
    @Override public void enterEveryRule(@NotNull ParserRuleContext ctx) { }
    /**
     * Runs after the rule-specific exit method of each node, mirroring enterEveryRule.
     */
    @Override public void exitEveryRule(@NotNull ParserRuleContext ctx) { }
    /**
     * Called for each token leaf of the tree; an override can read the token's text through
     * node.getText().
     */
    @Override public void visitTerminal(@NotNull TerminalNode node) { }
    /**
     * Called for error nodes that the parser inserted while recovering from syntax errors; with an
     * empty body, such nodes pass through a walk without any effect.
     */
    @Override public void visitErrorNode(@NotNull ErrorNode node) { }
}
