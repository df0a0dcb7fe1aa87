/*
 * Resolves the package in which the app's measurement resources are looked up.
 */
package app.service;

import android.content.Context;

/** Where the app's measurement resources (google_app_id, admob_app_id) are looked up. */
public final class ResourcePackageResolver {
    /** The app's own package. */
    public static String packageFor(Context context) {
        // Always the running app's own package, so lookups never use another package.
        return context.getPackageName();
    }
}
