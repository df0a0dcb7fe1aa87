/*
 * Holds one user property as an immutable record of its name, value, origin and the timestamp it
 * was set, all fixed at construction.
 */
package app.service;

/** A user property: name, value (null clears) and where and when it was set. */
public final class UserProperty {
    public final long timestamp;
    public final Object value;
    public final String name;
    public final String origin;

    public UserProperty(long timestamp, Object value, String name, String origin) {
        this.timestamp = timestamp;
        this.value = value;
        this.name = name;
        this.origin = origin;
    }
}
