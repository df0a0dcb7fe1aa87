/*
 * Owns one EventLogger, which records each event with its type as an entry appended to a list in
 * call order, duplicates kept.
 */
package app.modelsync;

import com.google.android.gms.internal.mlkit_common.zzmv;
import com.google.android.gms.internal.mlkit_common.zzry;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Deletes a downloaded model and logs the deletion. */
public class ModelDeletion {
    public final EventLogger logger = new EventLogger();

    /** Records each event with its type. */
    public static class EventLogger {
        public final List<Map.Entry<zzmv, zzry>> events = new ArrayList<>();

        public void zzd(zzry event, zzmv type) {
            // The pair puts the type first and the event second, the reverse of zzd's parameter
            // order, and cannot be changed once added.
            events.add(new AbstractMap.SimpleImmutableEntry<>(type, event));
        }
    }
}
