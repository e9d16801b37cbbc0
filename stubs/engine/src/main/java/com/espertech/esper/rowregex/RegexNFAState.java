// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.rowregex;

public interface RegexNFAState {
    String getVariableName();

    String getNodeNumNested();

    int getStreamNum();

    boolean isGreedy();

    boolean isMultiple();
}
