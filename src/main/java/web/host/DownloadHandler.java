/*
 * A BaseWebHandler whose nested DownloadStartListener turns each WebView download start into a
 * DownloadStartCall. That call carries the listener and all five arguments and goes to
 * WebHost.dispatch on the handler's host, which must be a WebHost or the cast throws.
 */
package web.host;

import android.webkit.DownloadListener;

public final class DownloadHandler extends BaseWebHandler {
    public static final class DownloadStartListener implements DownloadListener {
        public final DownloadHandler handler;

        public DownloadStartListener(DownloadHandler handler) {
            this.handler = handler;
        }

        @Override
        public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimeType, final long contentLength) {
            ((WebHost) handler.host).dispatch(new DownloadStartCall(this, url, userAgent, contentDisposition, mimeType, contentLength));
        }
    }

    public DownloadHandler(Host host) {
        super(host);
    }
}
