/*
 * Reads and writes one string under a fixed key of the measurement preferences, always from the
 * worker thread.
 */
package app.service;

/** A string in the measurement preferences; null when unset, and set(null) removes it. */
public final class StringPreference {
    private final PreferencesComponent preferences;
    private final String key;

    public StringPreference(PreferencesComponent preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public String get() {
        // Fails off the worker thread; getPrefs adds the same check and requires initialization.
        preferences.checkOnWorkerThread();
        return preferences.getPrefs().getString(key, null);
    }

    public void set(String value) {
        preferences.checkOnWorkerThread();
        // apply() updates the in-memory value at once and writes to disk in the background.
        preferences.getPrefs().edit().putString(key, value).apply();
    }
}
