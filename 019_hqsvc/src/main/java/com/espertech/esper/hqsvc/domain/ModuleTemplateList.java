/*
 * Wraps a list of module templates in a JAXB root element so the list can be marshalled as one XML
 * document; it is also Java serializable.
 */
package com.espertech.esper.hqsvc.domain;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * List of eventlets rendered as a template with data binding.
 */
@XmlRootElement
public class ModuleTemplateList  implements Serializable
{
    private List<ModuleTemplateDetail> templates;

    public ModuleTemplateList(List<ModuleTemplateDetail> templates)
    {
        this.templates = templates;
    }

    /**
     * Required by JAXB; leaves templates null until set.
     */
    public ModuleTemplateList()
    {
    }

    public List<ModuleTemplateDetail> getTemplates()
    {
        return templates;
    }

    public void setTemplates(List<ModuleTemplateDetail> templates)
    {
        this.templates = templates;
    }
}
