/*
 * Describes one eventlet: its name and description, its settings, the list of sources it reads and
 * the composition that lays them out, all as settable bean properties.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;
import java.util.List;

/**
 * An eventlet: its sources, how they are composed and its settings.
 */
public class EventletDetail implements Serializable {
    private String name;
    private String description;
    private EventletSettingsDetail settings;
    /**
     * The sources list is stored and returned as the same reference, so a caller that adds to the
     * returned list changes this eventlet; it is null until set.
     */
    private List<SourceDetail> sources;
    private CompositionDetail composition;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public EventletSettingsDetail getSettings() {
        return settings;
    }

    public void setSettings(EventletSettingsDetail settings) {
        this.settings = settings;
    }

    public List<SourceDetail> getSources() {
        return sources;
    }

    public void setSources(List<SourceDetail> sources) {
        this.sources = sources;
    }

    public CompositionDetail getComposition() {
        return composition;
    }

    public void setComposition(CompositionDetail composition) {
        this.composition = composition;
    }
}
