/*
 * Shard that maps tag names to pattern match items and reports the PATTERNMATCH tag.
 */
package com.espertech.esper.eeutil.domain.debug.shard;

import java.util.Map;

public class DebugPatternMatchEventDetail implements DebugSharedMarker {
    /**
     * PATTERNMATCH has no summary or parameters in DebugShardEnum.
     */
    private final int _st = DebugShardEnum.PATTERNMATCH.ordinal();
    /**
     * Map stored by reference; its iteration order depends on the implementation passed in.
     */
    private Map<String, DebugPatternMatchItem> tags;

    public DebugPatternMatchEventDetail(Map<String, DebugPatternMatchItem> tags) {
        this.tags = tags;
    }

    public DebugPatternMatchEventDetail() {
    }

    @Override
    public int get_st() {
        return _st;
    }

    public Map<String, DebugPatternMatchItem> getTags() {
        return tags;
    }

    public void setTags(Map<String, DebugPatternMatchItem> tags) {
        this.tags = tags;
    }
}
