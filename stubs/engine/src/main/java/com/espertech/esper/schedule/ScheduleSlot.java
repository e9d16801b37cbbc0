// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.schedule;

/** Orders schedule entries that fall on the same time. */
public class ScheduleSlot implements Comparable<ScheduleSlot> {
    private final int bucketNum;
    private final int slotNum;

    public ScheduleSlot(int bucketNum, int slotNum) {
        this.bucketNum = bucketNum;
        this.slotNum = slotNum;
    }

    public int getBucketNum() { return bucketNum; }
    public int getSlotNum() { return slotNum; }

    public int compareTo(ScheduleSlot other) {
        return bucketNum != other.bucketNum ? Integer.compare(bucketNum, other.bucketNum) : Integer.compare(slotNum, other.slotNum);
    }

    public String toString() { return "bucket/slot=" + bucketNum + '/' + slotNum; }
}
