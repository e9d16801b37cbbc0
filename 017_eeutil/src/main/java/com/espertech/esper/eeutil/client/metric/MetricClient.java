/*
 * Static entry points for memory metrics. getMetrics checks the license first. It rejects a null
 * name array, then a null or destroyed engine, and passes default options in place of null. The
 * work is delegated to MetricMeasurementUtil. isMemoryMeasurementEnabled asks a freshly built
 * MemoryMeterWrapper whether measurement is available.
 */
package com.espertech.esper.eeutil.client.metric;

import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.common.LicenseCheckUtil;
import com.espertech.esper.eeutil.domain.metric.EngineMetricDetail;
import com.espertech.esper.eeutil.memory.MemoryMeterWrapper;
import com.espertech.esper.eeutil.memory.MetricMeasurementUtil;

public class MetricClient {

    public static EngineMetricDetail getMetrics(EPServiceProvider engine, String[] statementNames) {
        return getMetrics(engine, statementNames, null);
    }

    public static EngineMetricDetail getMetrics(EPServiceProvider engine, String[] statementNames, MetricClientOptions options) {
        LicenseCheckUtil.checkLicense();
        if (statementNames == null) {
            throw new IllegalArgumentException("Null statement names provided");
        }
        if (engine == null || engine.isDestroyed()) {
            throw new IllegalArgumentException("Null engine or destroyed engine provided");
        }
        // The cast means that an engine which is not an EPServiceProviderSPI fails with
        // ClassCastException.
        return MetricMeasurementUtil.getMemory((EPServiceProviderSPI) engine, statementNames, options == null ? new MetricClientOptions() : options);
    }

    public static boolean isMemoryMeasurementEnabled() {
        LicenseCheckUtil.checkLicense();
        MemoryMeterWrapper wrapper = new MemoryMeterWrapper(true, true);
        return wrapper.isEnabled();
    }
}
