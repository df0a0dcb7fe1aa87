package app.service;

import app.text.TextUtil;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Holds the device's time zone offset in minutes and a lowercase language-country tag, both filled
 * by refreshLocaleInfo. The getters call checkInitialized before returning a value.
 */
public final class TimeZoneInfo extends LocaleAwareTask {
    public String locale;
    public long timeZoneOffset;

    public TimeZoneInfo(ServiceContext serviceContext) {
        super(serviceContext);
    }

    @Override
    public final boolean refreshLocaleInfo() {
        Calendar calendar = Calendar.getInstance();
        // Adds the standard and daylight offsets in milliseconds, then converts to minutes. For
        // example, 3,600,000 + 3,600,000 = 7,200,000 ms gives 120.
        this.timeZoneOffset = TimeUnit.MINUTES.convert(calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);
        Locale defaultLocale = Locale.getDefault();
        // Language "EN" and country "US" give "en-us"; an empty country leaves a trailing hyphen.
        this.locale = TextUtil.concat(defaultLocale.getLanguage().toLowerCase(Locale.ENGLISH), "-", defaultLocale.getCountry().toLowerCase(Locale.ENGLISH));
        return false;
    }

    public final long getTimeZoneOffset() {
        checkInitialized();
        return this.timeZoneOffset;
    }

    public final String getLocale() {
        checkInitialized();
        return this.locale;
    }
}
