/*
 * Tracks when the current session started; its Trigger writes the start time of the outer tracker
 * and logs it.
 */
package app.service;

import android.os.SystemClock;

/** Tracks the app's sessions; task.trigger() starts one. */
public final class SessionTracker extends HostComponent {
    public final Trigger task = new Trigger();
    /**
     * elapsedRealtime of the last trigger(); 0 until one runs.
     */
    public long sessionStart;

    public SessionTracker(MeasurementHost host) {
        super(host);
    }

    public final class Trigger {
        public void trigger() {
            // elapsedRealtime counts from boot, so wall-clock changes do not move the start.
            sessionStart = SystemClock.elapsedRealtime();
            getLogger().verbose.log("Session started");
        }
    }
}
