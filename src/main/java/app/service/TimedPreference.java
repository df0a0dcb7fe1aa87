/*
 * Pairs a preferences component with the longest time a write may be held back.
 */
package app.service;

/** A preference whose writes may be held back by at most maxDelay ms. */
public final class TimedPreference {
    public final PreferencesComponent preferences;
    public final long maxDelay;

    public TimedPreference(PreferencesComponent preferences, long maxDelay) {
        this.preferences = preferences;
        // In milliseconds; no range is checked, so zero or a negative value is kept as given.
        this.maxDelay = maxDelay;
    }
}
