/*
 * checkArgument throws an IllegalArgumentException with no message when its condition is false;
 * instances carry only an int kind.
 */
package app.base;

public class Guards {
    public final int kind;

    public Guards(int kind) {
        this.kind = kind;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
