package com.espertech.esper.eeutil.domain.push;

/**
 * Logical resource type for engine-level data.
 */
public enum LogicalResourceEngineResourceType {
    /**
     * For engine metrics.
     */
    ENGINEMETRICS,

    /**
     * For filter metrics.
     */
    FILTERMETRICS,

    /**
     * For statement output metrics.
     */
    STMTOUTPUTMETRICS
}
