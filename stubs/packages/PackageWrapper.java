// Stand-in for the support library's package-manager wrapper.
package packages;

import android.content.Context;

public class PackageWrapper {
    private final Context context;

    private PackageWrapper(Context context) {
        this.context = context;
    }

    public static PackageWrapper wrap(Context context) {
        return new PackageWrapper(context);
    }

    /** True when the package runs as an instant (restricted) app. */
    public boolean isRestricted() {
        return context.getPackageManager().isInstantApp();
    }
}
