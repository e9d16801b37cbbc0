// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.epl.agg.service;

import com.espertech.esper.epl.table.mgmt.TableStateInstance;

public interface AggregationServiceTable extends AggregationService {
    TableStateInstance getTableState();
}
