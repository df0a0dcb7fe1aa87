/*
 * Checks that ConfirmResultHandler confirms the JsResult only for true; false and null cancel it.
 * A failure is rethrown without cancelling.
 */
package web.host;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static web.host.AlertResultHandlerTest.*;

import android.webkit.JsResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfirmResultHandlerTest {
    @Test
    public void onlyTrueConfirmsOrRethrows() {
        for (Boolean v : new Boolean[] {true, false, null}) {
            JsResult r = new JsResult(x -> {});
            new ConfirmResultHandler(H, r).invoke(new CallResult(v));
            // Exactly one of confirm or cancel happens for each value.
            assertEquals(v == Boolean.TRUE, r.getResult());
            assertEquals(v != Boolean.TRUE, shadowOf(r).wasCancelled());
        }
        JsResult r = new JsResult(x -> fail());
        assertRethrows(new ConfirmResultHandler(H, r));
        assertFalse(shadowOf(r).wasCancelled());
    }
}
