/*
 * Describes one event property for the XML output: its name and type name, whether access needs an
 * index or map key, whether it is indexed or mapped, and optional fragment details. XMLMarshaller
 * writes it as a property element.
 */
package com.espertech.esper.jmx.agent.xml;

public class PropertyDesc {
    private String name;
    private String type;
    private boolean requiresindex;
    private boolean requiresmapkey;
    private boolean indexed;
    private boolean mapped;
    /**
     * When null, XMLMarshaller omits all three fragment elements. When set, both fragment flags
     * below are unboxed, so they must be non-null.
     */
    private String fragmenttypename;
    /**
     * Boxed so they can be absent; the constructor stores nulls as given.
     */
    private Boolean fragmentisindexed;
    private Boolean fragmentisnative;

    public PropertyDesc(String name, String type, boolean requiresindex, boolean requiresMapkey, boolean indexed, boolean mapped, String fragmenttypename, Boolean fragmentisindexed, Boolean fragmentisnative)
    {
        this.name = name;
        this.type = type;
        this.requiresindex = requiresindex;
        this.requiresmapkey = requiresMapkey;
        this.indexed = indexed;
        this.mapped = mapped;
        this.fragmenttypename = fragmenttypename;
        this.fragmentisindexed = fragmentisindexed;
        this.fragmentisnative = fragmentisnative;
    }

    public PropertyDesc(){}

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isRequiresindex() {
        return requiresindex;
    }

    public boolean isRequiresmapkey() {
        return requiresmapkey;
    }

    public boolean isIndexed() {
        return indexed;
    }

    public boolean isMapped() {
        return mapped;
    }

    public String getFragmenttypename() {
        return fragmenttypename;
    }

    public Boolean getFragmentisindexed() {
        return fragmentisindexed;
    }

    public Boolean getFragmentisnative() {
        return fragmentisnative;
    }
}
