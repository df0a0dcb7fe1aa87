/*
 * Consent limited to AD_USER_DATA, stored as the source number, a semicolon and the entry text.
 * parse splits that form, reading null as source 100 with nothing set, and toString writes it
 * back, so parsing a toString result restores the source and the ad_user_data value.
 */
package app.service;

import java.util.EnumMap;

/** DMA consent (ad_user_data), stored as "source;entries" under dma_consent_settings. */
public class DmaConsent extends ConsentSettings {
    public DmaConsent(EnumMap<ConsentType, ConsentValue> settings, int source, Boolean dmaRegion, String details) {
        super(settings, source);
    }

    /** A setting from source with ad_user_data given as adUserData (null: unset). */
    public DmaConsent(int source, ConsentValue adUserData, Boolean dmaRegion, String details) {
        this(read(null, ConsentType.AD_USER_DATA), source, dmaRegion, details);
        // A null adUserData leaves the type UNINITIALIZED, as read from null text.
        if (adUserData != null) {
            settings.put(ConsentType.AD_USER_DATA, adUserData);
        }
    }

    /** The stored form; nothing stored reads as source 100. */
    public static DmaConsent parse(String stored) {
        if (stored == null) {
            return fromString(100, null);
        }
        int split = stored.indexOf(';');
        // Example: "30;ad_user_data=denied" gives source 30 with AD_USER_DATA DENIED; text without
        // ';' makes substring throw, and a non-numeric source throws NumberFormatException.
        return fromString(Integer.parseInt(stored.substring(0, split)), stored.substring(split + 1));
    }

    public static DmaConsent fromString(int source, String text) {
        // Hides ConsentSettings.fromString and reads only AD_USER_DATA.
        return new DmaConsent(read(text, ConsentType.AD_USER_DATA), source, null, null);
    }

    /** The ad_personalization entry: true granted, false denied, null absent. */
    public static Boolean adPersonalization(String text) {
        // Read straight from the text, since ad_personalization is not a ConsentType and is never
        // held in settings.
        String value = entry(text, "ad_personalization");
        return "granted".equals(value) ? Boolean.TRUE : "denied".equals(value) ? Boolean.FALSE : null;
    }

    @Override
    public String toString() {
        // Example: source 30 with ad_user_data granted gives 30;ad_user_data=granted, and nothing
        // set gives 30;.
        return source + ";" + super.toString();
    }
}
