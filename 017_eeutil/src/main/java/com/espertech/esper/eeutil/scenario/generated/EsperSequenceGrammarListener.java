/*
 * Declares one enter and one exit callback for each parser context type of
 * EsperSequenceGrammarParser, covering sequence expressions, time periods and their unit parts,
 * assignments, constants, substitutions and JSON values. It extends ANTLR's ParseTreeListener, so
 * implementers also receive enterEveryRule, exitEveryRule, visitTerminal and visitErrorNode. A
 * walk over a parsed tree calls each enter method on the way down and the matching exit method on
 * the way back up.
 */
package com.espertech.esper.eeutil.scenario.generated;

import org.antlr.v4.runtime.misc.NotNull;
import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * Implementing this interface directly requires all of these methods; extending
 * EsperSequenceGrammarBaseListener instead lets a class override just the ones it uses.
 */
public interface EsperSequenceGrammarListener extends ParseTreeListener {
    /**
     * Each context argument is the tree node for the rule being entered or exited; because the
     * walk happens after parsing, its children and text are already complete even in enter
     * methods.
     */
    void enterJsonelements(@NotNull EsperSequenceGrammarParser.JsonelementsContext ctx);
    void exitJsonelements(@NotNull EsperSequenceGrammarParser.JsonelementsContext ctx);

    void enterStringconstant(@NotNull EsperSequenceGrammarParser.StringconstantContext ctx);
    void exitStringconstant(@NotNull EsperSequenceGrammarParser.StringconstantContext ctx);

    void enterWeekPart(@NotNull EsperSequenceGrammarParser.WeekPartContext ctx);
    void exitWeekPart(@NotNull EsperSequenceGrammarParser.WeekPartContext ctx);

    void enterSubstitution(@NotNull EsperSequenceGrammarParser.SubstitutionContext ctx);
    void exitSubstitution(@NotNull EsperSequenceGrammarParser.SubstitutionContext ctx);

    void enterSecondPart(@NotNull EsperSequenceGrammarParser.SecondPartContext ctx);
    void exitSecondPart(@NotNull EsperSequenceGrammarParser.SecondPartContext ctx);

    void enterMillisecondPart(@NotNull EsperSequenceGrammarParser.MillisecondPartContext ctx);
    void exitMillisecondPart(@NotNull EsperSequenceGrammarParser.MillisecondPartContext ctx);

    void enterDayPart(@NotNull EsperSequenceGrammarParser.DayPartContext ctx);
    void exitDayPart(@NotNull EsperSequenceGrammarParser.DayPartContext ctx);

    void enterHourPart(@NotNull EsperSequenceGrammarParser.HourPartContext ctx);
    void exitHourPart(@NotNull EsperSequenceGrammarParser.HourPartContext ctx);

    /**
     * For a given node, enter and exit receive the same context instance, so an implementation can
     * key per-node data on it between the two calls.
     */
    void enterSeqExpression(@NotNull EsperSequenceGrammarParser.SeqExpressionContext ctx);
    void exitSeqExpression(@NotNull EsperSequenceGrammarParser.SeqExpressionContext ctx);

    void enterMonthPart(@NotNull EsperSequenceGrammarParser.MonthPartContext ctx);
    void exitMonthPart(@NotNull EsperSequenceGrammarParser.MonthPartContext ctx);

    /**
     * Adding, removing or renaming a method here breaks every implementing class, including
     * EsperSequenceGrammarBaseListener, until it declares the same signature.
     */
    void enterStartSequenceExpressionRule(@NotNull EsperSequenceGrammarParser.StartSequenceExpressionRuleContext ctx);
    void exitStartSequenceExpressionRule(@NotNull EsperSequenceGrammarParser.StartSequenceExpressionRuleContext ctx);

    void enterYearPart(@NotNull EsperSequenceGrammarParser.YearPartContext ctx);
    void exitYearPart(@NotNull EsperSequenceGrammarParser.YearPartContext ctx);

    void enterTimePeriod(@NotNull EsperSequenceGrammarParser.TimePeriodContext ctx);
    void exitTimePeriod(@NotNull EsperSequenceGrammarParser.TimePeriodContext ctx);

    void enterMinutePart(@NotNull EsperSequenceGrammarParser.MinutePartContext ctx);
    void exitMinutePart(@NotNull EsperSequenceGrammarParser.MinutePartContext ctx);

    void enterConstant(@NotNull EsperSequenceGrammarParser.ConstantContext ctx);
    void exitConstant(@NotNull EsperSequenceGrammarParser.ConstantContext ctx);

    void enterJsonmembers(@NotNull EsperSequenceGrammarParser.JsonmembersContext ctx);
    void exitJsonmembers(@NotNull EsperSequenceGrammarParser.JsonmembersContext ctx);

    void enterEplexpression(@NotNull EsperSequenceGrammarParser.EplexpressionContext ctx);
    void exitEplexpression(@NotNull EsperSequenceGrammarParser.EplexpressionContext ctx);

    /**
     * This context and those of timeEqualsString and timePlusMsec are distinct types, so each has
     * its own enter and exit pair.
     */
    void enterTimePlusTimePeriod(@NotNull EsperSequenceGrammarParser.TimePlusTimePeriodContext ctx);
    void exitTimePlusTimePeriod(@NotNull EsperSequenceGrammarParser.TimePlusTimePeriodContext ctx);

    void enterNumber(@NotNull EsperSequenceGrammarParser.NumberContext ctx);
    void exitNumber(@NotNull EsperSequenceGrammarParser.NumberContext ctx);

    void enterJsonvalue(@NotNull EsperSequenceGrammarParser.JsonvalueContext ctx);
    void exitJsonvalue(@NotNull EsperSequenceGrammarParser.JsonvalueContext ctx);

    void enterEventAssign(@NotNull EsperSequenceGrammarParser.EventAssignContext ctx);
    void exitEventAssign(@NotNull EsperSequenceGrammarParser.EventAssignContext ctx);

    void enterAssignments(@NotNull EsperSequenceGrammarParser.AssignmentsContext ctx);
    void exitAssignments(@NotNull EsperSequenceGrammarParser.AssignmentsContext ctx);

    void enterJsonarray(@NotNull EsperSequenceGrammarParser.JsonarrayContext ctx);
    void exitJsonarray(@NotNull EsperSequenceGrammarParser.JsonarrayContext ctx);

    void enterNumberconstant(@NotNull EsperSequenceGrammarParser.NumberconstantContext ctx);
    void exitNumberconstant(@NotNull EsperSequenceGrammarParser.NumberconstantContext ctx);

    void enterJsonobject(@NotNull EsperSequenceGrammarParser.JsonobjectContext ctx);
    void exitJsonobject(@NotNull EsperSequenceGrammarParser.JsonobjectContext ctx);

    void enterJsonpair(@NotNull EsperSequenceGrammarParser.JsonpairContext ctx);
    void exitJsonpair(@NotNull EsperSequenceGrammarParser.JsonpairContext ctx);

    void enterAssignment(@NotNull EsperSequenceGrammarParser.AssignmentContext ctx);
    void exitAssignment(@NotNull EsperSequenceGrammarParser.AssignmentContext ctx);

    void enterTimeEqualsString(@NotNull EsperSequenceGrammarParser.TimeEqualsStringContext ctx);
    void exitTimeEqualsString(@NotNull EsperSequenceGrammarParser.TimeEqualsStringContext ctx);

    /**
     * Callbacks nest strictly: a node's exit never fires before the exits of everything entered
     * beneath that node.
     */
    void enterTimePlusMsec(@NotNull EsperSequenceGrammarParser.TimePlusMsecContext ctx);
    void exitTimePlusMsec(@NotNull EsperSequenceGrammarParser.TimePlusMsecContext ctx);
}
