/*
 * Runs one piece of scheduled work for the ComponentHost it was created with, and mode decides
 * what target is cast to. Mode 0 hands off to a ScheduledWorkTarget. Mode 1 records the current
 * time on a SessionTimer and updates the activity tracker. Every other mode sends one pending
 * trigger broadcast and schedules the next run.
 */
package app.service;

import android.content.Intent;
import android.os.SystemClock;

import app.core.ValueHolder;

public final class DispatchRunnable extends ScheduledTask {
    public final int mode;
    public final Object target;

    public DispatchRunnable(Object target, ComponentHost host, int mode) {
        super(host);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((ScheduledWorkTarget) this.target).onScheduledRun();
                return;
            case 1: {
                SessionTimer timer = (SessionTimer) this.target;
                // Timer state is touched only after the worker-thread check passes.
                timer.holder.checkOnWorkerThread();
                ValueHolder holder = timer.holder;
                timer.markTime(SystemClock.elapsedRealtime(), false, false);
                ServiceContext serviceContext = (ServiceContext) holder.value;
                ActivityTracker tracker = serviceContext.activityTracker;
                // The tracker must be initialized before its elapsed time is updated.
                ServiceContext.requireInitialized(tracker);
                tracker.updateElapsedTime(SystemClock.elapsedRealtime());
                return;
            }
            default:
                TriggerUriManager manager = (TriggerUriManager) this.target;
                manager.getWorker().checkOnWorkerThread();
                // At most one package is taken per run. On an empty queue this yields null, so no
                // broadcast is sent, but rescheduling below still happens.
                String packageName = manager.pendingTriggerPackages.pollFirst();
                if (packageName != null) {
                    // The time is recorded before the broadcast, so it marks the attempt even if
                    // sending fails.
                    manager.lastTriggerNotificationTime = SystemClock.elapsedRealtime();
                    manager.getLog().verbose.logWith("Sending trigger URI notification to app", packageName);
                    Intent intent = new Intent();
                    intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    intent.setPackage(packageName);
                    manager.service.context.sendBroadcast(intent);
                }
                manager.scheduleNextTrigger();
                return;
        }
    }
}
