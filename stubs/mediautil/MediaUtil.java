// Stand-in for the media library's utility functions.
package mediautil;

public final class MediaUtil {
    /** The value, held within [min, max]. */
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
