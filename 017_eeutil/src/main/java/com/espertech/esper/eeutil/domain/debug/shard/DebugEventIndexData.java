/*
 * Mutable shard describing one index: its identity, sizes, uniqueness and coercion flags, indexed
 * property names, organization, name and stream number. get_st reports the INDEX tag. The INDEX
 * summary "Index (%s)" is filled from indexOrganization alone, so the other fields show only in
 * full detail.
 */
package com.espertech.esper.eeutil.domain.debug.shard;

public class DebugEventIndexData implements DebugSharedMarker {
    /**
     * Set from INDEX's ordinal at construction and never changed afterwards.
     */
    private final int _st = DebugShardEnum.INDEX.ordinal();
    private int identityHashCodeTable;
    /**
     * Boxed Integer, unlike numKeys, so it can be null, and it is null after the no-argument
     * constructor.
     */
    private Integer numberOfEvents;
    private int numKeys;
    /**
     * Stored as given and never derived from numberOfEvents or numKeys, so it may disagree with
     * them.
     */
    private boolean empty;
    private boolean indexIsUnique;
    private boolean indexIsCoercing;
    /**
     * The array reference is stored and returned as is, so changes made through either side show
     * in both.
     */
    private String[] indexedProperties;
    private String indexOrganization;
    private String indexName;
    private int indexStreamNum;

    /**
     * Takes its arguments in field order; the three booleans sit next to each other, so a swapped
     * argument still compiles.
     */
    public DebugEventIndexData(int identityHashCodeTable, Integer numberOfEvents, int numKeys, boolean empty, boolean indexIsUnique, boolean indexIsCoercing, String[] indexedProperties, String indexOrganization, String indexName, int indexStreamNum) {
        this.identityHashCodeTable = identityHashCodeTable;
        this.numberOfEvents = numberOfEvents;
        this.numKeys = numKeys;
        this.empty = empty;
        this.indexIsUnique = indexIsUnique;
        this.indexIsCoercing = indexIsCoercing;
        this.indexedProperties = indexedProperties;
        this.indexOrganization = indexOrganization;
        this.indexName = indexName;
        this.indexStreamNum = indexStreamNum;
    }

    /**
     * Leaves the ints at 0, the booleans false and the objects null until the setters run.
     */
    public DebugEventIndexData() {
    }

    public int getIdentityHashCodeTable() {
        return identityHashCodeTable;
    }

    public void setIdentityHashCodeTable(int identityHashCodeTable) {
        this.identityHashCodeTable = identityHashCodeTable;
    }

    public Integer getNumberOfEvents() {
        return numberOfEvents;
    }

    public void setNumberOfEvents(Integer numberOfEvents) {
        this.numberOfEvents = numberOfEvents;
    }

    public int getNumKeys() {
        return numKeys;
    }

    public void setNumKeys(int numKeys) {
        this.numKeys = numKeys;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public boolean isIndexIsUnique() {
        return indexIsUnique;
    }

    public void setIndexIsUnique(boolean indexIsUnique) {
        this.indexIsUnique = indexIsUnique;
    }

    public boolean isIndexIsCoercing() {
        return indexIsCoercing;
    }

    public void setIndexIsCoercing(boolean indexIsCoercing) {
        this.indexIsCoercing = indexIsCoercing;
    }

    public String[] getIndexedProperties() {
        return indexedProperties;
    }

    public void setIndexedProperties(String[] indexedProperties) {
        this.indexedProperties = indexedProperties;
    }

    public String getIndexOrganization() {
        return indexOrganization;
    }

    public void setIndexOrganization(String indexOrganization) {
        this.indexOrganization = indexOrganization;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public int getIndexStreamNum() {
        return indexStreamNum;
    }

    public void setIndexStreamNum(int indexStreamNum) {
        this.indexStreamNum = indexStreamNum;
    }

    @Override
    public int get_st() {
        return _st;
    }
}
