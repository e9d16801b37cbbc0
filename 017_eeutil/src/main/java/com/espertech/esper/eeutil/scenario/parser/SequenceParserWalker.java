/*
 * Turns a scenario sequence script into an ordered list of sequence items. The ANTLR lexer and
 * parser run over the whole text. Each top-level sequence expression is then turned into an event,
 * a time-advance or a time-assignment item. The filled token stream is shared by every handler,
 * which reads source text and line numbers from it. Parse failures become SequenceParseException
 * carrying the offending subtext and line.
 */
package com.espertech.esper.eeutil.scenario.parser;

import com.espertech.esper.client.EPException;
import com.espertech.esper.eeutil.scenario.generated.EsperSequenceGrammarLexer;
import com.espertech.esper.eeutil.scenario.generated.EsperSequenceGrammarParser;
import com.espertech.esper.epl.parse.Antlr4ErrorListener;
import com.espertech.esper.epl.parse.Antlr4ErrorStrategy;
import com.espertech.esper.epl.parse.NoCaseSensitiveStream;
import com.espertech.esper.type.StringValue;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.tree.ParseTree;

public class SequenceParserWalker {
    /**
     * Returns one item per recognised expression, in source order. Expressions matching none of
     * the four known alternatives are dropped, so the list can be shorter than the number of
     * expressions.
     */
    public static List<SequenceItem> parse(String sequence) throws SequenceParseException {
        // Null, empty or whitespace-only input returns an immutable empty list without starting
        // the lexer, so callers must not add to the result in that case.
        if (sequence == null || sequence.trim().length() == 0) {
            return Collections.emptyList();
        }

        NoCaseSensitiveStream stream;
        try {
            stream = new NoCaseSensitiveStream(new StringReader(sequence));
        } catch (IOException ex) {
            throw new EPException("IOException parsing expression '" + sequence + '\'', ex);
        }

        EsperSequenceGrammarLexer lex = new EsperSequenceGrammarLexer((CharStream) stream);
        lex.removeErrorListeners();
        lex.addErrorListener(Antlr4ErrorListener.INSTANCE);

        CommonTokenStream tokens = new CommonTokenStream(lex);
        // Loads every token up front. The handlers later look tokens up by index and take text
        // over token intervals, which relies on the whole input being buffered.
        tokens.fill();

        EsperSequenceGrammarParser parser = new EsperSequenceGrammarParser(tokens);
        parser.removeErrorListeners();
        parser.addErrorListener(Antlr4ErrorListener.INSTANCE);
        // The custom listener and error strategy replace ANTLR's default console reporting. Errors
        // then surface as exceptions caught below, not as silent recovery.
        parser.setErrorHandler(new Antlr4ErrorStrategy());

        EsperSequenceGrammarParser.StartSequenceExpressionRuleContext tree;
        try {
            tree = parser.startSequenceExpressionRule();
        }
        catch (RecognitionException ex) {
            // A recognition error is converted against the original text into subtext, line and
            // message, then rethrown as the checked SequenceParseException.
            SequenceParserWalkerExceptionHandler.MessageResult message = SequenceParserWalkerExceptionHandler.convert(ex, sequence, false, parser);
            throw new SequenceParseException(message.getSubtext(), message.getLine(), message.getMessage(), ex);
        }
        catch (RuntimeException e) {
            // The error strategy may wrap a RecognitionException inside a RuntimeException. Such
            // wrapped errors are reported the same way as direct ones.
            if (e.getCause() != null && e.getCause() instanceof RecognitionException) {
                SequenceParserWalkerExceptionHandler.MessageResult message = SequenceParserWalkerExceptionHandler.convert((RecognitionException) e.getCause(), sequence, false, parser);
                throw new SequenceParseException(message.getSubtext(), message.getLine(), message.getMessage(), e);
            }
            // Any other runtime failure is not a parse error and propagates unchanged.
            throw e;
        }

        List<SequenceItem> items = new ArrayList<SequenceItem>();
        List<EsperSequenceGrammarParser.SeqExpressionContext> expressions = tree.seqExpression();

        for (EsperSequenceGrammarParser.SeqExpressionContext expression : expressions) {
            SequenceItem item = handleNode(tokens, expression);
            if (item != null) {
                items.add(item);
            }
        }

        return items;
    }

    /**
     * Tries the alternatives in a fixed order and returns null when the context holds none of
     * them. The caller skips that null.
     */
    private static SequenceItem handleNode(CommonTokenStream tokenStream, EsperSequenceGrammarParser.SeqExpressionContext ctx) {
        if (ctx.eventAssign() != null) {
            return handleEventAssignment(tokenStream, ctx.eventAssign());
        }
        else if (ctx.timePlusMsec() != null) {
            return handleTimePlusMsec(tokenStream, ctx.timePlusMsec());
        }
        else if (ctx.timePlusTimePeriod() != null) {
            return handleTimePeriod(tokenStream, ctx.timePlusTimePeriod());
        }
        else if (ctx.timeEqualsString() != null) {
            return handleTimeAssign(tokenStream, ctx.timeEqualsString());
        }
        return null;
    }

    /**
     * The string constant's token text is passed through StringValue.parseString before being
     * stored. The full source text of the expression is kept alongside it for reporting.
     */
    private static SequenceItem handleTimeAssign(CommonTokenStream tokenStream, EsperSequenceGrammarParser.TimeEqualsStringContext ctx) {
        String stringConstant = tokenStream.getText(ctx.stringconstant());
        String value = StringValue.parseString(stringConstant);
        return new SequenceItemTimeAssignment(getLineNumber(tokenStream, ctx), tokenStream.getText(ctx), value);
    }

    /**
     * Keeps the number constant as raw token text. Conversion to a time value is left to
     * SequenceItemTimePlusExpression.
     */
    private static SequenceItem handleTimePlusMsec(CommonTokenStream tokenStream, EsperSequenceGrammarParser.TimePlusMsecContext ctx) {
        return new SequenceItemTimePlusExpression(getLineNumber(tokenStream, ctx), tokenStream.getText(ctx), tokenStream.getText(ctx.numberconstant()));
    }

    private static SequenceItem handleTimePeriod(CommonTokenStream tokenStream, EsperSequenceGrammarParser.TimePlusTimePeriodContext ctx) {
        // When the n label is set, the rule matched a bare number, so it yields the same item type
        // as handleTimePlusMsec. Otherwise the time-period text becomes a
        // SequenceItemTimePeriodExpression.
        if (ctx.n != null) {
            return new SequenceItemTimePlusExpression(getLineNumber(tokenStream, ctx), tokenStream.getText(ctx), tokenStream.getText(ctx.n));
        }
        String amountText = tokenStream.getText(ctx.timePeriod());
        return new SequenceItemTimePeriodExpression(getLineNumber(tokenStream, ctx), tokenStream.getText(ctx), amountText);
    }

    /**
     * The event type name comes from the token labelled i.
     */
    private static SequenceItem handleEventAssignment(CommonTokenStream tokenStream, EsperSequenceGrammarParser.EventAssignContext ctx) {
        String eventTypeName = ctx.i.getText();
        List<SequenceItemEventProperty> properties = new ArrayList<SequenceItemEventProperty>();
        // Assignments are optional. Without them the event gets an empty property list, and
        // otherwise properties keep their source order.
        if (ctx.assignments() != null) {
            List<EsperSequenceGrammarParser.AssignmentContext> assignments = ctx.assignments().assignment();
            for (EsperSequenceGrammarParser.AssignmentContext assignment : assignments) {
                SequenceItemEventProperty prop = handleEventProp(tokenStream, assignment);
                properties.add(prop);
            }
        }

        return new SequenceItemEvent(getLineNumber(tokenStream, ctx), tokenStream.getText(ctx), eventTypeName, properties);
    }

    private static SequenceItemEventProperty handleEventProp(CommonTokenStream tokenStream, EsperSequenceGrammarParser.AssignmentContext ctx) {
        String name = ctx.i.getText();
        SequenceItemEventPropertyValue value;

        // A property is either an EPL expression, stored as the parsed string constant, or a
        // literal constant converted by SequenceASTConstantHelper.
        if (ctx.eplexpression() != null) {
            String expression = StringValue.parseString(tokenStream.getText(ctx.eplexpression().stringconstant()));
            value = new SequenceItemEventPropertyValueExpression(expression);
        } else {
            Object constant = SequenceASTConstantHelper.parse(tokenStream, ctx.constant());
            value = new SequenceItemEventPropertyValueConstant(constant);
        }

        return new SequenceItemEventProperty(name, value);
    }

    private static int getLineNumber(CommonTokenStream commonTokenStream, ParseTree ctx) {
        int start = ctx.getSourceInterval().a;
        return commonTokenStream.get(start).getLine();
    }
}
