/*
 * A Runnable that opens its request's links. run reads the handler from ServiceRegistry.instance
 * at call time and passes primary, then secondary, to open.
 */
package links;

import registry.ServiceRegistry;

/**
 * Kind 1 opens the request's link, off the caller's thread.
 */
public final class LinkTask implements Runnable {
    public final LinkRequest request;
    public final int kind;

    public LinkTask(LinkRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        ServiceRegistry.instance.linkHandler.open(request.context, request.primary, request.secondary);
    }
}
