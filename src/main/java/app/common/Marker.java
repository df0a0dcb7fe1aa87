/*
 * Holds only an int kind, set once by the constructor, with no behavior.
 */
package app.common;

/** A record of one entry, such as a ligature. */
public class Marker {
    public final int kind;

    public Marker(int kind) {
        this.kind = kind;
    }
}
