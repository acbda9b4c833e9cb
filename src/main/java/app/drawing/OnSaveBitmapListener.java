package app.drawing;

/**
 * Receives DrawingView's strokes, so that each finished stroke is saved and shared; the drawing
 * fragment is the one listener.
 */
public interface OnSaveBitmapListener {
}
