/*
 * Holds the app context and the ad service's parts, creating them all in the constructor.
 * checkInitialized guards each part against being null and, for HubPart subclasses, against being
 * uninitialized.
 */
package app.service;

import android.content.Context;

/** Central hub of the ad service: the app context and the service's parts. */
public class ServiceHub {
    public Context context;
    public PrimaryStore primaryStore;
    public RequestState requestState;
    public AdState adState;
    public SessionState sessionState;
    public Settings settings;
    /**
     * Not a HubPart, so checkInitialized checks it only for null.
     */
    public app.config.InterstitialConfig interstitialConfig;

    public ServiceHub(Context context) {
        this.context = context;
        // Every part is made here, so none of these fields is null after construction unless
        // reassigned.
        primaryStore = new PrimaryStore();
        requestState = new RequestState();
        adState = new AdState();
        sessionState = new SessionState();
        settings = new Settings();
        interstitialConfig = new app.config.InterstitialConfig();
        // The chained assignment sets all four flags to true; Settings and InterstitialConfig
        // carry no such flag.
        primaryStore.initialized = requestState.initialized = adState.initialized = sessionState.initialized = true;
    }

    /** Fails on a part that is missing or not initialised. */
    public static void checkInitialized(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
        // Parts that are not HubParts, such as Settings, pass as soon as they are not null.
        if (part instanceof HubPart && !((HubPart) part).initialized) {
            throw new IllegalStateException("Component not initialized: " + part.getClass().getName());
        }
    }

    /** Fails on a part that cannot be used, as checkInitialized. */
    public static void checkComponent(Object part) {
        // Same check and messages as checkInitialized.
        checkInitialized(part);
    }
}
