/*
 * Drives DispatchRunnable's modes against a ServiceContext whose scheduler has one worker. Mode 0
 * runs a ScheduledWorkTarget directly, and mode 1 marks session time but must run on the worker.
 * The trigger test checks that each run of TriggerUriManager's trigger sends at most one broadcast
 * and schedules its next run.
 */
package app.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    Application app = RuntimeEnvironment.getApplication();
    ServiceContext host = new ServiceContext(app);

    /**
     * Posts the task with no delay and waits on its future, so the task has finished, and any
     * exception it threw has surfaced, before the test goes on.
     */
    void runOnWorker(Runnable task) throws Exception {
        host.scheduler.post(task, 0).get();
    }

    @Test
    public void mode0RunsScheduledWork() {
        int[] runs = {0};
        new DispatchRunnable((ScheduledWorkTarget) () -> runs[0]++, host, 0).run();
        assertEquals(1, runs[0]);
    }

    @Test
    public void mode1MarksSessionTimeOnWorker() throws Exception {
        SessionTimer timer = new SessionTimer(host.activityTracker);
        DispatchRunnable task = new DispatchRunnable(timer, host, 1);
        // On the test thread it throws IllegalStateException; on the worker it stores the current
        // elapsed realtime in both the timer and the tracker.
        assertThrows(IllegalStateException.class, task::run);
        runOnWorker(task);
        assertEquals(SystemClock.elapsedRealtime(), timer.markedTime);
        assertEquals(timer.markedTime, host.activityTracker.lastElapsedTime);
    }

    @Test
    public void triggerNotifiesOnePackageAndReschedules() throws Exception {
        TriggerUriManager manager = new TriggerUriManager(host);
        // One task on the single worker: the rescheduled trigger cannot run before it ends.
        runOnWorker(() -> {
            // With no pending packages nothing is sent, but cancel returning true shows that a
            // next trigger was still scheduled and had not run.
            manager.trigger.run();
            assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
            assertTrue(manager.nextTrigger.cancel(false));
            manager.pendingTriggerPackages.addAll(List.of("a.b", "c.d"));
            // One run takes only the head package, so one broadcast goes to a.b, c.d stays queued
            // and a new next trigger is pending.
            manager.trigger.run();
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            assertEquals(1, sent.size());
            assertEquals("a.b", sent.get(0).getPackage());
            assertEquals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE", sent.get(0).getAction());
            assertEquals("c.d", manager.pendingTriggerPackages.peek());
            assertFalse(manager.nextTrigger.isDone());
        });
        // Stops the worker so that the pending trigger never fires after the test.
        host.scheduler.executor.shutdownNow();
    }
}
