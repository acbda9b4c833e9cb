/*
 * A freehand drawing view: each touch gesture builds one StrokePath, finished strokes are kept in
 * paths, and onDraw paints the backing bitmap, then every finished stroke, then the stroke in
 * progress. The backing bitmap is made at view size in onSizeChanged, and setCanvasBitmap copies a
 * picture onto it, so the view must be sized first. The attached listener is told to hide tools
 * while a stroke is drawn, and to show them and launch its work when the stroke ends. A static
 * menu flag makes a touch close the menu instead of drawing.
 */
package com.aldenex.photo.editor.star.friends.lockscreendrawing.imgeDrawTest.canvas;

import geometry.TouchPoint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.imgeDrawTest.canvas.sticker.StickerView;

import java.util.ArrayList;

import app.drawing.DrawingFragment;
import app.drawing.OnSaveBitmapListener;
import app.drawing.StrokePath;
import binding.EditorBaseBinding;

public final class DrawingView extends View {
    /**
     * Finished strokes in the order drawn; onDraw paints them oldest first, so later strokes cover
     * earlier ones.
     */
    public final ArrayList paths = new ArrayList();
    public final ArrayList undonePaths = new ArrayList();

    public int brushColor = Color.BLACK;
    public float brushSize = 20.0F;

    public OnSaveBitmapListener saveListener;
    public final Paint paint = new Paint();
    public final Paint bitmapPaint;
    public Canvas bitmapCanvas;
    public Bitmap canvasBitmap;
    public String result;
    /**
     * The stroke being drawn. It is swapped for a new object when a stroke ends, so the finished
     * one stored in paths is not changed again.
     */
    public StrokePath currentPath = new StrokePath(brushColor, brushSize);

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setColor(this.brushColor);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.bitmapPaint = new Paint(Paint.DITHER_FLAG);
    }

    public final void clearDrawing() {
        Path path = this.currentPath;
        if (path != null) {
            path.reset();
        }
        // Strokes and the bitmap that holds the received or restored picture are cleared;
        // undonePaths is kept.
        this.paths.clear();
        Bitmap bitmap = this.canvasBitmap;
        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        this.invalidate();
    }

    public final void setBrushSize(float size) {
        // The size is in dp, so it is scaled by screen density: 10 dp at density 2.0 gives a 20
        // px stroke.
        this.brushSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size,
                this.getResources().getDisplayMetrics());
        this.paint.setStrokeWidth(this.brushSize);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(this.canvasBitmap, 0f, 0f, this.bitmapPaint);

        // One shared Paint is reset to each stroke's own width and color, because strokes drawn
        // with different brushes sit in the same list.
        for (StrokePath p : (ArrayList<StrokePath>) paths) {
            this.paint.setStrokeWidth(p.width);
            this.paint.setColor(p.color);
            canvas.drawPath(p, this.paint);
        }

        Path current = this.currentPath;
        // After reset the path is empty, so nothing is drawn between gestures.
        if (!current.isEmpty()) {
            this.paint.setStrokeWidth(this.currentPath.width);
            this.paint.setColor(this.currentPath.color);
            canvas.drawPath(this.currentPath, this.paint);
        }

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();

        // A touch while the menu is open only closes it and does not draw.
        if (DrawingFragment.menuInitialized) {
            OnSaveBitmapListener saveListener = this.saveListener;
            if (saveListener != null) {
                DrawingFragment fragment = (DrawingFragment) saveListener;
                EditorBaseBinding binding = fragment.binding;
                StickerView view = binding.stickerView;
                view.showBorder = true;
                view.invalidate();
                DrawingFragment.menuInitialized = false;
                fragment.hideEmojiPicker();
                fragment.launchInViewScope();
            }
            // Returning false here refuses the gesture, so this view gets no further events of it.
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Color and width are read from the brush at finger-down, so a brush change takes
                // effect on the next stroke, never mid-stroke.
                currentPath.color = brushColor;
                currentPath.width = brushSize;
                // reset clears any geometry the object still holds before the new stroke starts at
                // the touch point.
                currentPath.reset();
                currentPath.moveTo(touchX, touchY);
                currentPath.points.add(new TouchPoint(touchX, touchY));

                OnSaveBitmapListener listener = saveListener;
                if (listener != null) ((DrawingFragment) listener).setToolsVisible(false);
                break;

            case MotionEvent.ACTION_MOVE:
                currentPath.lineTo(touchX, touchY);
                currentPath.points.add(new TouchPoint(touchX, touchY));
                break;

            // A cancelled gesture ends its stroke as a lifted finger does.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                paths.add(currentPath);

                if (saveListener != null) {
                    ((DrawingFragment) saveListener).launchInViewScope();
                }

                // Without a new object, the next finger-down would reset the path just stored in
                // paths and erase that stroke.
                currentPath = new StrokePath(brushColor, brushSize);

                if (saveListener != null) {
                    ((DrawingFragment) saveListener).setToolsVisible(true);
                }
                break;

            default:
                // Other actions, such as a second finger going down, are not handled and cause no
                // redraw.
                return false;
        }

        invalidate();
        return true;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // ARGB_8888 takes four bytes per pixel, so a 1080 by 1920 view needs about 8.3 MB. Each
        // resize replaces the bitmap and its canvas, dropping any picture drawn onto the old one.
        canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(canvasBitmap);
    }


    public final void setBrushColor(int color) {
        this.brushColor = color;
        // onDraw sets the paint color from each stroke, so it is brushColor that governs new
        // strokes.
        this.paint.setColor(this.brushColor);
    }

    public final void setCanvasBitmap(Bitmap bitmap) {
        paths.clear();
        undonePaths.clear();

        Path path = currentPath;
        if (path != null) {
            path.reset();
        }

        Bitmap current = canvasBitmap;
        if (current != null) {
            current.eraseColor(Color.TRANSPARENT);
        }
        invalidate();

        // This wraps the bitmap made in onSizeChanged, so that must already have run.
        bitmapCanvas = new Canvas(canvasBitmap);
        bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // The picture is drawn unscaled at the top-left corner. One larger than the view is cut
        // off at the right and bottom, and a smaller one leaves transparent margins.
        bitmapCanvas.drawBitmap(bitmap, 0f, 0f, null);

        invalidate();
    }


    /**
     * Wherever the listener is used it is cast to DrawingFragment, so it must be one.
     */
    public final void setOnSaveBitmapListener(OnSaveBitmapListener listener) {
        this.saveListener = listener;
    }

    public final String getResult() {
        return this.result;
    }

    public final void setResult(String result) {
        this.result = result;
    }
}
