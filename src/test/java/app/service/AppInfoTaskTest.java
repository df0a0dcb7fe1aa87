/*
 * Checks where AppInfoTask gets the user agent. Preferences from the first context are only read:
 * a stored user_agent is returned, and otherwise the web-settings default is returned without
 * being written anywhere. With no first context, the task caches the default in the app's
 * admob_user_agent file and keeps returning that cached value afterwards.
 */
package app.service;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebSettings;

@RunWith(RobolectricTestRunner.class)
public class AppInfoTaskTest {
    Context app = RuntimeEnvironment.getApplication();
    /**
     * Every preference name asked of play opens the single file play, so the write through play
     * with the name "" is what the task later reads.
     */
    Context play = new ContextWrapper(app) {
        @Override
        public SharedPreferences getSharedPreferences(String name, int mode) {
            return app.getSharedPreferences("play", mode);
        }
    };

    static String agent(Context c) {
        return c.getSharedPreferences("admob_user_agent", 0).getString("user_agent", null);
    }

    @Test
    public void playServicesPrefsAreReadNotWritten() {
        ShadowWebSettings.setDefaultUserAgent("web");
        assertEquals("web", new AppInfoTask(play, app).call());
        // Neither file gained a value, so the default came back without being cached.
        assertNull(agent(play));
        assertNull(agent(app));
        play.getSharedPreferences("", 0).edit().putString("user_agent", "stored").commit();
        assertEquals("stored", new AppInfoTask(play, app).call());
    }

    @Test
    public void localCacheIsWrittenThenRead() {
        ShadowWebSettings.setDefaultUserAgent("web");
        assertEquals("web", new AppInfoTask(null, app).call());
        assertEquals("web", agent(app));
        ShadowWebSettings.setDefaultUserAgent("other");
        // The cached value wins over the changed default.
        assertEquals("web", new AppInfoTask(null, app).call());
    }
}
