// Stand-in for the host app's activity that the plug-ins attach to.
package hostactivity;

import android.app.Activity;

public class HostActivity extends Activity {
}
