// Stand-in for the component library's holder of a deferred provider.
package providers;

import deferred.DeferredProvider;
import deferred.PendingProvider;
import deferred.ProviderHandler;

import java.util.ArrayList;
import java.util.List;

public final class DeferredProviderHolder {
    /** A PendingProvider until the real provider is set. */
    public volatile DeferredProvider delegate = new PendingProvider();
    public final List<ProviderHandler> pendingHandlers = new ArrayList<>();
}
