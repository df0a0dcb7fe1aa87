/*
 * Reads and writes one long under a fixed key of the measurement preferences, always from the
 * worker thread.
 */
package app.service;

/** A long in the measurement preferences; 0 when never stored. */
public final class LongPreference {
    private final PreferencesComponent preferences;
    private final String key;

    public LongPreference(PreferencesComponent preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public long get() {
        // Fails off the worker thread; getPrefs adds the same check and requires the preferences
        // to be initialized.
        preferences.checkOnWorkerThread();
        return preferences.getPrefs().getLong(key, 0L);
    }

    public void set(long value) {
        preferences.checkOnWorkerThread();
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // get() right after sees the new value.
        preferences.getPrefs().edit().putLong(key, value).apply();
    }
}
