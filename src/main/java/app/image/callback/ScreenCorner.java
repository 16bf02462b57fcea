/*
 * Lists the four screen corners, each pairing a top or bottom edge with a left or right edge.
 */
package app.image.callback;

public enum ScreenCorner {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
