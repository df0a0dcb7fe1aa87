/*
 * Bundles a conditional user property with its app, origin, creation time and active flag, plus
 * the trigger event name and the events to log when it times out, triggers or expires. Every field
 * is final and set by one positional constructor without checks.
 */
package app.service;

/** A user property that applies once its trigger event is logged, with its timeouts and events. */
public final class ConditionalProperty {
    public final String appId;
    public final String origin;
    public final UserProperty property;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final MeasurementEvent timedOutEvent;
    public final long triggerTimeout;
    public final MeasurementEvent triggeredEvent;
    public final long timeToLive;
    public final MeasurementEvent expiredEvent;

    /**
     * Events and longs alternate: timedOutEvent, triggerTimeout, triggeredEvent, timeToLive,
     * expiredEvent; swapping two of the same type compiles silently, and nulls are accepted.
     */
    public ConditionalProperty(String appId, String origin, UserProperty property, long creationTimestamp, boolean active,
            String triggerEventName, MeasurementEvent timedOutEvent, long triggerTimeout, MeasurementEvent triggeredEvent,
            long timeToLive, MeasurementEvent expiredEvent) {
        this.appId = appId;
        this.origin = origin;
        this.property = property;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}
