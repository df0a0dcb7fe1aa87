/*
 * Holds only an int kind, fixed by the constructor, with no behavior.
 */
package app.clock;

public class TimeSource {
    public final int kind;

    public TimeSource(int kind) {
        this.kind = kind;
    }
}
