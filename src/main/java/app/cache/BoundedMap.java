/*
 * A LinkedHashMap that evicts its eldest entry whenever an insertion pushes the size past
 * maxEntries; with accessOrder true, eldest means least recently accessed.
 */
package app.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps at most maxEntries entries; adding one more drops the eldest. */
public class BoundedMap<K, V> extends LinkedHashMap<K, V> {
    private final int maxEntries;

    public BoundedMap(int maxEntries, float loadFactor, boolean accessOrder) {
        super(maxEntries, loadFactor, accessOrder);
        this.maxEntries = maxEntries;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // Checked after each insertion; example: with maxEntries 2, a third distinct key makes
        // size 3 > 2, so the eldest entry is dropped and size returns to 2.
        return size() > maxEntries;
    }
}
