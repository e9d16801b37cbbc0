package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * Describes the composition of an activation.
 */
public class ActivationDetail implements Serializable {
    /**
     * Every field is a plain reference that is null until set, and no setter or constructor checks
     * its argument.
     */
    private String activationId;
    private String clientId;
    private String activationName;
    /**
     * The XML text is held apart from the sources, composition and settings, and nothing in this
     * class keeps them in step.
     */
    private String activationXML;
    private String subtopic;
    /**
     * Dates are held as already formatted text, so this class does no parsing or time zone work on
     * them.
     */
    private String activatedDate;
    private String completedDate;
    /**
     * State is a free string rather than an enum, so nothing here limits which values it takes.
     */
    private String state;
    /**
     * The arrays and nested details are stored as passed, not copied, so a caller that changes
     * them later changes this object too.
     */
    private ActivationSourceDetail[] activationSources;
    private CompositionDetail composition;
    private EventletSettingsDetail eventletSettings;

    /**
     * Ctor.
     * @param activationId
     * @param clientId
     * @param activationName
     * @param activationXML
     * @param subtopic
     * @param activatedDate
     * @param completedDate
     * @param state
     * @param activationSources
     * @param composition
     * @param eventletSettings
     */
    public ActivationDetail(String activationId, String clientId, String activationName, String activationXML, String subtopic, String activatedDate, String completedDate, String state, ActivationSourceDetail[] activationSources, CompositionDetail composition, EventletSettingsDetail eventletSettings) {
        // Arguments are assigned as given, with no null or format checks.
        this.activationId = activationId;
        this.clientId = clientId;
        this.activationName = activationName;
        this.activationXML = activationXML;
        this.subtopic = subtopic;
        this.activatedDate = activatedDate;
        this.completedDate = completedDate;
        this.state = state;
        this.activationSources = activationSources;
        this.composition = composition;
        this.eventletSettings = eventletSettings;
    }

    /**
     * Ctor.
     */
    public ActivationDetail() {

    }

    /**
     * Returns activation id.
     * @return id
     */
    public String getActivationId() {
        return activationId;
    }

    /**
     * Returns client id
     * @return client id
     */
    public String getClientId() {
        return clientId;
    }

    /**
     * Returns activation name
     * @return name
     */
    public String getActivationName() {
        return activationName;
    }

    /**
     * Returns activation XML
     * @return XML
     */
    public String getActivationXML() {
        return activationXML;
    }

    /**
     * Returns sub-topic
     * @return sub-topic
     */
    public String getSubtopic() {
        return subtopic;
    }

    /**
     * Returns state
     * @return state
     */
    public String getState() {
        return state;
    }

    /**
     * Returns source details
     * @return source details
     */
    public ActivationSourceDetail[] getActivationSources() {
        // Returns the stored array itself, so changes made through it show up here.
        return activationSources;
    }

    /**
     * Returns composition details
     * @return composition details
     */
    public CompositionDetail getComposition() {
        return composition;
    }

    /**
     * Returns creation date
     * @return creation date
     */
    public String getActivatedDate() {
        return activatedDate;
    }

    /**
     * Completed date
     * @return completed date
     */
    public String getCompletedDate() {
        return completedDate;
    }

    /**
     * Set completed date
     * @param completedDate to set
     */
    public void setCompletedDate(String completedDate) {
        this.completedDate = completedDate;
    }

    /**
     * Sets the state
     * @param state to set
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * Sets the activation identifier.
     * @param activationId to set
     */
    public void setActivationId(String activationId) {
        this.activationId = activationId;
    }

    /**
     * Sets the client id.
     * @param clientId to set
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Sets the activation name.
     * @param activationName to set
     */
    public void setActivationName(String activationName) {
        this.activationName = activationName;
    }

    /**
     * Sets the activation xml.
     * @param activationXML to set
     */
    public void setActivationXML(String activationXML) {
        this.activationXML = activationXML;
    }

    /**
     * Sets the subtopic.
     * @param subtopic to set
     */
    public void setSubtopic(String subtopic) {
        this.subtopic = subtopic;
    }

    /**
     * Sets the activation date
     * @param activatedDate to set
     */
    public void setActivatedDate(String activatedDate) {
        this.activatedDate = activatedDate;
    }

    /**
     * Sets the sources
     * @param activationSources to set
     */
    public void setActivationSources(ActivationSourceDetail[] activationSources) {
        // The array is kept by reference, so it is shared with the caller.
        this.activationSources = activationSources;
    }

    /**
     * Sets the composition
     * @param composition to set
     */
    public void setComposition(CompositionDetail composition) {
        this.composition = composition;
    }

    /**
     * Returns the settings for the currently open component.
     * @return settings
     */
    public EventletSettingsDetail getEventletSettings() {
        // Settings are set apart from the composition, and nothing here ties the two together.
        return eventletSettings;
    }

    /**
     * Set settings.
     * @param eventletSettings to set
     */
    public void setEventletSettings(EventletSettingsDetail eventletSettings) {
        this.eventletSettings = eventletSettings;
    }
}
