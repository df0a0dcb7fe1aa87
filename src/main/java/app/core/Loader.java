/*
 * Declares what a sequenced loader reports, its current and next positions and whether it is
 * active, and how it is moved forward.
 */
package app.core;

/** A loader in a sequence; Long.MIN_VALUE stands for no position. */
public interface Loader {
    long getPosition();

    long getNextPosition();

    boolean isActive();

    void update(long position);

    /** Advances up to the position; true if it made progress. */
    boolean advanceAll(long position);
}
