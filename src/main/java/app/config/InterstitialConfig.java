package app.config;

/** The interstitial ad configuration, a part of the ServiceHub. */
public class InterstitialConfig {
}
