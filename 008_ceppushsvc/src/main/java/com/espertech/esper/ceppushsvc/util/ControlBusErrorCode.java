/*
 * Error kinds a control bus response can carry; ResourceIdentDesc's error constructor stores one
 * of these alongside a message text.
 */
package com.espertech.esper.ceppushsvc.util;

/**
 * Error codes for control bus responses.
 */
public enum ControlBusErrorCode {
    CODE_INVALID_XML,
    EVENTLET_NOT_FOUND,
    ENGINE_NOT_ALLOCATED,
    SESSION_NOT_VALID,
    SUBSCRIPTIONID_NOT_VALID,
    STATEMENT_NOT_FOUND, STATEMENT_INVALID_TRANSITION,
    VARIABLE_NOT_FOUND,
    FILTER_EXPRESSION_NOT_VALID,
    RUNTIME,
    SODA_INVALID,
    INVALID_EPL,
    DEPLOYMENT_NOT_FOUND,
    SIMULATION_NOT_FOUND,
    SECURITY_ERROR,
    MODULE_PARSE,
    SIMULATION_PARSE,
    SIMULATION_VALIDATION,
}
