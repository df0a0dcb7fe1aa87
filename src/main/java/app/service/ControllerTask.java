/*
 * A Runnable that post hands to the host scheduler with no delay; running it calls the
 * controller's checkTcfData whatever kind holds.
 */
package app.service;

/** Controller work posted to the host's worker; kind 0 (the only one) re-reads the TCF data. */
public final class ControllerTask implements Runnable {
    private final MeasurementController controller;
    private final MeasurementHost host;
    /**
     * Stored for callers; run does not read it.
     */
    public final int kind;

    public ControllerTask(MeasurementController controller, MeasurementHost host, int kind) {
        this.controller = controller;
        this.host = host;
        this.kind = kind;
    }

    public void post() {
        host.scheduler.post(this, 0L);
    }

    @Override
    public void run() {
        controller.checkTcfData();
    }
}
