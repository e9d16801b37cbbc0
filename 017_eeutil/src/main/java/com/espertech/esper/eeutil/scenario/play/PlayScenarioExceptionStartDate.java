/*
 * Checked exception for a rejected start date. It keeps the underlying parse exception.
 */
package com.espertech.esper.eeutil.scenario.play;

public class PlayScenarioExceptionStartDate extends Exception {
    private Exception parseException;

    public PlayScenarioExceptionStartDate(String message, Exception parseException) {
        super(message);
        this.parseException = parseException;
    }

    public Exception getParseException() {
        return parseException;
    }
}
