// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.pattern;

import java.util.Set;

public class MatchedEventMapMeta {
    private final String[] tagsPerIndex;
    private final boolean arrayTags;

    public MatchedEventMapMeta(Set<String> allTags, boolean arrayTags) {
        this.tagsPerIndex = allTags.toArray(new String[0]);
        this.arrayTags = arrayTags;
    }

    public String[] getTagsPerIndex() {
        return tagsPerIndex;
    }

    public boolean isArrayTags() {
        return arrayTags;
    }
}
