// Stand-in for the Kotlin runtime's map built from pairs.
package j9;

import java.util.LinkedHashMap;
import java.util.Map;

import i9.c_2;

public final class v_2 {
    public static Map t(c_2[] pairs) {
        Map map = new LinkedHashMap();
        for (c_2 pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }
}
