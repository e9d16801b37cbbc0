/*
 * Holds one captured timeline entry. As created by AuditCaptureCallback, only one of the three
 * fields is non-null: an engine audit context, an executed instruction, or the name of a statement
 * that produced output.
 */
package com.espertech.esper.eeutil.scenario.play;

import com.espertech.esper.eeutil.scenario.parser.InstructionTextLineNumPair;
import com.espertech.esper.util.AuditContext;

public class AuditCaptureItem {
    private final AuditContext auditContext;
    private final InstructionTextLineNumPair instruction;
    private final String statementNameOutput;

    public AuditCaptureItem(AuditContext auditContext, InstructionTextLineNumPair instruction, String statementNameOutput) {
        this.auditContext = auditContext;
        this.instruction = instruction;
        this.statementNameOutput = statementNameOutput;
    }

    public AuditContext getAuditContext() {
        return auditContext;
    }

    public InstructionTextLineNumPair getInstruction() {
        return instruction;
    }

    public String getStatementNameOutput() {
        return statementNameOutput;
    }
}
