/*
 * Answers a file chooser from a CallResult reply. On success the value, a list of strings, becomes
 * a Uri array passed to the ValueCallback. On failure the reply's exception goes to
 * WebHost.rethrow through the ClientHolder's host.
 */
package web.host;

import android.net.Uri;
import android.webkit.ValueCallback;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class FileChooserHandler implements Function1 {
    public final ChromeClientProxy.ClientHolder handler;
    public final boolean multiple;
    public final ValueCallback callback;

    public FileChooserHandler(ChromeClientProxy.ClientHolder handler, boolean multiple, ValueCallback callback) {
        this.handler = handler;
        this.multiple = multiple;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object reply) {
        CallResult callResult = (CallResult) reply;
        ChromeClientProxy.ClientHolder clientHolder = this.handler;
        if (callResult.isFailure) {
            WebHost host = (WebHost) clientHolder.host.webHost;
            Throwable e = callResult.exception;
            Objects.requireNonNull(e);
            host.getClass();
            WebHost.rethrow(e);
        } else {
            List list = (List) callResult.value;
            // A null value throws NullPointerException here, before the callback is reached.
            list.getClass();
            // Single or multiple, the chooser gets its answer. An empty list gives an empty array,
            // not null.
            Uri[] uriArr = new Uri[list.size()];
            for (int i = 0; i < list.size(); i++) {
                // Each element must be a String, or the cast throws ClassCastException and the
                // callback is never called.
                Uri uri = Uri.parse((String) list.get(i));
                uriArr[i] = uri;
            }
            this.callback.onReceiveValue(uriArr);
        }
        return null;
    }
}
