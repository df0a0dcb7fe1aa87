/*
 * Holds one consent value per type with the numeric source that set it, converts to and from the
 * comma-separated text form, and decides precedence between sources. read asks entry for each
 * requested type's lowercase name and maps granted and denied, anything else becoming
 * UNINITIALIZED, while toString writes back only the types that are set.
 */
package app.service;

import java.util.EnumMap;
import java.util.Map;

/**
 * Storage consent with the source that set it. Lower sources take precedence: -10 manifest,
 * 30 init parameters, 100 nothing stored.
 */
public class ConsentSettings {
    public enum ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA }

    public final EnumMap<ConsentType, ConsentValue> settings;
    public final int source;

    public ConsentSettings(int source) {
        // Null text puts AD_STORAGE and ANALYTICS_STORAGE as UNINITIALIZED; AD_USER_DATA gets no
        // entry at all.
        this(read(null, ConsentType.AD_STORAGE, ConsentType.ANALYTICS_STORAGE), source);
    }

    public ConsentSettings(EnumMap<ConsentType, ConsentValue> settings, int source) {
        this.settings = settings;
        this.source = source;
    }

    /** Whether a setting from source may replace one stored by storedSource. */
    public static boolean canOverride(int source, int storedSource) {
        // Example: a manifest setting (-10) may replace one from init parameters (30), 30 may not
        // replace -10, and equal sources may replace each other.
        return source <= storedSource;
    }

    /** Parses "type=granted|denied" entries joined by ','; absent types stay UNINITIALIZED. */
    public static ConsentSettings fromString(int source, String text) {
        return new ConsentSettings(read(text, ConsentType.AD_STORAGE, ConsentType.ANALYTICS_STORAGE), source);
    }

    static EnumMap<ConsentType, ConsentValue> read(String text, ConsentType... types) {
        EnumMap<ConsentType, ConsentValue> map = new EnumMap<>(ConsentType.class);
        for (ConsentType type : types) {
            // Keys are lowercase enum names, so AD_STORAGE looks for ad_storage=.
            String value = entry(text, type.name().toLowerCase());
            // Only exactly granted or denied count; any other value, including other letter case,
            // maps to UNINITIALIZED.
            map.put(type, "granted".equals(value) ? ConsentValue.GRANTED
                    : "denied".equals(value) ? ConsentValue.DENIED : ConsentValue.UNINITIALIZED);
        }
        return map;
    }

    static String entry(String text, String key) {
        // Null text gives null for every key.
        if (text != null) {
            for (String part : text.split(",")) {
                // Parts are matched as they are, without trimming, and the first match wins.
                if (part.startsWith(key + "=")) {
                    return part.substring(key.length() + 1);
                }
            }
        }
        return null;
    }

    /** Uninitialized (never set) counts as granted. */
    public boolean isGranted(ConsentType type) {
        // A type with no entry also counts as granted, since get returns null, which is not
        // DENIED.
        return settings.get(type) != ConsentValue.DENIED;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<ConsentType, ConsentValue> e : settings.entrySet()) {
            // Example: ad_storage GRANTED and analytics_storage UNINITIALIZED print
            // ad_storage=granted; EnumMap iterates in declaration order, so the output order is
            // fixed.
            if (e.getValue() != ConsentValue.UNINITIALIZED) {
                text.append(text.length() > 0 ? "," : "").append(e.getKey().name().toLowerCase())
                        .append('=').append(e.getValue().name().toLowerCase());
            }
        }
        return text.toString();
    }
}
