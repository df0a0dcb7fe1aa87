/*
 * Concrete BaseWebClient that adds nothing and only passes its Host upward.
 */
package web.host;

public final class WebClientBase extends BaseWebClient {
    public WebClientBase(Host host) {
        super(host);
    }
}
