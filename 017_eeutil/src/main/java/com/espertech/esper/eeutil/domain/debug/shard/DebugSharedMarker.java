/*
 * Interface shared by all shard types, each returning its DebugShardEnum ordinal tag.
 */
package com.espertech.esper.eeutil.domain.debug.shard;

public interface DebugSharedMarker {
    int get_st();
}
