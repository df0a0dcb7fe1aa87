// Stand-in for the work library's constraint-tracking worker: lock B, stopped flag C, result future D.
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import futures.WorkFuture;

public class ConstraintTrackingWorker extends ListenableWorker {
    public final Object B = new Object();
    public volatile boolean C;
    public final WorkFuture D = new WorkFuture();
}
