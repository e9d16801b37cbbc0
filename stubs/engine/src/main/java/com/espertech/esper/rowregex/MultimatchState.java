// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.rowregex;

import com.espertech.esper.client.EventBean;

public interface MultimatchState {
    int getCount();

    EventBean[] getShrinkEventArray();
}
