/*
 * Shard that combines one NFA state with the variable states tied to it, and reports the REGEXNFAE
 * tag.
 */
package com.espertech.esper.eeutil.domain.debug.shard;

public class DebugRegExStateEntry implements DebugSharedMarker {
    /**
     * Ordinal of REGEXNFAE; that constant has no summary, so only nested shards render text.
     */
    private final int _st = DebugShardEnum.REGEXNFAE.ordinal();
    private DebugRegExNFAState nfa;
    /**
     * Array stored by reference; it is null after the no-argument constructor.
     */
    private DebugRegExStateVar[] variableState;

    public DebugRegExStateEntry(DebugRegExNFAState nfa, DebugRegExStateVar[] variableState) {
        this.nfa = nfa;
        this.variableState = variableState;
    }

    public DebugRegExStateEntry() {
    }

    @Override
    public int get_st() {
        return _st;
    }

    public DebugRegExNFAState getNfa() {
        return nfa;
    }

    public void setNfa(DebugRegExNFAState nfa) {
        this.nfa = nfa;
    }

    public DebugRegExStateVar[] getVariableState() {
        return variableState;
    }

    public void setVariableState(DebugRegExStateVar[] variableState) {
        this.variableState = variableState;
    }
}
