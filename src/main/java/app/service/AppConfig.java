/*
 * Answers measurement configuration questions from flag defaults and from the app manifest's
 * meta-data, which getMetadata reads through the PackageManager on every call. getBooleanMeta and
 * getConsentDefault build on it, and a missing package is logged as an error and read as no
 * meta-data.
 */
package app.service;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Measurement configuration: flags, and the manifest's metadata. */
public final class AppConfig extends HostComponent {
    /** System property naming the app in debug mode. */
    public final String debugAppSetting = "debug.firebase.analytics.app";

    public AppConfig(MeasurementHost host) {
        super(host);
    }

    public boolean isFlagEnabled(String appId, ConfigFlag<Boolean> flag) {
        // appId is ignored and the flag is read with a null context, so every app gets the same
        // default.
        return flag.get(null);
    }

    /** The manifest's meta-data of the app; null when there is none. */
    public Bundle getMetadata() {
        Context context = ((MeasurementHost) value).context;
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            getLogger().error.logWith("Failed to load metadata: Package name not found", e);
            return null;
        }
    }

    public Boolean getBooleanMeta(String key) {
        Bundle metadata = getMetadata();
        // Null, not false, when the key or the meta-data is missing, so callers can tell unset
        // from false.
        return metadata != null && metadata.containsKey(key) ? metadata.getBoolean(key) : null;
    }

    /** GRANTED or DENIED from the manifest's boolean under key; UNINITIALIZED when absent. */
    public ConsentValue getConsentDefault(String key, boolean dma) {
        Boolean allowed = getBooleanMeta(key);
        // Example: a manifest true gives GRANTED, false DENIED, no entry UNINITIALIZED; dma does
        // not change the result.
        return allowed == null ? ConsentValue.UNINITIALIZED : allowed ? ConsentValue.GRANTED : ConsentValue.DENIED;
    }

    /** Measurement runs on the service side inside the Play services package only. */
    public boolean isServiceSide() {
        return "com.google.android.gms".equals(((MeasurementHost) value).context.getPackageName());
    }
}
