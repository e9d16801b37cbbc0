/*
 * Mutable holder of two scheduling settings, defaulting to enabled with a resolution of 0.05
 * seconds.
 */
package com.espertech.esper.ceppushsvc.client.config;

/**
 * Settings for scheduling evaluation.
 */
public class TimerSettings
{
    private boolean isTimerEnabled;
    /**
     * Seconds; the endpoint multiplies by 1000 and truncates, so the default 0.05 becomes 50
     * milliseconds.
     */
    private double timerResolutionSec;

    public TimerSettings()
    {
        isTimerEnabled = true;
        timerResolutionSec = 0.05;
    }

    public boolean isTimerEnabled()
    {
        return isTimerEnabled;
    }

    public void setTimerEnabled(boolean timerEnabled)
    {
        isTimerEnabled = timerEnabled;
    }

    public double getTimerResolutionSec()
    {
        return timerResolutionSec;
    }

    public void setTimerResolutionSec(double timerResolutionSec)
    {
        this.timerResolutionSec = timerResolutionSec;
    }
}
