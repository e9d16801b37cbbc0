/*
 * Holds a module template as an id, a name, a description and the module text itself.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;

/**
 * A template of a module.
 */
public class ModuleTemplateDetail implements Serializable {
    private String id;
    private String name;
    private String description;
    private String moduleText;

    /**
     * The no-argument constructor with setters supports bean-style creation; the four-argument
     * constructor fills every field at once, in the order id, name, description, module text.
     */
    public ModuleTemplateDetail() {
    }

    public ModuleTemplateDetail(String id, String name, String description, String moduleText) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.moduleText = moduleText;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getModuleText() {
        return moduleText;
    }

    public void setModuleText(String moduleText) {
        this.moduleText = moduleText;
    }
}
