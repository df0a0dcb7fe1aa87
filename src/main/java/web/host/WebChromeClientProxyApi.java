/*
 * The nested implementation hands its ChromeClientProxy to the ClientHolder superclass, and
 * overrideEnabled is a public mutable flag that starts false.
 */
package web.host;

/**
 * The chrome-client proxy API: its WebChromeClientImpl is a ChromeClientProxy.ClientHolder.
 */
public class WebChromeClientProxyApi {
    public static class WebChromeClientImpl extends ChromeClientProxy.ClientHolder {
        public boolean overrideEnabled;

        public WebChromeClientImpl(ChromeClientProxy host) {
            super(host);
        }
    }
}
