/*
 * Checks that FileChooserHandler parses each returned string into a Uri, keeping order. An empty
 * list gives an empty array, and a failure is rethrown without calling the callback.
 */
package web.host;

import static org.junit.Assert.*;
import static web.host.AlertResultHandlerTest.*;

import android.net.Uri;
import android.webkit.ValueCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileChooserHandlerTest {
    @Test
    public void pathsGoBackAsUrisInOrder() {
        List<Uri[]> got = new ArrayList<>();
        ValueCallback<Uri[]> cb = got::add;
        // Each successful invoke calls the callback once, so got gains one array per call.
        new FileChooserHandler(H, true, cb).invoke(new CallResult(List.of("f:a", "c:b")));
        new FileChooserHandler(H, true, cb).invoke(new CallResult(List.of()));
        assertRethrows(new FileChooserHandler(H, true, cb));
        new FileChooserHandler(H, false, cb).invoke(new CallResult(List.of("f:c")));
        assertArrayEquals(new Uri[] {Uri.parse("f:a"), Uri.parse("c:b")}, got.get(0));
        assertEquals(0, got.get(1).length);
        assertArrayEquals(new Uri[] {Uri.parse("f:c")}, got.get(2));
        // Three arrays for four invokes: the rethrown failure delivered nothing, and the handler
        // built with false still delivered its one Uri.
        assertEquals(3, got.size());
    }
}
