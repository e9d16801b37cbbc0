/*
 * Wraps the SupertypeDesc list written as a supertypes element inside an eventtypedetail. A null
 * list reads as an immutable empty list, so the element has no children.
 */
package com.espertech.esper.jmx.agent.xml;

import java.util.Collections;
import java.util.List;

public class SupertypeCollection {
    private List<SupertypeDesc> supertypes;

    public SupertypeCollection(List<SupertypeDesc> supertypes){
        this.supertypes = supertypes;
    }

    public List<SupertypeDesc> getSupertypes()
    {
        if(supertypes == null) { return Collections.emptyList();
        }return supertypes;
    }

    public void setSupertypes(List<SupertypeDesc> supertypes) {
        this.supertypes = supertypes;
    }
}
