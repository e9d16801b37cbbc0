/*
 * Carries a single activation id string as the body of a request to start a subscription. It is
 * null when built with the no-arg constructor.
 */
package com.espertech.esper.eeutil.domain.push;

/**
 * Starts a subscription for the given activation.
 */
public class SubscriptionControl {
    private String activationId;

    public SubscriptionControl() {
    }

    public SubscriptionControl(String activationId) {
        this.activationId = activationId;
    }

    public String getActivationId() {
        return activationId;
    }

    public void setActivationId(String activationId) {
        this.activationId = activationId;
    }
}
