/*
 * Links a web host to ClientHolders; each holder keeps the proxy it belongs to, and the Host is
 * reached through that proxy.
 */
package web.host;

/**
 * The chrome-client side of a web host; its ClientHolders answer the web view's dialogs.
 */
public class ChromeClientProxy {
    public final Host webHost;

    public ChromeClientProxy(Host webHost) {
        this.webHost = webHost;
    }

    public static class ClientHolder {
        public final ChromeClientProxy host;

        public ClientHolder(ChromeClientProxy host) {
            this.host = host;
        }
    }
}
