// Stand-in for the component library's placeholder provider: its holder keeps the handlers.
package deferred;

public final class PendingProvider implements DeferredProvider {
    @Override
    public void onAvailable(ProviderHandler handler) {
    }
}
