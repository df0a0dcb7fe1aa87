/*
 * Carries the answer limit of a service request, built through of().
 */
package app.service;

/** Options of a request to the measurement service: at most limit items are answered. */
public final class RequestOptions {
    public final int limit;

    /**
     * Private, so every instance comes from of().
     */
    private RequestOptions(int limit) {
        this.limit = limit;
    }

    public static RequestOptions of(int limit) {
        // No range check: zero or a negative limit is kept as given.
        return new RequestOptions(limit);
    }
}
