/*
 * canOpen and open build the same view intents. open falls back to secondary whenever primary is
 * null or no activity resolves it.
 */
package links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens links in a viewing activity: the primary link when an activity handles it, else the
 * secondary one.
 */
public class LinkHandler {
    public boolean canOpen(Context context, String primary, String secondary) {
        // Only primary is tested here; a null primary counts as not openable without parsing.
        return primary != null && view(primary).resolveActivity(context.getPackageManager()) != null;
    }

    public void open(Context context, String primary, String secondary) {
        String link = canOpen(context, primary, secondary) ? primary : secondary;
        // NEW_TASK is required because the context may not be an activity.
        context.startActivity(view(link).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }
}
