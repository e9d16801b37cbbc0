// Stand-in for the GigaSpaces space API (see README: stubs/gigaspaces).
package org.openspaces.core;

import com.j_spaces.core.IJSpace;

public class GigaSpaceConfigurer {

    private final IJSpace space;

    public GigaSpaceConfigurer(IJSpace space) {
        this.space = space;
    }

    public GigaSpace create() {
        return new GigaSpace(space);
    }
}
