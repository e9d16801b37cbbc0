/*
 * Registry of shard kinds. Each constant links a shard class to a summary format and the ordered
 * property names that fill it. Shard classes store their constant's ordinal as their get_st tag,
 * so the ordinal maps a tag back to its class and summary.
 */
package com.espertech.esper.eeutil.domain.debug.shard;

public enum DebugShardEnum {
    /**
     * Placeholders are filled in order from parameters: for EVENT, the first %s takes
     * eventTypeName and the second takes props.
     */
    EVENT(DebugEventDetail.class, "Event %s=%s", "eventTypeName,props".split(",")),
    JOIN(DebugEventJoinRow.class, "Row %d", "row".split(",")),
    INDEX(DebugEventIndexData.class, "Index (%s)", "indexOrganization".split(",")),
    EPS(DebugEventPerStream.class, "(Stream %d) %s", "streamNum,event".split(",")),
    ESNP(DebugEventStreamNumArrayPair.class, "Events for stream %d", "streamNum".split(",")),
    FILTERPARA(DebugFilterParameter.class, "Filter %s %s", "operator,expression".split(",")),
    /**
     * A null summary and null parameters mark kinds that have no one-line text.
     */
    PATTERNMATCH(DebugPatternMatchEventDetail.class, null, null),
    PATTERNMATCHITEM(DebugPatternMatchItem.class, null, null),
    REGEXNFAST(DebugRegExNFAState.class, "NFA State variable %s", "variableName".split(",")),
    REGEXNFAE(DebugRegExStateEntry.class, null, null),
    REGEXNFAV(DebugRegExStateVar.class, "NFA State variable %s", "variableName".split(",")),
    ORDEREXPR(DebugOrderByExpression.class, null, null),
    /**
     * Ordinals follow declaration order and are the stored tags, so adding or moving a constant
     * changes the tags of those after it.
     */
    ;

    private final Class shardClass;
    private final String summary;
    private final String[] parameters;

    DebugShardEnum(Class shardClass, String summary, String[] parameters) {
        this.shardClass = shardClass;
        this.summary = summary;
        this.parameters = parameters;
    }

    public String getSummary() {
        return summary;
    }

    public Class getShardClass() {
        return shardClass;
    }

    /**
     * Returns the constant's own array, not a copy.
     */
    public String[] getParameters() {
        return parameters;
    }
}
