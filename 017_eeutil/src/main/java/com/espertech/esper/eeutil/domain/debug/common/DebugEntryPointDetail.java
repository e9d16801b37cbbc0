/*
 * Mutable holder that pairs the root of a DebugEntryPointNode tree with a list of DebugRenderQA
 * objects and an array of DebugRenderShard objects.
 */
package com.espertech.esper.eeutil.domain.debug.common;

import com.espertech.esper.eeutil.debug.DebugRenderQA;
import com.espertech.esper.eeutil.debug.DebugRenderShard;

import java.util.List;

public class DebugEntryPointDetail {

    /**
     * The whole tree is reached from here by following each node's children.
     */
    private DebugEntryPointNode root;

    private List<DebugRenderQA> renders;

    /**
     * The array is stored and returned as the same instance, so a caller that modifies its
     * elements changes this holder's contents.
     */
    private DebugRenderShard[] shards;

    public DebugEntryPointDetail(DebugEntryPointNode root, List<DebugRenderQA> renders, DebugRenderShard[] shards) {
        this.root = root;
        this.renders = renders;
        this.shards = shards;
    }

    public DebugEntryPointDetail() {
    }

    public DebugEntryPointNode getRoot() {
        return root;
    }

    public void setRoot(DebugEntryPointNode root) {
        this.root = root;
    }

    public List<DebugRenderQA> getRenders() {
        return renders;
    }

    public void setRenders(List<DebugRenderQA> renders) {
        this.renders = renders;
    }

    public DebugRenderShard[] getShards() {
        return shards;
    }

    public void setShards(DebugRenderShard[] shards) {
        this.shards = shards;
    }
}
