/*
 * Gives other code access to the ad service's parts and the app context.
 */
package app.service;

import android.content.Context;

/** Exposes the parts of the ad service. */
public interface ServiceProvider {
    app.config.InterstitialConfig getInterstitialConfig();

    Settings getSettings();

    SessionState getSessionState();

    Context getAppContext();

    AdState getAdState();
}
