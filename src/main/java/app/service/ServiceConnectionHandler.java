/*
 * Holds the service client whose connection it handles.
 */
package app.service;

/** The measurement service connection of a client. */
public final class ServiceConnectionHandler {
    /**
     * Fixed at construction.
     */
    public final ServiceClient client;

    public ServiceConnectionHandler(ServiceClient client) {
        this.client = client;
    }
}
