/*
 * Checks that DownloadStartListener passes all five download arguments to the host's
 * downloadCallback unchanged and in order, including the content length.
 */
package web.host;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadHandlerTest {
    @Test
    public void downloadReachesHostUnchanged() {
        var host = new WebHost();
        List<Object> got = new ArrayList<>();
        // The callback records the five arguments as one list, so a single call gives one entry.
        host.downloadCallback = (u, a, c, m, n) -> got.add(List.of(u, a, c, m, n));
        new DownloadHandler.DownloadStartListener(new DownloadHandler(host)).onDownloadStart("u", "ua", "cd", "mime", 42L);
        assertEquals(List.of(List.of("u", "ua", "cd", "mime", 42L)), got);
    }
}
