// Stand-in for the component library's provider that may become available later.
package deferred;

public interface DeferredProvider {
    /** Hands the handler the provider once it is there. */
    void onAvailable(ProviderHandler handler);
}
