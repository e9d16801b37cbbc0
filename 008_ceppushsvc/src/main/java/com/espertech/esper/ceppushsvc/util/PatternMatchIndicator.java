/*
 * Callback that PatternCompileUtil.startPattern invokes once per pattern match, without event
 * data.
 */
package com.espertech.esper.ceppushsvc.util;

public interface PatternMatchIndicator {
    void matches();
}
