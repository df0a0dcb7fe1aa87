/*
 * Writes a boolean under its fixed key in the component's shared preferences, after checking the
 * caller runs on the worker thread.
 */
package app.service;

/** A boolean in the measurement preferences. */
public final class BooleanPreference {
    private final PreferencesComponent preferences;
    private final String key;

    public BooleanPreference(PreferencesComponent preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public void set(boolean value) {
        preferences.checkOnWorkerThread();
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so no result or error comes back.
        preferences.getPrefs().edit().putBoolean(key, value).apply();
    }
}
