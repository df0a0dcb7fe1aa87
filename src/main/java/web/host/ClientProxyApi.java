/*
 * Both client kinds pass the proxy's registrar up to BaseWebClient, so each client is bound to the
 * same Host as the proxy that made it.
 */
package web.host;

/**
 * Creates the host's web view clients, bound to the registrar: ModernClient from API 24, else
 * LegacyClient.
 */
public class ClientProxyApi {
    public final Host registrar;

    public ClientProxyApi(Host registrar) {
        this.registrar = registrar;
    }

    public static class ModernClient extends BaseWebClient {
        public ModernClient(ClientProxyApi api) {
            super(api.registrar);
        }
    }

    public static class LegacyClient extends BaseWebClient {
        public LegacyClient(ClientProxyApi api) {
            super(api.registrar);
        }
    }
}
