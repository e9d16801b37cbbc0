/*
 * Gathers the data for one module deployment: its id, added and last-update dates, state, module
 * name and URI, and module text, archive and user object, all as strings. It also holds the
 * module's uses and imports and the statements it contains as DeploymentStatement entries. It is a
 * JAXB root element with a getter and setter per field. It can be built by the twelve-argument
 * constructor or filled field by field after the no-argument one.
 */
package com.espertech.esper.eeutil.domain.mgmt;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class DeploymentDetail {
    private String deploymentId;
    /**
     * Dates are kept as preformatted strings, so no date parsing or time zone handling happens
     * here; whatever format the producer chose passes through unchanged.
     */
    private String addedDate;
    private String lastUpdateDate;
    private String state;
    private String moduleName;
    private String moduleURI;
    private String text;
    private String archive;
    private String userObject;
    /**
     * Arrays are stored and returned by reference, so changing an element of a returned array
     * changes this object's contents as well.
     */
    private String[] moduleUses;
    private String[] moduleImports;
    /**
     * Each entry pairs a statement name with its EPL text; null until set when built through the
     * no-argument constructor.
     */
    private DeploymentStatement[] statements;

    /**
     * Assigns all twelve fields directly with no checks. Many adjacent parameters are Strings, so
     * argument order must match exactly, for example addedDate before lastUpdateDate and
     * moduleName before moduleURI.
     */
    public DeploymentDetail(String deploymentId, String addedDate, String lastUpdateDate, String state, String moduleName, String moduleURI, String text, String archive, String userObject, String[] moduleUses, String[] moduleImports, DeploymentStatement[] statements) {
        this.deploymentId = deploymentId;
        this.addedDate = addedDate;
        this.lastUpdateDate = lastUpdateDate;
        this.state = state;
        this.moduleName = moduleName;
        this.moduleURI = moduleURI;
        this.text = text;
        this.archive = archive;
        this.userObject = userObject;
        this.moduleUses = moduleUses;
        this.moduleImports = moduleImports;
        this.statements = statements;
    }

    /**
     * Lets JAXB create an instance before applying the setters; every field starts null.
     */
    public DeploymentDetail() {
        
    }

    public String getDeploymentId() {
        return deploymentId;
    }

    public String getAddedDate() {
        return addedDate;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getState() {
        return state;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getModuleURI() {
        return moduleURI;
    }

    public String getText() {
        return text;
    }

    public String getArchive() {
        return archive;
    }

    public String getUserObject() {
        return userObject;
    }

    public String[] getModuleUses() {
        return moduleUses;
    }

    public String[] getModuleImports() {
        return moduleImports;
    }

    public DeploymentStatement[] getStatements() {
        return statements;
    }

    public void setStatements(DeploymentStatement[] statements) {
        this.statements = statements;
    }

    public void setDeploymentId(String deploymentId) {
        this.deploymentId = deploymentId;
    }

    public void setAddedDate(String addedDate) {
        this.addedDate = addedDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleURI(String moduleURI) {
        this.moduleURI = moduleURI;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setArchive(String archive) {
        this.archive = archive;
    }

    public void setUserObject(String userObject) {
        this.userObject = userObject;
    }

    public void setModuleUses(String[] moduleUses) {
        this.moduleUses = moduleUses;
    }

    public void setModuleImports(String[] moduleImports) {
        this.moduleImports = moduleImports;
    }
}
