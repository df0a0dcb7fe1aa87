/*
 * Keeps an app's version name, numeric version and dynamite version in final fields, and the
 * getters return them exactly as stored.
 */
package app.service;

/** A stored app's versions; appVersion may be null. */
public class AppRecord {
    public final String appVersion;
    public final long appVersionInt;
    public final long dynamiteVersion;

    /**
     * No validation: a null appVersion or negative numbers are kept as passed.
     */
    public AppRecord(String appVersion, long appVersionInt, long dynamiteVersion) {
        this.appVersion = appVersion;
        this.appVersionInt = appVersionInt;
        this.dynamiteVersion = dynamiteVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public long getAppVersionInt() {
        return appVersionInt;
    }

    public long getDynamiteVersion() {
        return dynamiteVersion;
    }
}
