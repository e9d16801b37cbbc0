// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.rowregex;

import java.util.Collection;
import java.util.Iterator;

public interface RegexPartitionState {
    Collection<RegexNFAStateEntry> getCurrentStatesForPrint();

    Iterator<RegexNFAStateEntry> getCurrentStatesIterator();

    int getNumStates();
}
