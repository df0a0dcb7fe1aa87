/*
 * Declares getScheduler, giving the ServiceScheduler that runs the host's tasks.
 */
package app.service;

/** A host whose scheduler runs its scheduled tasks. */
public interface ComponentHost {
    ServiceScheduler getScheduler();
}
