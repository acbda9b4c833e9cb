/*
 * Extends Path with the stroke's color and width, plus a list of points that starts empty.
 */
package app.drawing;

import android.graphics.Path;

import java.util.ArrayList;

public final class StrokePath extends Path {
    public int color;
    public float width;
    public final ArrayList points;

    public StrokePath(int color, float width) {
        this.color = color;
        this.width = width;
        this.points = new ArrayList();
    }
}
