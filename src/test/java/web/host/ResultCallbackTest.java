/*
 * Checks under Robolectric how a ResultCallback built with 0 or 1 passes a value on: 0 with a
 * JsPromptResult confirms non-null text, cancels on null and returns null; 1 with an UpdateManager
 * and a K8.k keeps the AppUpdateInfo, sends one flattened map and returns Unit.
 */
package web.host;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static web.host.AlertResultHandlerTest.*;

import android.app.PendingIntent;
import android.content.Intent;
import android.webkit.JsPromptResult;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultCallbackTest {
    @Test
    public void promptConfirmsTextAndCancelsNull() {
        // Only null cancels; "hi" and the empty string both confirm and read back unchanged.
        for (String v : new String[] {"hi", "", null}) {
            // A new result for each value, so one pass's confirm or cancel cannot carry into the
            // next.
            JsPromptResult r = new JsPromptResult(x -> {});
            assertNull(new ResultCallback(0, H, r).invoke(new CallResult(v)));
            assertEquals(v != null, r.getResult());
            assertEquals(v == null, shadowOf(r).wasCancelled());
            assertEquals(v, r.getStringResult());
        }
        assertRethrows(new ResultCallback(0, H, null));
    }

    @Test
    public void updateInfoGoesToCallerAsMap() {
        // Only the flexible slot gets an intent, so the expected map has flexibleAllowed true and
        // immediateAllowed false.
        PendingIntent flexible = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        var info = AppUpdateInfo.zzb("pkg", 7, 2, 11, 4, 3, 0, 0, 0, 0, null, flexible, null, null, Map.of("blocking.intent", Set.of(5)));
        var m = new o8.UpdateManager();
        List<Object> got = new ArrayList<>();
        // The cast makes got::add a K8.k, recording each a(result) call.
        assertSame(kotlin.Unit.INSTANCE, new ResultCallback(1, m, (K8.k) got::add).invoke(info));
        assertSame(info, m.appUpdateInfo);
        assertEquals(List.of(Map.of("updateAvailability", 2, "immediateAllowed", false, "immediateAllowedPreconditions", List.of(5),
                "flexibleAllowed", true, "flexibleAllowedPreconditions", List.of(), "availableVersionCode", 7, "installStatus", 11,
                "packageName", "pkg", "clientVersionStalenessDays", 4, "updatePriority", 3)), got);
    }
}
