/*
 * Checks that AlertResultHandler confirms the JsResult on success. The shared holder H and
 * assertRethrows are also used by the other web.host handler tests through static import.
 */
package web.host;

import static org.junit.Assert.*;

import android.webkit.JsResult;
import java.io.IOException;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlertResultHandlerTest {
    /**
     * One holder around a fresh host, shared by every handler test that imports it.
     */
    static final ChromeClientProxy.ClientHolder H = new ChromeClientProxy.ClientHolder(new ChromeClientProxy(new WebHost()));

    // the failure reaches the caller unchanged
    static void assertRethrows(Function1 handler) {
        IOException e = new IOException();
        // assertSame checks that the very same exception object comes back, not just one of the
        // same type.
        assertSame(e, assertThrows(IOException.class, () -> handler.invoke(new CallResult(new CallResult.Failure(e)))));
    }

    @Test
    public void confirmsOrRethrows() {
        JsResult r = new JsResult(x -> {});
        new AlertResultHandler(H, r).invoke(new CallResult(null));
        assertTrue(r.getResult());
        // The JsResult fails the test if it is confirmed or cancelled, so the failure path must
        // leave it untouched.
        assertRethrows(new AlertResultHandler(H, new JsResult(x -> fail())));
    }
}
