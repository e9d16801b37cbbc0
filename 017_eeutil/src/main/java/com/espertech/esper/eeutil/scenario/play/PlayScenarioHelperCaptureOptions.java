/*
 * Carries one flag, which is true unless set otherwise and is passed to EventRenderUtil to decide
 * on null values. INSTANCE_CAPTURE_NULL keeps the default and INSTANCE_IGNORE_NULL holds false.
 */
package com.espertech.esper.eeutil.scenario.play;

/**
 * Option for capturing events.
 */
public class PlayScenarioHelperCaptureOptions
{
    /**
     * These shared instances have a public setter, so changing one affects every caller that uses
     * it.
     */
    public final static PlayScenarioHelperCaptureOptions INSTANCE_CAPTURE_NULL = new PlayScenarioHelperCaptureOptions();
    public final static PlayScenarioHelperCaptureOptions INSTANCE_IGNORE_NULL = new PlayScenarioHelperCaptureOptions(false);

    private boolean captureNullValues = true;

    public PlayScenarioHelperCaptureOptions() {
    }

    public PlayScenarioHelperCaptureOptions(boolean captureNullValues) {
        this.captureNullValues = captureNullValues;
    }

    public boolean isCaptureNullValues() {
        return captureNullValues;
    }

    public void setCaptureNullValues(boolean captureNullValues) {
        this.captureNullValues = captureNullValues;
    }

}
