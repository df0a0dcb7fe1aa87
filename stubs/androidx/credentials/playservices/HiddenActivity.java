// Stand-in for the credentials library's invisible activity that reports results to its caller.
package androidx.credentials.playservices;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class HiddenActivity extends Activity {
    /** Where the result goes. */
    public ResultReceiver a;

    /** Reports a failure of the given type to the receiver and closes the activity. */
    public void a(ResultReceiver receiver, String errorType, String message) {
        Bundle data = new Bundle();
        data.putString("errorType", errorType);
        data.putString("message", message);
        receiver.send(RESULT_CANCELED, data);
        finish();
    }
}
