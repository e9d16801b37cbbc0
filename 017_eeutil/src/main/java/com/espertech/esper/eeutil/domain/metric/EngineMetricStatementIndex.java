/*
 * Metrics for one named index: an optional byte size and event count, a key count, and the stream
 * number it belongs to. It appears in a context partition's index list and as a subquery's index.
 */
package com.espertech.esper.eeutil.domain.metric;

public class EngineMetricStatementIndex {
    private String name;
    /**
     * bytes and eventCount are boxed and may be null, while streamNum and keyCount are primitives
     * that default to 0.
     */
    private Long bytes;
    private int streamNum;
    /**
     * Integer here, whereas the match-recognize and pattern beans keep their event counts as Long.
     */
    private Integer eventCount;
    private int keyCount;

    public EngineMetricStatementIndex() {
    }

    public EngineMetricStatementIndex(String name, Long bytes, int streamNum, Integer eventCount, int keyCount) {
        this.name = name;
        this.bytes = bytes;
        this.streamNum = streamNum;
        this.eventCount = eventCount;
        this.keyCount = keyCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getBytes() {
        return bytes;
    }

    public void setBytes(Long bytes) {
        this.bytes = bytes;
    }

    public Integer getEventCount() {
        return eventCount;
    }

    public void setEventCount(Integer eventCount) {
        this.eventCount = eventCount;
    }

    public int getKeyCount() {
        return keyCount;
    }

    public void setKeyCount(int keyCount) {
        this.keyCount = keyCount;
    }

    public int getStreamNum() {
        return streamNum;
    }

    public void setStreamNum(int streamNum) {
        this.streamNum = streamNum;
    }
}
