/*
 * Mutable shard for one NFA state: variable name, node number, stream index and two optional
 * flags. get_st reports the REGEXNFAST tag, whose summary "NFA State variable %s" is filled from
 * variableName only. DebugRegExStateEntry embeds one of these next to its variable states.
 */
package com.espertech.esper.eeutil.domain.debug.shard;

public class DebugRegExNFAState implements DebugSharedMarker {
    /**
     * Ordinal of REGEXNFAST, fixed at construction.
     */
    private final int _st = DebugShardEnum.REGEXNFAST.ordinal();
    private String variableName;
    /**
     * Held as a String, not a number, so it is passed through without parsing.
     */
    private String nodeNum;
    private int streamIndexNum;
    /**
     * Boxed Boolean, like multiple, so null can stand for unset, unlike the primitive
     * streamIndexNum, which defaults to 0.
     */
    private Boolean greedy;
    private Boolean multiple;

    public DebugRegExNFAState(String variableName, String nodeNum, int streamIndexNum, Boolean greedy, Boolean multiple) {
        this.variableName = variableName;
        this.nodeNum = nodeNum;
        this.streamIndexNum = streamIndexNum;
        this.greedy = greedy;
        this.multiple = multiple;
    }

    public DebugRegExNFAState() {
    }

    @Override
    public int get_st() {
        return _st;
    }

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public String getNodeNum() {
        return nodeNum;
    }

    public void setNodeNum(String nodeNum) {
        this.nodeNum = nodeNum;
    }

    public int getStreamIndexNum() {
        return streamIndexNum;
    }

    public void setStreamIndexNum(int streamIndexNum) {
        this.streamIndexNum = streamIndexNum;
    }

    public Boolean getGreedy() {
        return greedy;
    }

    public void setGreedy(Boolean greedy) {
        this.greedy = greedy;
    }

    public Boolean getMultiple() {
        return multiple;
    }

    public void setMultiple(Boolean multiple) {
        this.multiple = multiple;
    }
}
