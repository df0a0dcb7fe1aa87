/*
 * Base of work posted to the host's worker thread; a subclass supplies run() and schedule() posts
 * it.
 */
package app.service;

import java.util.concurrent.Future;

/** Work that the host's scheduler runs on its worker thread. */
public abstract class ScheduledTask implements Runnable {
    public final ComponentHost host;

    public ScheduledTask(ComponentHost host) {
        this.host = host;
    }

    public Future<?> schedule(long delayMillis) {
        // Each call posts this same instance again; the returned Future can cancel that one
        // posting.
        return host.getScheduler().post(this, delayMillis);
    }
}
