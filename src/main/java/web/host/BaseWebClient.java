/*
 * A WebViewClient subclass holding a final Host that subclasses and callers can read.
 */
package web.host;

import android.webkit.WebViewClient;

/**
 * A WebViewClient bound to its host.
 */
public class BaseWebClient extends WebViewClient {
    public final Host host;

    public BaseWebClient(Host host) {
        this.host = host;
    }
}
