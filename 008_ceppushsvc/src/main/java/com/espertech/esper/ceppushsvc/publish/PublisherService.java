/*
 * Contract of the publishing layer. A caller registers a resource under an id it chooses, then
 * starts it, refreshes it and finally removes it, always by that id. initialize and destroy manage
 * the lifecycle, and the two stats methods return figures keyed by topic name.
 */
package com.espertech.esper.ceppushsvc.publish;

import com.espertech.esper.eeutil.domain.message.PublisherResourceDescriptor;
import com.espertech.esper.eeutil.domain.message.PublisherResourceManifest;
import com.espertech.esper.eeutil.domain.push.LogicalResourceRow;

import java.util.List;
import java.util.Map;

public interface PublisherService {
    void initialize();

    /**
     * In the implementation below this call creates the id mapping, so it must come before
     * startPublished for the same id, or startPublished throws.
     */
    public PublisherResourceDescriptor addPublished(LogicalResourceRow logicalResourceRow, PublisherLogicalResource published, int resourceId);

    public void startPublished(int resourceId, String optionalActivationId, PublisherStaleCallback staleCallback);

    public void removePublished(int resourceId);

    public void destroy();

    public PublisherResourceManifest[] getPhysicalManifests(LogicalResourceRow logicalResourceRow, PublisherLogicalResource publisherLogicalResource);

    public Map<String, PublisherStatisticRecord> getStatsTotals();

    public Map<String, List<PublisherStatisticRecord>> getStatsLast10();

    public void refresh(int resourceId, String activationId);
}
