/*
 * Settles a JsResult from a CallResult reply as a yes or a no. On failure it hands the reply's
 * exception to WebHost.rethrow through the ClientHolder's host.
 */
package web.host;

import android.webkit.JsResult;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class ConfirmResultHandler implements Function1 {
    public final ChromeClientProxy.ClientHolder handler;
    public final JsResult result;

    public ConfirmResultHandler(ChromeClientProxy.ClientHolder handler, JsResult result) {
        this.handler = handler;
        this.result = result;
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
            JsResult result = this.result;
            // Only a value equal to Boolean.TRUE confirms; FALSE, null or any other object
            // cancels, and calling equals on TRUE avoids a NullPointerException when the value is
            // null.
            if (Boolean.TRUE.equals(callResult.value)) {
                result.confirm();
            } else {
                result.cancel();
            }
        }
        return null;
    }
}
