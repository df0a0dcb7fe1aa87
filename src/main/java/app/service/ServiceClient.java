/*
 * Runs calls against the measurement service on the worker thread. ensureConnected binds a local
 * MeasurementService on first use, and runOnService connects and then runs the task at once on the
 * calling thread. Each successful call records its time with afterServiceCall, and a
 * RemoteException is logged instead of thrown.
 */
package app.service;

import android.os.RemoteException;
import android.os.SystemClock;

import app.task.DispatchTask;

import measurementservice.MeasurementService;

import java.util.concurrent.atomic.AtomicReference;

/** Client of the measurement service: binds it and runs tasks against it on the worker thread. */
public final class ServiceClient extends HostComponent {
    /** The bound service; null while unbound. */
    public MeasurementServiceApi service;
    /**
     * SystemClock.elapsedRealtime() of the last successful call; 0 before any.
     */
    public long lastServiceCall;

    public ServiceClient(MeasurementHost host) {
        super(host);
    }

    public void resetConnection() {
        checkOnWorkerThread();
        // The next ensureConnected creates a new service instance.
        service = null;
    }

    public void ensureConnected() {
        checkOnWorkerThread();
        // Binds only once; later calls reuse the instance until resetConnection.
        if (service == null) {
            service = new MeasurementService();
            getLogger().verbose.log("Connected to local MeasurementService");
        }
    }

    /** Asks the service for the app's conditional properties; the answer is put into result. */
    public void requestValue(AtomicReference result) {
        // Kind 7 of DispatchTask, run at once on the calling thread with the controller; the task
        // is expected to fill result.
        new DispatchTask(7, ((MeasurementHost) value).controller, result).run();
    }

    public AppSnapshot buildSnapshot(boolean unused) {
        // The argument is not read. host.isEnabled reads the preferences, so this must run on the
        // worker thread.
        MeasurementHost host = (MeasurementHost) value;
        AppIdentity identity = host.getIdentity();
        return new AppSnapshot(identity.getGmpAppId(), identity.admobAppId, identity.packageName, identity.versionName,
                identity.instanceId, host.isEnabled());
    }

    /**
     * ensureConnected fails off the worker thread, so the task never runs on another thread.
     */
    public void runOnService(Runnable task) {
        ensureConnected();
        task.run();
    }

    public void sendConditionalProperty(ConditionalProperty property) {
        runOnService(() -> {
            try {
                // service was set by runOnService just before, so it is not null here.
                service.setConditionalProperty(property);
                // Skipped when the call throws, so only successful calls move lastServiceCall.
                afterServiceCall();
            } catch (RemoteException e) {
                getLogger().error.logWith("Failed to send conditional user property to service", e);
            }
        });
    }

    public void afterServiceCall() {
        // elapsedRealtime counts from boot, including sleep, so wall-clock changes do not affect
        // it.
        lastServiceCall = SystemClock.elapsedRealtime();
    }
}
