/*
 * Listens to the app's default preferences and, on a TCF change, posts the controller's TCF task
 * rather than reading the data on the listener's thread.
 */
package app.service;

import android.content.SharedPreferences;

/** Has the controller re-read the TCF data when an IABTCF_ preference changes. */
public final class TcfPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Must be set before the listener is registered; otherwise the first IABTCF_ change fails.
     */
    public MeasurementController controller;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // The platform may pass a null key when the preferences are cleared; such calls and
        // non-TCF keys are ignored.
        if (key != null && key.startsWith("IABTCF_")) {
            controller.tcfTask.post();
        }
    }
}
