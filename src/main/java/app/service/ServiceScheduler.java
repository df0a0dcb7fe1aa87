/*
 * Gives the host one daemon worker thread that runs posted tasks after their delays, and lets
 * components check that they run on it. The first task posted starts the thread, and the thread
 * factory records it in worker.
 */
package app.service;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** The host's worker thread: runs posted tasks in order, each after its delay. */
public class ServiceScheduler extends HostComponent {
    public ScheduledExecutorService executor;
    /**
     * Volatile because the thread factory writes it on the thread that posts the first task and
     * other threads read it in checkOnWorkerThread.
     */
    public volatile Thread worker;

    public ServiceScheduler(ServiceContext host) {
        super(host);
    }

    @Override
    public void initializeComponent() {
        // Runs before the executor exists, so the base start-up cannot post tasks.
        super.initializeComponent();
        executor = Executors.newSingleThreadScheduledExecutor(task -> {
            worker = new Thread(task, "Measurement Worker");
            // A daemon thread does not keep the process alive once other threads end.
            worker.setDaemon(true);
            return worker;
        });
    }

    public Future<?> post(Runnable task, long delayMillis) {
        // With one thread, tasks due at the same time run in the order they were posted; a delay
        // of 0 runs as soon as the thread is free.
        return executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void checkOnWorkerThread() {
        // Until the first task starts the thread, worker is null and every caller fails.
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
