/*
 * Describes one named window or table of an engine by its URI and name, a row count, EPL text, a
 * statement name and properties as PropertyDetail entries. A single boolean flag tells the two
 * kinds apart, so both share this one JAXB root element.
 */
package com.espertech.esper.eeutil.domain.mgmt;

import com.espertech.esper.eeutil.domain.common.PropertyDetail;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class NamedWindowDetail {
    private String engineURI;
    private String namedWindowName;
    /**
     * A primitive long, so it reads 0 rather than null when the no-argument constructor is used
     * and setCount is never called.
     */
    private long count;
    private String epl;
    private String statementName;
    private PropertyDetail[] properties;
    /**
     * False by default and read through isTable, the accessor form JavaBeans and JAXB expect for a
     * primitive boolean.
     */
    private boolean table;

    /**
     * Stores each argument as given; the properties array is shared with the caller, not copied.
     */
    public NamedWindowDetail(String engineURI, String namedWindowName, long count, String epl, String statementName, PropertyDetail[] properties, boolean table) {
        this.engineURI = engineURI;
        this.namedWindowName = namedWindowName;
        this.count = count;
        this.epl = epl;
        this.statementName = statementName;
        this.properties = properties;
        this.table = table;
    }

    public NamedWindowDetail() {
    }

    public String getEngineURI() {
        return engineURI;
    }

    public String getNamedWindowName() {
        return namedWindowName;
    }

    public long getCount() {
        return count;
    }

    public String getEpl() {
        return epl;
    }

    public String getStatementName() {
        return statementName;
    }

    public PropertyDetail[] getProperties() {
        return properties;
    }

    public void setEngineURI(String engineURI) {
        this.engineURI = engineURI;
    }

    public void setNamedWindowName(String namedWindowName) {
        this.namedWindowName = namedWindowName;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setEpl(String epl) {
        this.epl = epl;
    }

    public void setStatementName(String statementName) {
        this.statementName = statementName;
    }

    public void setProperties(PropertyDetail[] properties) {
        this.properties = properties;
    }

    public boolean isTable() {
        return table;
    }

    public void setTable(boolean table) {
        this.table = table;
    }
}
