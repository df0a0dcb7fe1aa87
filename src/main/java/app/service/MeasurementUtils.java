/*
 * Gives the host its checks and builders: debug-app matching, API level, permissions, declared
 * components, app-id comparison, name validation and event creation. The instance methods log
 * through the host's logger and read the host's context; the static ones take their inputs as
 * arguments.
 */
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemProperties;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicLong;

/** Checks and helpers of measurement: names, permissions, components, app ids, events. */
public final class MeasurementUtils extends HostComponent {
    public final AtomicLong randomSeed = new AtomicLong();

    public MeasurementUtils(MeasurementHost host) {
        super(host);
    }

    /** Whether the system property named property holds packageName. */
    public boolean matchesDebugApp(String packageName, String property) {
        // A null or empty package name never matches, whatever the property holds.
        return !TextUtils.isEmpty(packageName) && packageName.equals(SystemProperties.get(property));
    }

    /** 1 when the platform has the measurement API for trigger URIs (API 33), else 0. */
    public long triggerSupportLevel() {
        return Build.VERSION.SDK_INT >= 33 ? 1L : 0L;
    }

    public boolean hasPermission(String permission) {
        // checkCallingOrSelfPermission also grants when the caller is this app, so inside the app
        // it reports the app's own permissions.
        return ((MeasurementHost) value).context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isReceiverEnabled(Context context) {
        return isEnabled(context, "com.google.android.gms.measurement.AppMeasurementReceiver", false);
    }

    public static boolean isServiceEnabled(Context context) {
        return isEnabled(context, "com.google.android.gms.measurement.AppMeasurementService", true);
    }

    private static boolean isEnabled(Context context, String className, boolean service) {
        try {
            ComponentName name = new ComponentName(context, className);
            PackageManager packageManager = context.getPackageManager();
            // Flag 0 asks for no extra data; the receiver and the service are looked up in the
            // app's own package.
            ComponentInfo info = service ? packageManager.getServiceInfo(name, 0) : packageManager.getReceiverInfo(name, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            // A component not declared in the package counts as disabled.
            return false;
        }
    }

    /**
     * Compares the app id in use (the GMP app id, else the AdMob app id) with the stored one; an id
     * missing on either side is no change.
     */
    public static boolean hasAppIdChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        // The AdMob id stands in only when the GMP id is null or empty, on each side separately.
        String current = TextUtils.isEmpty(gmpAppId) ? admobAppId : gmpAppId;
        String stored = TextUtils.isEmpty(storedGmpAppId) ? storedAdmobAppId : storedGmpAppId;
        // Example: gmpAppId empty, admobAppId "A", storedGmpAppId "B" compares "A" with "B" and
        // returns true; an empty current or stored id returns false.
        return !TextUtils.isEmpty(current) && !TextUtils.isEmpty(stored) && !current.equals(stored);
    }

    /** A name starts with a letter and has at most 40 letters, digits and underscores. */
    public boolean isValidName(String kind, String name) {
        // "a" and "a_1" pass; "1a", "_a", "a-b", a null name and any name of 41 or more characters
        // fail.
        if (name != null && name.matches("[A-Za-z][A-Za-z0-9_]{0,39}")) {
            return true;
        }
        getLogger().error.logPair(kind, "Invalid name. Type, name", name);
        return false;
    }

    /** The event of that name (none for a null name); an invalid name is refused when checked. */
    public MeasurementEvent createEvent(String name, Bundle params, String origin, long timestamp, boolean checkName) {
        if (name == null) {
            return null;
        }
        // The check also logs the invalid name at error level before the exception.
        if (checkName && !isValidName("event", name)) {
            throw new IllegalArgumentException("Invalid event name: " + name);
        }
        // Copies the caller's Bundle, so later changes to it do not reach the event; null params
        // become an empty Bundle.
        return new MeasurementEvent(name, params != null ? new Bundle(params) : new Bundle(), origin, timestamp);
    }
}
