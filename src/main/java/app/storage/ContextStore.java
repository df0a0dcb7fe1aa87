/*
 * Wraps an Android Context in one public final field set by the constructor.
 */
package app.storage;

import android.content.Context;

public class ContextStore {
    public final Context context;

    public ContextStore(Context context) {
        this.context = context;
    }
}
