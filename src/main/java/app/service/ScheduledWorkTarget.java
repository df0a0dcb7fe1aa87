/*
 * Lets DispatchRunnable call back into its target when it runs.
 */
package app.service;

/** Work that a DispatchRunnable of mode 0 runs when it is due. */
public interface ScheduledWorkTarget {
    void onScheduledRun();
}
