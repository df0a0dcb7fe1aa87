/*
 * Routes measurement broadcasts: the trigger action fetches trigger URIs right away inside
 * onReceive, while any other action posts a task that schedules an upload with zero delay on the
 * host scheduler.
 */
package app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives TRIGGERS_AVAILABLE (trigger URIs fetched) and BATCHES_AVAILABLE (upload scheduled now). */
public final class AppReceiver extends BroadcastReceiver {
    private final MeasurementHost host;

    public AppReceiver(MeasurementHost host) {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.google.android.gms.measurement.TRIGGERS_AVAILABLE".equals(intent.getAction())) {
            host.controller.fetchTriggerUris();
        } else {
            // Every action other than TRIGGERS_AVAILABLE lands here, not only BATCHES_AVAILABLE;
            // the work runs later through the scheduler, not inside onReceive.
            host.scheduler.post(() -> host.getUploadController().scheduleUpload(0L), 0L);
        }
    }
}
