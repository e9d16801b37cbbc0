package com.espertech.esper.ceppushsvc.publish;

/**
 * An entry into publishers as held by the engine, a concrete publishing type.
 */
public class PublisherEntryConcrete
{
    /**
     * This class never writes into an existing array. Add and remove build a new array and swap it
     * in, and volatile makes the new array visible to other threads.
     */
    private volatile int[] resourceIds;
    private final PublisherEntryType type;
    private final Object physicalPublisher;

    /**
     * Ctor.
     * @param resourceId id
     * @param type type
     * @param physicalPublisher publisher
     */
    public PublisherEntryConcrete(int resourceId, PublisherEntryType type, Object physicalPublisher)
    {
        // Starts with exactly one id. The array can later shrink to empty through
        // removeResourceId, but never to null.
        this.resourceIds = new int[] {resourceId};
        this.type = type;
        this.physicalPublisher = physicalPublisher;
    }

    /**
     * Returns ids.
     * @return ids
     */
    public int[] getResourceIds()
    {
        return resourceIds;
    }

    /**
     * Returns type
     * @return type
     */
    public PublisherEntryType getType()
    {
        return type;
    }

    /**
     * Returns publisher
     * @return publisher
     */
    public Object getPhysicalPublisher()
    {
        return physicalPublisher;
    }

    /**
     * Add id
     * @param resourceId id
     */
    public void addResourceId(int resourceId)
    {
        // determine if exists
        for (int i = 0; i < resourceIds.length; i++)
        {
            if (resourceIds[i] == resourceId)
            {
                return;
            }
        }

        // Ids stay unique because an id already present is ignored above. Otherwise copy and
        // append, e.g. [3,5] plus 7 gives [3,5,7].
        int[] newResourceIds = new int[resourceIds.length + 1];
        System.arraycopy(resourceIds, 0, newResourceIds, 0, resourceIds.length);
        newResourceIds[resourceIds.length] = resourceId;
        resourceIds = newResourceIds;
    }

    /**
     * Removes every occurrence of the id. For an id not present, an equal copy is built. Removing
     * the only id leaves an empty array.
     */
    public void removeResourceId(int resourceId)
    {
        int count = 0;
        for (int i = 0; i < resourceIds.length; i++)
        {
            if (resourceIds[i] != resourceId)
            {
                count++;
            }
        }

        // if we are removing the last one, reset and return
        if (count == 0)
        {
            resourceIds = new int[0];
            return;
        }

        int[] newResourceIds = new int[count];
        int row = 0;
        for (int i = 0; i < resourceIds.length; i++)
        {
            if (resourceIds[i] != resourceId)
            {
                newResourceIds[row] = resourceIds[i];
                row++;
            }
        }
        resourceIds = newResourceIds;
    }
}
