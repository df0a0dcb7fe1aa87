/*
 * Bundles the identity strings and measurement-enabled flag sent with each service call into final
 * fields set once.
 */
package app.service;

/** What the measurement service is told about the app with each call. */
public final class AppSnapshot {
    public final String appId;
    public final String admobAppId;
    public final String packageName;
    public final String versionName;
    public final String instanceId;
    public final boolean measurementEnabled;

    /**
     * Five String parameters in a row: arguments must follow field order, since swapping two
     * compiles without error, and nulls are stored unchecked.
     */
    public AppSnapshot(String appId, String admobAppId, String packageName, String versionName, String instanceId,
            boolean measurementEnabled) {
        this.appId = appId;
        this.admobAppId = admobAppId;
        this.packageName = packageName;
        this.versionName = versionName;
        this.instanceId = instanceId;
        this.measurementEnabled = measurementEnabled;
    }
}
