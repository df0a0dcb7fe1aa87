/*
 * Fetches conditional properties on another thread and hands them back through the monitor of
 * result. client, result, snapshot and options must be set before run. notifyAll in finally wakes
 * any thread waiting on result, whether the call succeeds or fails.
 */
package requests;

import android.os.RemoteException;

import app.service.AppSnapshot;
import app.service.RequestOptions;
import app.service.ServiceClient;

import java.util.concurrent.atomic.AtomicReference;

/** Asks the service for the app's conditional properties (kind 3, the only one) and puts the answer into result. */
public final class ServiceRequestTask implements Runnable {
    public final int kind;
    public ServiceClient client;
    public AtomicReference result;
    public AppSnapshot snapshot;
    public RequestOptions options;

    public ServiceRequestTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (result) {
            try {
                // On RemoteException nothing is set, so result keeps its earlier value.
                result.set(client.service.getConditionalProperties(snapshot, options));
                // Runs only after a successful service call.
                client.afterServiceCall();
            } catch (RemoteException e) {
                client.getLogger().error.logWith("Failed to get conditional properties from service", e);
            } finally {
                result.notifyAll();
            }
        }
    }
}
