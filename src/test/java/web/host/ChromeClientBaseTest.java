/*
 * Checks that a WebView keeps the ChromeClientBase it is given and that the client still refers to
 * the same WebHost.
 */
package web.host;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChromeClientBaseTest {
    @Test
    public void webViewTakesClientBoundToHost() {
        var host = new WebHost();
        var view = new android.webkit.WebView(RuntimeEnvironment.getApplication());
        view.setWebChromeClient(new ChromeClientBase(host));
        assertSame(host, ((ChromeClientBase) view.getWebChromeClient()).host);
    }
}
