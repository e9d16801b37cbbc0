// Part of the stand-in for the event-processing engine API (stubs/engine); written from the tree's callers.
package com.espertech.esper.client.deploy;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class Module implements Serializable {
    private String name;
    private String uri;
    private Collection<String> uses;
    private Collection<String> imports;
    private List<ModuleItem> items;
    private String archiveName;
    private Object userObject;
    private String moduleText;

    public Module(String name, String uri, Collection<String> uses, Collection<String> imports, List<ModuleItem> items, String moduleText) {
        this.name = name;
        this.uri = uri;
        this.uses = uses;
        this.imports = imports;
        this.items = items;
        this.moduleText = moduleText;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUri() { return uri; }
    public void setUri(String uri) { this.uri = uri; }
    public Collection<String> getUses() { return uses; }
    public Collection<String> getImports() { return imports; }
    public List<ModuleItem> getItems() { return items; }
    public String getArchiveName() { return archiveName; }
    public void setArchiveName(String archiveName) { this.archiveName = archiveName; }
    public Object getUserObject() { return userObject; }
    public void setUserObject(Object userObject) { this.userObject = userObject; }
    public String getModuleText() { return moduleText; }
    public void setModuleText(String moduleText) { this.moduleText = moduleText; }

    public String toString() { return "Module name '" + name + "' uri '" + uri + "'"; }
}
