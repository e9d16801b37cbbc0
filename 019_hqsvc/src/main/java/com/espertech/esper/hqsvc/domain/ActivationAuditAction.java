package com.espertech.esper.hqsvc.domain;

/**
 * Activation auditlog entry types
 */
public enum ActivationAuditAction {
    /** The activation was created */
    NEW,
    /** The activation was started i.e. started event processing, or rendering data from datastore */
    START,
    /** The activation was completed */
    COMPLETE
}
