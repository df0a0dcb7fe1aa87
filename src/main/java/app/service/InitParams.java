/*
 * Holds the two values of one measurement start as an immutable pair, fixed at construction and
 * read by whoever runs the start.
 */
package app.service;

import com.google.android.gms.internal.measurement.zzdz;

/** Parameters of one measurement start: when it was asked for, and the init data (may be null). */
public class InitParams {
    public final long timestamp;
    public final zzdz initData;

    /**
     * Both values are stored as given: a null initData is kept.
     */
    public InitParams(long timestamp, zzdz initData) {
        this.timestamp = timestamp;
        this.initData = initData;
    }
}
