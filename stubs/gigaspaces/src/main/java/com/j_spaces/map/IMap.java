// Stand-in for the GigaSpaces space API (see README: stubs/gigaspaces): the map view of a space.
package com.j_spaces.map;

import java.util.Map;

public interface IMap extends Map<Object, Object> {
}
