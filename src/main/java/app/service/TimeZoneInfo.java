package app.service;

import app.text.TextUtil;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class TimeZoneInfo extends LocaleAwareTask {
    public String locale;
    public long timeZoneOffset;

    public TimeZoneInfo(ServiceContext serviceContext) {
        super(serviceContext);
    }

    @Override
    public final boolean refreshLocaleInfo() {
        Calendar instance = Calendar.getInstance();
        // ZONE_OFFSET plus DST_OFFSET, in minutes
        this.timeZoneOffset = TimeUnit.MINUTES.convert((long) (instance.get(15) + instance.get(16)), TimeUnit.MILLISECONDS);
        Locale locale2 = Locale.getDefault();
        Locale locale3 = Locale.ENGLISH;
        // Lower-casing uses English rules, so locales with special case mapping, such as Turkish
        // dotted i, cannot change the letters.
        this.locale = TextUtil.concat(locale2.getLanguage().toLowerCase(locale3), "-", locale2.getCountry().toLowerCase(locale3));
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
