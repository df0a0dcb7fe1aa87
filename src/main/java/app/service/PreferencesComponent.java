/*
 * Owns the measurement SharedPreferences and the typed entries kept in them. Every entry reads and
 * writes through getPrefs, so each access must run on the worker thread after the component is
 * initialized. The TCF preferences are a separate file, read without these checks.
 */
package app.service;

import android.content.Context;
import android.content.SharedPreferences;

/** The measurement preferences ("com.google.android.gms.measurement.prefs") and their typed entries. */
public final class PreferencesComponent extends HostComponent {
    /**
     * Not assigned here; getPrefs returns whatever was set before the component was initialized.
     */
    public SharedPreferences prefs;
    public boolean hasBeenOpened;
    public TimedPreference delayedPref;
    /**
     * Reads 0 until a first-open time is stored.
     */
    public final LongPreference firstOpenTime = new LongPreference(this, "first_open_time");
    public final StringPreference instanceIdPref = new StringPreference(this, "app_instance_id");
    public final StringPreference rolloutsPref = new StringPreference(this, "rollouts");
    /** The allow_personalized_ads value; null while never set. */
    public final StringPreference personalizationFlag = new StringPreference(this, "allow_personalized_ads");
    /** Consent snapshot awaiting sync: its entries and its "expires" time (ms since the epoch). */
    public final BundlePreference consentSnapshot = new BundlePreference(this, "consent_snapshot");
    /**
     * The pending event parameters that ServiceParamsTask hands to the service.
     */
    public final BundlePreference pendingParams = new BundlePreference(this, "default_event_parameters");
    public final BooleanPreference startedFlag = new BooleanPreference(this, "started");

    public PreferencesComponent(MeasurementHost host) {
        super(host);
    }

    public SharedPreferences getPrefs() {
        checkOnWorkerThread();
        // The thread check comes first, so a call off the worker thread fails even before
        // initialization.
        checkInitialized();
        return prefs;
    }

    /** The stored consent; nothing stored reads as source 100 with every type unset. */
    public ConsentSettings getConsent() {
        // Both values come from one getPrefs read each; a source stored without settings text
        // still reaches fromString with null settings.
        return ConsentSettings.fromString(getPrefs().getInt("consent_source", 100), getPrefs().getString("consent_settings", null));
    }

    /** The app's default preferences, where TCF data (IABTCF_ keys) is kept. */
    public SharedPreferences getTcfPreferences() {
        Context context = ((MeasurementHost) value).context;
        // Mode 0 is Context.MODE_PRIVATE; "<package>_preferences" is the file name the platform's
        // default shared preferences use.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }

    public void setDeferredCollection(boolean deferred) {
        // Goes through getPrefs, so it carries the same worker-thread and initialization checks.
        getPrefs().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }
}
