// Stand-in for the GigaSpaces space API (see README: stubs/gigaspaces): every URL names one
// in-process space, made on first use; the space name is the last path element ("/./mySpace").
package org.openspaces.core.space;

import com.j_spaces.core.IJSpace;

import java.util.HashMap;
import java.util.Map;

public class UrlSpaceConfigurer {

    private static final Map<String, IJSpace> SPACES = new HashMap<String, IJSpace>();

    private final String url;

    public UrlSpaceConfigurer(String url) {
        this.url = url;
    }

    public IJSpace space() {
        synchronized (SPACES) {
            IJSpace space = SPACES.get(url);
            if (space == null) {
                String name = url.replaceFirst("\\?.*$", "");
                space = new IJSpace(name.substring(name.lastIndexOf('/') + 1));
                SPACES.put(url, space);
            }
            return space;
        }
    }
}
