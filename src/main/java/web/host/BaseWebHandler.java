/*
 * Holds a final Host reference set once by the constructor.
 */
package web.host;

/**
 * A web view handler bound to its host.
 */
public class BaseWebHandler {
    public final Host host;

    public BaseWebHandler(Host host) {
        this.host = host;
    }
}
