/*
 * Checked exception that wraps an EPL parse failure. It reuses its message and exposes the
 * original.
 */
package com.espertech.esper.eeutil.scenario.play;

import com.espertech.esper.client.deploy.ParseException;

public class PlayScenarioExceptionParseEPL extends Exception {
    private ParseException parseException;

    public PlayScenarioExceptionParseEPL(ParseException parseException) {
        super(parseException.getMessage());
        this.parseException = parseException;
    }

    public ParseException getParseException() {
        return parseException;
    }
}
