/*
 * Concrete BaseChromeClient that adds nothing and only passes its Host upward.
 */
package web.host;

public final class ChromeClientBase extends BaseChromeClient {
    public ChromeClientBase(Host host) {
        super(host);
    }
}
