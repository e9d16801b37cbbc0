/*
 * Checked exception for a scenario whose instructions failed. It carries a summary message plus
 * the individual InstructionException list.
 */
package com.espertech.esper.eeutil.scenario.play;

import com.espertech.esper.eeutil.scenario.parser.InstructionException;

import java.util.List;

public class PlayScenarioExceptionInstructions extends Exception {
    private List<InstructionException> exceptions;

    public PlayScenarioExceptionInstructions(String message, List<InstructionException> exceptions) {
        super(message);
        this.exceptions = exceptions;
    }

    public List<InstructionException> getExceptions() {
        return exceptions;
    }
}
