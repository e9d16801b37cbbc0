/*
 * Role names that checkRole compares, by exact constant name, against the principal's authority
 * strings.
 */
package com.espertech.esper.hqsvc.security;

public enum Role
{
    EHQ_ADMIN,
    EHQ_RO,
    EHQ_EXEC
}
