/*
 * Names the package whose install referrer is asked for and the client that asks.
 */
package app.service;

/** A request for the install referrer of a package. */
public final class ReferrerRequest {
    public final ReferrerClient client;
    /**
     * Stored as given; no check for null or empty is made.
     */
    public final String packageName;

    public ReferrerRequest(ReferrerClient client, String packageName) {
        this.client = client;
        this.packageName = packageName;
    }
}
