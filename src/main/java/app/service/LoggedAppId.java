/*
 * Wraps an app id so that it prints as the id itself in log messages.
 */
package app.service;

/** An app id as it is written into log messages. */
public final class LoggedAppId {
    private final String appId;

    public LoggedAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        // Returns the id unchanged, so string concatenation shows it as given.
        return appId;
    }
}
