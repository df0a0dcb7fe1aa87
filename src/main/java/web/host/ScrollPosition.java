/*
 * An immutable pair of x and y offsets, both fixed when it is built.
 */
package web.host;

/**
 * A view's scroll offsets.
 */
public class ScrollPosition {
    public final int x;
    public final int y;

    public ScrollPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
