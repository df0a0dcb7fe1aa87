/*
 * Holds the app identity, filled in from outside through its public fields. The debug-package and
 * app-id getters call checkInitialized first and throw until initialized is true, and
 * onInstanceIdChanged logs the current instance id and hands it to the host preferences.
 */
package app.service;

import java.util.List;

/** The app's identity as measurement reports it: package, installer, version, app ids, safelist. */
public final class AppIdentity extends HostComponent {
    public long cachedTimestamp;
    public long initTimestamp;
    public long storedTimestamp;
    public String instanceId;
    public String packageName;
    public String installerPackage;
    public String versionName;
    public int versionCode;
    public String appName;
    public String googleAppId;
    public String admobAppId;
    public List safelistedEvents;
    public int checkResult;

    public AppIdentity(MeasurementHost host) {
        super(host);
    }

    /** Nothing to prepare here: the measurement start fills the component in and marks it initialized. */
    @Override
    public void initializeComponent() {
    }

    /**
     * Reached through the host held as value, which the constructor requires to be a
     * MeasurementHost.
     */
    public MeasurementUtils getUtils() {
        return ((MeasurementHost) value).utils;
    }

    /** The package that debug mode is turned on for. */
    public String getDebugPackage() {
        // Throws IllegalStateException while initialized is false; this class's empty
        // initializeComponent does not set it, so calling initialize leaves it false.
        checkInitialized();
        return packageName;
    }

    public String getGmpAppId() {
        checkInitialized();
        return googleAppId;
    }

    /** Stores a changed instance id, so that the next start restores it. */
    public void onInstanceIdChanged() {
        // Logs at verbose level first, then stores the same instanceId through the host's
        // instanceIdPref.
        getLogger().verbose.logWith("App instance id changed", instanceId);
        ((MeasurementHost) value).preferences.instanceIdPref.set(instanceId);
    }
}
