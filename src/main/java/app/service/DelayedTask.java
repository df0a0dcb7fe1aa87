/*
 * schedule posts this task to the host scheduler after delayMillis, and running it fetches the
 * controller's trigger URIs; each call posts the same instance again.
 */
package app.service;

/** Fetches the controller's trigger URIs on the host's worker after a delay. */
public final class DelayedTask implements Runnable {
    private final MeasurementController controller;
    private final MeasurementHost host;

    public DelayedTask(MeasurementController controller, MeasurementHost host) {
        this.controller = controller;
        this.host = host;
    }

    public void schedule(long delayMillis) {
        host.scheduler.post(this, delayMillis);
    }

    @Override
    public void run() {
        controller.fetchTriggerUris();
    }
}
