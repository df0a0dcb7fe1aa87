/*
 * Queues packages to tell about available trigger URIs and schedules their broadcasts one second
 * apart through a DispatchRunnable in mode 2 that targets this manager.
 */
package app.service;

import java.util.ArrayDeque;
import java.util.concurrent.Future;

/** Packages to tell that trigger URIs are available: one broadcast per scheduled run. */
public class TriggerUriManager {
    /**
     * One second between scheduled runs.
     */
    public static final long TRIGGER_DELAY_MILLIS = 1000L;

    public final ServiceContext service;
    /**
     * An ArrayDeque, which accepts no null package names.
     */
    public final ArrayDeque<String> pendingTriggerPackages = new ArrayDeque<>();
    public long lastTriggerNotificationTime;
    public final DispatchRunnable trigger;
    public Future<?> nextTrigger;

    public TriggerUriManager(ServiceContext service) {
        this.service = service;
        // Created once and reused for every scheduled run.
        this.trigger = new DispatchRunnable(this, service, 2);
    }

    public ServiceScheduler getWorker() {
        return service.scheduler;
    }

    public EventLogger getLog() {
        return service.logger;
    }

    public void scheduleNextTrigger() {
        // Replaces the stored Future without cancelling the earlier one, so a run already
        // scheduled still happens.
        nextTrigger = trigger.schedule(TRIGGER_DELAY_MILLIS);
    }
}
