/*
 * Records a session time mark for the component that holds the timer.
 */
package app.service;

/** Marks session time for its holder, a component of the host. */
public class SessionTimer {
    public final HostComponent holder;
    /**
     * The elapsedRealtime of the last mark; 0 until markTime is called.
     */
    public long markedTime;

    public SessionTimer(HostComponent holder) {
        this.holder = holder;
    }

    /** Records the mark; a scheduled run sets neither flag. */
    public void markTime(long elapsedRealtime, boolean force, boolean background) {
        // force and background are not read; every call replaces the mark.
        markedTime = elapsedRealtime;
    }
}
