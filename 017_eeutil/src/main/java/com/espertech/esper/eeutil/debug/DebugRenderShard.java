package com.espertech.esper.eeutil.debug;

import com.espertech.esper.eeutil.domain.debug.shard.DebugShardEnum;

/**
 * How a reader renders one shard type: its id (the _st of its records), a one-line summary format
 * and the properties that fill it. SHARDSTYPES holds one per DebugShardEnum constant.
 */
public class DebugRenderShard {

    public static final DebugRenderShard[] SHARDSTYPES;

    static {
        DebugShardEnum[] shards = DebugShardEnum.values();
        SHARDSTYPES = new DebugRenderShard[shards.length];
        for (int i = 0; i < shards.length; i++) {
            SHARDSTYPES[i] = new DebugRenderShard(shards[i].ordinal(), shards[i].getSummary(), shards[i].getParameters());
        }
    }

    private int shardType;
    private String summary;
    private String[] parameters;

    public DebugRenderShard(int shardType, String summary, String[] parameters) {
        this.shardType = shardType;
        this.summary = summary;
        this.parameters = parameters;
    }

    public DebugRenderShard() {
    }

    public int getShardType() {
        return shardType;
    }

    public void setShardType(int shardType) {
        this.shardType = shardType;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String[] getParameters() {
        return parameters;
    }

    public void setParameters(String[] parameters) {
        this.parameters = parameters;
    }
}
