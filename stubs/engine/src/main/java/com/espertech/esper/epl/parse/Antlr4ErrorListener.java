// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.parse;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.misc.ParseCancellationException;

/**
 * Ends lexing or parsing at the first syntax error by throwing the recognition exception.
 */
public class Antlr4ErrorListener extends BaseErrorListener {
    public static final Antlr4ErrorListener INSTANCE = new Antlr4ErrorListener();

    @Override
    public void syntaxError(Recognizer<?, ?> recognizer, Object offendingSymbol, int line, int charPositionInLine, String msg, RecognitionException e) {
        if (e != null) {
            throw e;
        }
        throw new ParseCancellationException("line " + line + ":" + charPositionInLine + " " + msg);
    }
}
