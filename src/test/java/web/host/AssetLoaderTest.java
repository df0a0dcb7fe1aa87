/*
 * Checks that AssetLoaderDelegate returns what its lookup function gives for the name; the angle
 * brackets show the name is passed unchanged.
 */
package web.host;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import y8.a_2;

@RunWith(RobolectricTestRunner.class)
public class AssetLoaderTest {
    @Test
    public void delegateGivesContentForName() {
        AssetLoader loader = new AssetLoader.AssetLoaderDelegate(RuntimeEnvironment.getApplication().getAssets(), new a_2.a_3(n -> "<" + n + ">"));
        assertEquals("<index.html>", loader.load("index.html"));
    }
}
