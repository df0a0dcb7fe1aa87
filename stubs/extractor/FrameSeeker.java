// Stand-in for the media library's seeker over a stream of fixed-rate samples.
package extractor;

public final class FrameSeeker {
    /** Turns a time in microseconds into a sample index. */
    public interface TimestampConverter {
        long clampPosition(long time);
    }
}
