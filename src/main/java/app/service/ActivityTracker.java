/*
 * Stores the latest elapsed-realtime value it receives, overwriting the previous one without
 * comparing them.
 */
package app.service;

/** Tracks the host's activity by the elapsed realtime of its last update. */
public class ActivityTracker extends HostComponent {
    public long lastElapsedTime;

    public ActivityTracker(ServiceContext host) {
        super(host);
    }

    public void updateElapsedTime(long elapsedRealtime) {
        lastElapsedTime = elapsedRealtime;
    }
}
