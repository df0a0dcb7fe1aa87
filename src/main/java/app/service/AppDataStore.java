/*
 * Looks app records up by package name in a HashMap; an unknown package returns null.
 */
package app.service;

import java.util.HashMap;

/** The stored app records, by package name. */
public class AppDataStore {
    public final HashMap<String, AppRecord> apps = new HashMap<>();

    public AppRecord getApp(String packageName) {
        return apps.get(packageName);
    }
}
