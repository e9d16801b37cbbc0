/*
 * Buffers statement listener deliveries together with the engine's current time at delivery.
 * getAndClear hands each batch to the reader only once.
 */
package com.espertech.esper.eeutil.scenario.play;

import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPStatement;
import com.espertech.esper.client.EventBean;
import com.espertech.esper.client.StatementAwareUpdateListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CaptureUpdateListener implements StatementAwareUpdateListener {

    private List<CaptureUpdateListenerEntry> received = new ArrayList<CaptureUpdateListenerEntry>();

    public void update(EventBean[] newData, EventBean[] oldData, EPStatement statement, EPServiceProvider epServiceProvider) {
        // Time is read from the engine runtime at delivery, so each entry records engine time
        // rather than wall-clock time.
        received.add(new CaptureUpdateListenerEntry(newData, oldData, statement, epServiceProvider.getEPRuntime().getCurrentTime()));
    }

    /**
     * Returns a shared immutable empty list when nothing arrived. Otherwise it gives away the
     * filled buffer and starts a new one.
     */
    public List<CaptureUpdateListenerEntry> getAndClear() {
        if (received.isEmpty()) {
            return Collections.emptyList();
        }
        List<CaptureUpdateListenerEntry> buf = received;
        received = new ArrayList<CaptureUpdateListenerEntry>();
        return buf;
    }
}
