package geometry;

/**
 * One point of a stroke, where the finger was.
 */
public final class TouchPoint {
    public final float x;
    public final float y;

    public TouchPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
