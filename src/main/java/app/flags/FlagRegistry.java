/*
 * One shared INSTANCE owns a Flags map; zza returns the value stored for a flag, or the flag's
 * defaultValue when the map has no entry for it.
 */
package app.flags;

import com.google.android.gms.internal.ads.zzbcc;
import java.util.HashMap;
import java.util.Map;

/** The ad flags' current values; a flag that is not set has its default value. */
public class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();

    public final Flags flags = new Flags();

    public static class Flags {
        public final Map<zzbcc, Object> values = new HashMap<>();

        public Object zza(zzbcc flag) {
            // containsKey decides, not a null check, so a flag explicitly mapped to null returns
            // null rather than its default.
            return values.containsKey(flag) ? values.get(flag) : flag.defaultValue;
        }
    }
}
