/*
 * Settles a JsResult once a CallResult reply arrives. Success calls confirm without reading any
 * value, while failure hands the reply's exception to WebHost.rethrow, using the WebHost held by
 * the ClientHolder's host.
 */
package web.host;

import android.webkit.JsResult;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class AlertResultHandler implements Function1 {
    public final ChromeClientProxy.ClientHolder handler;
    public final JsResult result;

    public AlertResultHandler(ChromeClientProxy.ClientHolder handler, JsResult result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public final Object invoke(Object reply) {
        CallResult callResult = (CallResult) reply;
        ChromeClientProxy.ClientHolder handler = this.handler;
        if (callResult.isFailure) {
            WebHost host = (WebHost) handler.host.webHost;
            Throwable e = callResult.exception;
            // A failed reply that carries no exception throws NullPointerException here.
            Objects.requireNonNull(e);
            host.getClass();
            WebHost.rethrow(e);
        } else {
            this.result.confirm();
        }
        return null;
    }
}
