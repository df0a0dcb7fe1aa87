/*
 * Keeps the user properties set on this device in memory, keyed by property name.
 */
package app.service;

import java.util.HashMap;
import java.util.Map;

/** The local store of measurement data: the user properties set on this device. */
public final class StorageComponent extends HostComponent {
    /**
     * A plain HashMap with no locking; MeasurementController writes to it on the worker thread.
     */
    public final Map<String, UserProperty> userProperties = new HashMap<>();

    public StorageComponent(MeasurementHost host) {
        super(host);
    }

    public void reset() {
        // Drops every property; the map itself is kept for later puts.
        userProperties.clear();
    }
}
