// Stand-in for the older media library's seeker over a stream of fixed-rate samples.
package legacyextractor;

public final class LegacyFrameSeeker {
    /** Turns a time in microseconds into a sample index. */
    public interface TimestampConverter {
        long clampPosition(long time);
    }
}
