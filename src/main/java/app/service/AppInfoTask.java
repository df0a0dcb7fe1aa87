/*
 * Builds a result in one of two ways, picked by which constructor ran. Mode 0 collects metadata
 * about one package into a map, using a MeasurementEngine's data store. Mode 1 reads a cached
 * user-agent string from shared preferences and falls back to the WebView default. The untyped
 * fields source and extra must hold the types the chosen mode casts them to before call runs.
 */
package app.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.WebSettings;

import app.ads.AdsLog;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class AppInfoTask implements Callable {
    /**
     * Set to 1 by the two-context constructor and to 0 by the no-argument one; call treats any
     * value other than 0 as the user-agent branch.
     */
    public final int mode;
    public Object extra;
    public Object source;

    public AppInfoTask(Context playServicesContext, Context appContext) {
        this.mode = 1;
        this.source = playServicesContext;
        this.extra = appContext;
    }

    /**
     * Leaves source and extra null. A caller must set source to a MeasurementEngine and extra to a
     * package name before call, or mode 0 fails.
     */
    public AppInfoTask() {
        this.mode = 0;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                AppDataStore store = ((MeasurementEngine) this.source).getDataStore();
                String packageName = (String) this.extra;
                AppRecord app = store.getApp(packageName);
                HashMap<String, Object> map = new HashMap<>();
                map.put("platform", "android");
                map.put("package_name", packageName);
                // The version is a fixed constant, not read from the stored record.
                map.put("gmp_version", 114010L);
                // With no stored record for the package, the map holds only the three fixed keys.
                if (app != null) {
                    String appVersion = app.getAppVersion();
                    if (appVersion != null) {
                        map.put("app_version", appVersion);
                    }
                    // Only app_version is left out when null; both integer versions are added
                    // whenever a record exists.
                    map.put("app_version_int", app.getAppVersionInt());
                    map.put("dynamite_version", app.getDynamiteVersion());
                }
                return map;
            }
            default: {
                boolean fromLocalCache = false;
                Context playServicesContext = (Context) this.source;
                Context appContext = (Context) this.extra;
                SharedPreferences sharedPreferences;
                // The Play services context is preferred. The app context's own cache is used only
                // when that context is null.
                if (playServicesContext != null) {
                    AdsLog.log("Attempting to read user agent from Google Play Services.");
                    sharedPreferences = playServicesContext.getSharedPreferences("admob_user_agent", 0);
                } else {
                    AdsLog.log("Attempting to read user agent from local cache.");
                    sharedPreferences = appContext.getSharedPreferences("admob_user_agent", 0);
                    fromLocalCache = true;
                }
                String userAgent = sharedPreferences.getString("user_agent", "");
                // A missing key also lands here, because the default passed to getString is empty.
                if (TextUtils.isEmpty(userAgent)) {
                    AdsLog.log("Reading user agent from WebSettings");
                    userAgent = WebSettings.getDefaultUserAgent(appContext);
                    // Only the local cache is written back
                    if (fromLocalCache) {
                        // Later calls then find a non-empty value and skip the WebSettings lookup.
                        sharedPreferences.edit().putString("user_agent", userAgent).apply();
                        AdsLog.log("Persisting user agent.");
                    }
                }
                return userAgent;
            }
        }
    }
}
