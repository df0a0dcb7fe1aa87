/*
 * Owns one AppDataStore, created with the engine and shared by every caller of getDataStore.
 */
package app.service;

/** The measurement engine, with the store of the apps it measures. */
public class MeasurementEngine {
    public final AppDataStore dataStore = new AppDataStore();

    public AppDataStore getDataStore() {
        // Returns the same instance on every call.
        return dataStore;
    }
}
