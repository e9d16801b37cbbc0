/*
 * Records audit callbacks, executed instructions and statement outputs in one per-thread list, in
 * the order they happen. A consumer drains that list with getItemsAndReset to obtain one
 * interleaved timeline per thread.
 */
package com.espertech.esper.eeutil.scenario.play;

import com.espertech.esper.eeutil.scenario.parser.InstructionTextLineNumPair;
import com.espertech.esper.util.AuditCallback;
import com.espertech.esper.util.AuditContext;

import java.util.ArrayList;
import java.util.List;

public class AuditCaptureCallback implements AuditCallback {
    /**
     * Each thread gets its own list, created lazily on first access. Captures from different
     * threads never mix.
     */
    private ThreadLocal<List<AuditCaptureItem>> items = new ThreadLocal<List<AuditCaptureItem>>() {
        @Override
        protected synchronized List<AuditCaptureItem> initialValue() {
            return new ArrayList<AuditCaptureItem>();
        }
    };

    public void audit(AuditContext auditContext) {
        // Each record method fills exactly one of the item's three fields and leaves the other two
        // null.
        items.get().add(new AuditCaptureItem(auditContext, null, null));
    }

    public void executed(InstructionTextLineNumPair instruction) {
        items.get().add(new AuditCaptureItem(null, instruction, null));
    }

    public void output(String statementName) {
        items.get().add(new AuditCaptureItem(null, null, statementName));
    }

    public void reset() {
        items.get().clear();
    }

    /**
     * Hands the current list to the caller and installs a new one. Later captures do not change
     * the returned list, unlike reset, which clears the list in place.
     */
    public List<AuditCaptureItem> getItemsAndReset() {
        List<AuditCaptureItem> result = items.get();
        items.set(new ArrayList<AuditCaptureItem>());
        return result;
    }
}
