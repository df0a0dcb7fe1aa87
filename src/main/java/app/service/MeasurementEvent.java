/*
 * Carries one event from MeasurementUtils.createEvent to whoever logs it, as four fields fixed at
 * construction.
 */
package app.service;

import android.os.Bundle;

/** An event ready to be logged: name, parameters, origin and time. */
public final class MeasurementEvent {
    public final String name;
    /**
     * The Bundle itself can still be changed; createEvent hands in its own copy.
     */
    public final Bundle params;
    public final String origin;
    public final long timestamp;

    public MeasurementEvent(String name, Bundle params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
