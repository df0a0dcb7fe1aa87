// Stand-in for the player's utility functions.
package playerutil;

public final class PlayerUtil {
    /** The value, held within [min, max]. */
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
