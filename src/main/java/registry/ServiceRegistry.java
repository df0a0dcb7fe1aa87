/*
 * A singleton created eagerly that holds the one shared LinkHandler.
 */
package registry;

import links.LinkHandler;

public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();
    public final LinkHandler linkHandler = new LinkHandler();
}
