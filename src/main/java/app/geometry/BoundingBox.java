/*
 * A mutable rectangle given by its float lower-left and upper-right corners.
 */
package app.geometry;

public class BoundingBox {
    public float lowerLeftX;
    public float lowerLeftY;
    public float upperRightX;
    public float upperRightY;
}
