/*
 * Sets a pt-BR locale and a GMT+05:30 zone, then checks that TimeZoneInfo refuses getLocale before
 * initialize. After initialize it reports a lower-case, hyphenated tag and the offset in minutes.
 */
package app.service;

import static org.junit.Assert.*;

import java.util.Locale;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeZoneInfoTest {
    @Test
    public void offsetAndLocaleOnceInitialized() {
        TimeZone zone = TimeZone.getDefault();
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("pt", "BR"));
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
        try {
            TimeZoneInfo info = new TimeZoneInfo(new ServiceContext(RuntimeEnvironment.getApplication()));
            assertThrows(IllegalStateException.class, info::getLocale);
            info.initialize();
            assertEquals("pt-br", info.getLocale());
            // The offset +05:30 is 5 * 60 + 30 = 330 minutes.
            assertEquals(330L, info.getTimeZoneOffset());
        } finally {
            // Restores the JVM-wide defaults so later tests see the zone and locale they started
            // with.
            TimeZone.setDefault(zone);
            Locale.setDefault(locale);
        }
    }
}
