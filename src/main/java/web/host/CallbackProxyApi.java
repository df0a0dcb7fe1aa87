/*
 * Ties callback objects to one Host: the api holds the registrar, and each CallbackImpl holds the
 * api that made it.
 */
package web.host;

/**
 * Creates the host's callback objects; each is registered with the registrar's instance manager.
 */
public class CallbackProxyApi {
    public final Host registrar;

    public CallbackProxyApi(Host registrar) {
        this.registrar = registrar;
    }

    public static class CallbackImpl {
        public final CallbackProxyApi api;

        public CallbackImpl(CallbackProxyApi api) {
            this.api = api;
        }
    }
}
