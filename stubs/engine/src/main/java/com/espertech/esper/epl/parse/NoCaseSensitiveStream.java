// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.parse;

import org.antlr.v4.runtime.ANTLRInputStream;

import java.io.IOException;
import java.io.Reader;

/**
 * Character stream whose lookahead is lower case, so a lexer matches keywords in any case; token text keeps the input's case.
 */
public class NoCaseSensitiveStream extends ANTLRInputStream {
    public NoCaseSensitiveStream(Reader reader) throws IOException {
        super(reader);
    }

    @Override
    public int LA(int i) {
        int c = super.LA(i);
        if (c <= 0) {
            return c;
        }
        return Character.toLowerCase((char) c);
    }
}
