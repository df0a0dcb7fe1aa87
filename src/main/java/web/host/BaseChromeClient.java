/*
 * A WebChromeClient subclass holding a final Host that subclasses and callers can read.
 */
package web.host;

import android.webkit.WebChromeClient;

/**
 * A WebChromeClient bound to its host.
 */
public class BaseChromeClient extends WebChromeClient {
    public final Host host;

    public BaseChromeClient(Host host) {
        this.host = host;
    }
}
