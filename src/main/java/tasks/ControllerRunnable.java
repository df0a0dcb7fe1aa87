/*
 * A Runnable that casts target to MeasurementController and calls fetchTriggerUris. target must be
 * set to a MeasurementController before run, or run throws.
 */
package tasks;

import app.service.MeasurementController;

/** Runs a controller's work off the worker thread; kind 5 (the only one) fetches its trigger URIs. */
public final class ControllerRunnable implements Runnable {
    public final int kind;
    public Object target;

    public ControllerRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        ((MeasurementController) target).fetchTriggerUris();
    }
}
