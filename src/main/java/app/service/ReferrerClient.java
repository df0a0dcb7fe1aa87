/*
 * Binds the install-referrer client to the measurement host it reports to.
 */
package app.service;

/** Client of the install-referrer service for a measurement host. */
public final class ReferrerClient {
    /**
     * Fixed at construction; the client keeps no other state.
     */
    public final MeasurementHost host;

    public ReferrerClient(MeasurementHost host) {
        this.host = host;
    }
}
