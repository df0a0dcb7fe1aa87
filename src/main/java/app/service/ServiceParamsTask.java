/*
 * Sends the app snapshot and its pending event parameters to the bound measurement service and
 * records a successful call.
 */
package app.service;

import android.os.Bundle;
import android.os.RemoteException;

/** Sends the snapshot and the pending parameters to the service (kind 0, the only one). */
public final class ServiceParamsTask implements Runnable {
    private final ServiceClient client;
    private final AppSnapshot snapshot;
    private final Bundle params;
    /**
     * Not read by run().
     */
    public final int kind;

    public ServiceParamsTask(ServiceClient client, AppSnapshot snapshot, Bundle params, int kind) {
        this.client = client;
        this.snapshot = snapshot;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // Expects client.service to be bound already, as ServiceClient.runOnService ensures
            // before running a task.
            client.service.sendParams(snapshot, params);
            // Runs only after a successful send, so a failed send leaves lastServiceCall
            // unchanged.
            client.afterServiceCall();
        } catch (RemoteException e) {
            // The RemoteException is logged and not rethrown, so callers never see the failure.
            client.getLogger().error.logWith("Failed to send default event parameters to service", e);
        }
    }
}
