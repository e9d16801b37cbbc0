/*
 * Locates an ANTLR syntax error in the expression by the offending token's line and wraps the
 * result in an immutable MessageResult.
 */
package com.espertech.esper.eeutil.scenario.parser;

import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.misc.IntervalSet;

/**
 * Converts a syntax error of the sequence grammar into the line it occurred on, that line's text
 * and a message naming the offending input.
 */
public class SequenceParserWalkerExceptionHandler
{
    /**
     * @param showExpected when true, the message also lists the tokens the parser expected
     */
    public static MessageResult convert(RecognitionException ex, String expression, boolean showExpected, Parser parser)
    {
        Token token = ex.getOffendingToken();
        // The limit -1 keeps trailing empty lines, so a token on an empty last line still finds
        // its entry.
        String[] lines = expression.split("\r\n|\r|\n", -1);
        // Without a token, or with a line of 0 or less, the last line is used; ANTLR counts lines
        // from 1, hence the index line - 1 below.
        int line = token != null && token.getLine() > 0 ? token.getLine() : lines.length;
        // A token line past the split text gives an empty subtext instead of an index error.
        String subtext = line <= lines.length ? lines[line - 1] : "";

        String message;
        if (token == null) {
            message = "Syntax error";
        }
        else if (token.getType() == Token.EOF) {
            message = "Unexpected end of input";
        }
        else {
            // ANTLR counts columns from 0, so adding 1 reports the first character as column 1.
            message = "Unexpected '" + token.getText() + "' at column " + (token.getCharPositionInLine() + 1);
        }
        IntervalSet expected = ex.getExpectedTokens();
        if (showExpected && expected != null && parser != null) {
            // The vocabulary turns the expected token types into their display names.
            message += ", expecting " + expected.toString(parser.getVocabulary());
        }
        return new MessageResult(subtext, line, message);
    }

    public static class MessageResult
    {
        private final String subtext;
        private final int line;
        private final String message;

        public MessageResult(String subtext, int line, String message)
        {
            this.subtext = subtext;
            this.line = line;
            this.message = message;
        }

        public String getSubtext()
        {
            return subtext;
        }

        public int getLine()
        {
            return line;
        }

        public String getMessage()
        {
            return message;
        }
    }
}
