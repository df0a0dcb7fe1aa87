/*
 * A HashMap from id to object; registering an id that is already present replaces the earlier
 * instance.
 */
package web.host;

import java.util.HashMap;

/**
 * Keeps the host's objects under the ids the messenger side gave them.
 */
public class InstanceManager extends HashMap<Long, Object> {
    public void register(long id, Object instance) {
        put(id, instance);
    }
}
