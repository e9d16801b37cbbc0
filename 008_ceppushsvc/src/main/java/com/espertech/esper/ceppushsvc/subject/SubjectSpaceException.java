/*
 * Checked exception SubjectSpaceMgmt.getChannel throws when nothing applies.
 */
package com.espertech.esper.ceppushsvc.subject;

public class SubjectSpaceException extends Exception {
    public SubjectSpaceException(String message) {
        super(message);
    }
}
