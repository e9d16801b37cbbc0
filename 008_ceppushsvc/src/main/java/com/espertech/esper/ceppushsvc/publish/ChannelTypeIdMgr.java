/*
 * Hands out type ids 1, 2, 3 and so on, one new id per call, with no locking.
 */
package com.espertech.esper.ceppushsvc.publish;

public class ChannelTypeIdMgr {
    private int currentTypeId = 1;

    public int getNewTypeId() {
        return currentTypeId++;
    }
}
