/*
 * Reads the host's stored consent snapshot on each call: it is active while a snapshot exists, and
 * expired once its expires value is earlier than the current wall-clock time in milliseconds.
 */
package app.service;

import android.os.Bundle;

/** The consent snapshot waiting to be synced with the service. */
public final class ConsentSync {
    public final MeasurementHost host;

    public ConsentSync(MeasurementHost host) {
        this.host = host;
    }

    public boolean isActive() {
        return host.preferences.consentSnapshot.get() != null;
    }

    public boolean isExpired() {
        Bundle snapshot = host.preferences.consentSnapshot.get();
        // A snapshot without an expires entry reads 0 from getLong, so it counts as expired.
        return snapshot != null && snapshot.getLong("expires") < System.currentTimeMillis();
    }
}
