/*
 * An immutable bundle of the context and the two links that LinkTask passes to LinkHandler.open,
 * which tries primary before secondary.
 */
package links;

import android.content.Context;

/**
 * A link to open: primary, with secondary as the fallback.
 */
public final class LinkRequest {
    public final Context context;
    public final String primary;
    public final String secondary;

    public LinkRequest(Context context, String primary, String secondary) {
        this.context = context;
        this.primary = primary;
        this.secondary = secondary;
    }
}
