/*
 * Holds the host's consent and TCF state and applies changes to it on the worker thread. Consent
 * changes pass through mayOverride, which compares the proposed source with the stored one and
 * logs refusals; accepted ones go to the in-memory field and the preferences. User properties go
 * to the local store, and instance-id restores and service notices are handed to DispatchTask
 * instances that run at once on the calling thread.
 */
package app.service;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.task.DispatchTask;

/** Applies consent, user properties, instance ids and TCF data for the measurement host. */
public final class MeasurementController extends HostComponent {
    /**
     * Called on IABTCF_ preference changes; it posts tcfTask, which is expected to call
     * checkTcfData.
     */
    public TcfPreferenceListener tcfListener;
    public ControllerTask tcfTask;
    public DelayedTask triggerTimer;
    public final ConsentSync consentSync;
    /** The consent that measurement currently runs under. */
    public ConsentSettings consent;
    /**
     * The last TC string seen; null until checkTcfData reads one.
     */
    private String tcfString;

    public MeasurementController(MeasurementHost host) {
        super(host);
        consentSync = new ConsentSync(host);
    }

    public PreferencesComponent getPreferencesComponent() {
        return ((MeasurementHost) value).preferences;
    }

    public MeasurementUtils getUtils() {
        return ((MeasurementHost) value).utils;
    }

    /** Replaces the stored consent when the source of settings may override it. The boolean is not used. */
    public void applyConsent(ConsentSettings settings, boolean ignored) {
        // Compares with the stored settings rather than the in-memory field, so a consent set by
        // setInitialConsent does not take part in the decision.
        if (mayOverride(settings, getPreferencesComponent().getConsent())) {
            consent = settings;
            // Stores the text and the source separately; getConsent rebuilds them, with source 100
            // when none was stored.
            getPreferencesComponent().getPrefs().edit().putString("consent_settings", settings.toString())
                    .putInt("consent_source", settings.source).apply();
        }
    }

    /** As applyConsent, for the DMA consent. */
    public void applyDmaConsent(DmaConsent settings, boolean ignored) {
        SharedPreferences prefs = getPreferencesComponent().getPrefs();
        // Only the preferences are updated here; the in-memory consent field is left unchanged.
        if (mayOverride(settings, DmaConsent.parse(prefs.getString("dma_consent_settings", null)))) {
            prefs.edit().putString("dma_consent_settings", settings.toString()).apply();
        }
    }

    /**
     * Must run on the worker thread. The refusal is logged at info level with both sources.
     */
    private boolean mayOverride(ConsentSettings settings, ConsentSettings stored) {
        checkOnWorkerThread();
        if (ConsentSettings.canOverride(settings.source, stored.source)) {
            return true;
        }
        getLogger().info.logPair(settings.source, "Lower precedence consent source ignored, proposed source, stored source", stored.source);
        return false;
    }

    /**
     * Sets the in-memory consent without a precedence check and without writing the preferences.
     */
    public void setInitialConsent(ConsentSettings settings) {
        consent = settings;
    }

    /** Keeps the property in the local store; allow_personalized_ads is also kept as the personalization flag. */
    public void setUserProperty(String origin, String name, Object value, boolean fromApp, long timestampMillis) {
        checkOnWorkerThread();
        ((MeasurementHost) this.value).getLocalStore().userProperties.put(name, new UserProperty(timestampMillis, value, name, origin));
        if ("allow_personalized_ads".equals(name)) {
            // The value is stored as its string form: Boolean.TRUE becomes "true" and 1L becomes
            // "1".
            getPreferencesComponent().personalizationFlag.set(String.valueOf(value));
        }
    }

    /** Re-reads the TC string of the app's TCF preferences and logs it when it changed. */
    public void checkTcfData() {
        checkOnWorkerThread();
        String tc = getPreferencesComponent().getTcfPreferences().getString("IABTCF_TCString", null);
        // TextUtils.equals treats two nulls as equal, so a missing TC string on the first check is
        // not logged.
        if (!TextUtils.equals(tc, tcfString)) {
            tcfString = tc;
            getLogger().verbose.logWith("TCF data changed, TC string", tc);
        }
    }

    public void restoreInstanceId(String instanceId) {
        // Kind 6 of DispatchTask, run at once on the calling thread rather than posted.
        new DispatchTask(6, this, instanceId).run();
    }

    /** Tells the measurement service that collection is enabled. */
    public void onCollectionEnabled() {
        ServiceClient client = ((MeasurementHost) value).getServiceClient();
        // The snapshot is built before connecting and needs an initialized identity; runOnService
        // then connects and runs the kind 9 task on the calling thread.
        client.runOnService(new DispatchTask(9, client.buildSnapshot(false), client));
    }

    /** Asks for the trigger URIs of the app: logs the request, and nothing more. */
    public void fetchTriggerUris() {
        getLogger().verbose.log("Fetching trigger URIs");
    }
}
