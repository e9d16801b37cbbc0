package com.espertech.esper.eeutil.scenario.play;

import com.espertech.esper.client.Configuration;
import com.espertech.esper.client.ConfigurationInformation;
import com.espertech.esper.client.EPServiceProvider;
import com.espertech.esper.client.EPServiceProviderManager;
import com.espertech.esper.collection.Pair;
import com.espertech.esper.core.service.EPServiceProviderSPI;
import com.espertech.esper.eeutil.client.debug.DebugClient;
import com.espertech.esper.eeutil.client.debug.DebugClientFileSession;
import com.espertech.esper.eeutil.client.debug.DebugClientOptions;
import com.espertech.esper.eeutil.debug.DebugFileTrailerRaw;
import com.espertech.esper.util.SerializableObjectCopier;
import com.espertech.esper.util.UuidGenerator;

import java.io.File;

/**
 * Service for replaying scenarios.
 */
public class PlayScenarioService 
{
    /**
     * Play the scenario.
     * @param request scenario carries definition
     * @param optionalSampleEngine provide this if you a base configuration for the engine
     * @param traceFile name for the file to store the trace, or null for no trace file
     * @param optionalConfiguration optionally provide a specific or full configuration, use null to ignore
     * @return scenario run results
     */
    public static synchronized ScenarioRunResult playFreshEngine(ScenarioRunRequest request, EPServiceProviderSPI optionalSampleEngine, File traceFile, Configuration optionalConfiguration)
            throws PlayScenarioExceptionParseEPL, PlayScenarioExceptionDeployEPL, PlayScenarioExceptionInstructions, PlayScenarioExceptionStartDate
    {
        // Configure engine
        String uuidEngine = UuidGenerator.generate();
        // Configuration is chosen in this order: the explicit configuration, then a serialized
        // copy of the sample engine's configuration, then a default one. If the sample engine's
        // information is not a Configuration, the default is used. The copy keeps changes below
        // from touching the sample engine, and leaves out its plugin loaders, whose services the
        // sample engine already runs.
        Configuration config;
        if (optionalConfiguration != null) {
            config = optionalConfiguration;
        }
        else if (optionalSampleEngine == null) {
            config = new Configuration();
        }
        else {
            ConfigurationInformation info = optionalSampleEngine.getConfigurationInformation();
            if (!(info instanceof Configuration)) {
                config = new Configuration();
            }
            else {
                try {
                    config = (Configuration) SerializableObjectCopier.copy(info);
                    config.getPluginLoaders().clear();
                }
                catch (Exception ex) {
                    throw new RuntimeException("Failed to obtain configuration: " + ex.getMessage(), ex);
                }
            }
        }
        // Turning off the internal timer means time moves only through scenario instructions. This
        // also changes a configuration passed in by the caller.
        config.getEngineDefaults().getThreading().setInternalTimerEnabled(false);
        // The generated UUID URI means this call never reuses an existing provider.
        EPServiceProvider engine = EPServiceProviderManager.getProvider(uuidEngine, config);

        // Enable debugging if requested
        DebugClientFileSession debugSession = null;
        if (traceFile != null) {
            DebugClientOptions options = new DebugClientOptions();
            options.setRecordStatementManagement(false);
            try {
                debugSession = DebugClient.startSession(engine, traceFile, options);
            }
            catch (RuntimeException ex) {
                engine.destroy();
                throw ex;
            }
        }

        // Process
        Pair<ScenarioRunResult, ScenarioRunDetail> runResult = null;
        try {
            runResult = PlayScenarioHelper.process(request, engine);

            if (debugSession != null) {
                DebugFileTrailerRaw trailer = new DebugFileTrailerRaw(
                    request.getEpl(),
                    request.getSequence(),
                        runResult.getSecond().getStatements(),
                        runResult.getSecond().getInputEvents(),
                        runResult.getSecond().getInputTime());
                debugSession.writeTrailer(trailer);
            }
            // The method is synchronized, so only one scenario runs at a time across the JVM.
            return runResult.getFirst();
        }
        finally {
            // Clean up
            engine.destroy();
            if (debugSession != null) {
                debugSession.endSession();
            }
            if (runResult == null && traceFile != null) {
                traceFile.delete();
            }
        }
    }
}
