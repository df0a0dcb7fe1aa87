/*
 * Shared flag constants, each always yielding its constructor default since ConfigFlag.get ignores
 * its context; prefsDelay is 12 hours and uploadInterval 1 hour, in milliseconds.
 */
package app.service;

public final class ConfigFlags {
    /** Longest delay of the delayed preference, in ms. */
    public static final ConfigFlag<Long> prefsDelay = new ConfigFlag<>(43200000L);
    public static final ConfigFlag<Boolean> clientUpload = new ConfigFlag<>(false);
    public static final ConfigFlag<Boolean> triggerUris = new ConfigFlag<>(true);
    /** Client upload interval, in ms. */
    public static final ConfigFlag<Long> uploadInterval = new ConfigFlag<>(3600000L);
    /**
     * Counted in seconds, unlike the millisecond flags above.
     */
    public static final ConfigFlag<Integer> triggerFetchDelaySeconds = new ConfigFlag<>(30);
}
