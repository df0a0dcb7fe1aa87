/*
 * Carries a session's id, time and type as three fields fixed at construction.
 */
package app.service;

/** A session's info as parcelled: fields 1, 2 and 3. */
public class SessionInfo {
    public final String id;
    public final long timestamp;
    /**
     * Stored as given; no range is checked.
     */
    public final int type;

    public SessionInfo(String id, long timestamp, int type) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
    }
}
