// Stand-in for the GigaSpaces space API (see README: stubs/gigaspaces): one in-process map per
// space.
package org.openspaces.core.map;

import com.j_spaces.core.IJSpace;
import com.j_spaces.map.IMap;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class MapConfigurer {

    private static final Map<IJSpace, IMap> MAPS = new WeakHashMap<IJSpace, IMap>();

    private final IJSpace space;

    public MapConfigurer(IJSpace space) {
        this.space = space;
    }

    public IMap createMap() {
        synchronized (MAPS) {
            return MAPS.computeIfAbsent(space, s -> new SpaceMap());
        }
    }

    private static class SpaceMap extends ConcurrentHashMap<Object, Object> implements IMap {
    }
}
